package alnenia.app.notebook.fragment;

import android.content.Context;
import android.widget.GridView;

/**
 * A grid of the background panel. init() loads its items, off the UI thread; refresh() shows
 * them again after a change.
 */
public abstract class BgGridView extends GridView {

	public BgGridView(Context context) {
		super(context);
	}

	public abstract void refresh();

	public abstract void init();
}
