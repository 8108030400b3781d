package alnenia.app.notebook.popup;

import android.view.View;

/**
 * Called when one of the search bar's buttons is pressed, with the text to look for.
 */
public interface SearchClickListener {
	void onSearchClick(View v, String searchText);
}
