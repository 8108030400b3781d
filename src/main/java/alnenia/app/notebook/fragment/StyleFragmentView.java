/*
 * Builds the alignment panel from its layout and checks the radio button for the align type stored
 * in the style preferences. After that, each check is turned into that button's index in
 * ALIGN_BUTTONS and reported to the single listener set through setOnFontAlignTypeChangeListener.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * Alignment panel: left, centre or right, reported as align type 0, 1 or 2.
 */
public class StyleFragmentView extends LinearLayout {

	// Index is the align type
	private static final int[] ALIGN_BUTTONS = { R.id.radio_fontalign_left, R.id.radio_fontalign_center,
			R.id.radio_fontalign_right };

	protected OnFontAlignTypeChangeListener onFontAlignTypeChangeListener;

	public interface OnFontAlignTypeChangeListener {
		void onFontAlignTypeChange(RadioGroup group, int checkedId);
	}

	public StyleFragmentView(Context context) {
		super(context);
		inflate(context, R.layout.menu_style, this);
		RadioGroup group = (RadioGroup) findViewById(R.id.style_radiogroup);
		// The stored align type indexes ALIGN_BUTTONS directly, so it must be 0, 1 or 2; any other
		// value throws ArrayIndexOutOfBoundsException. The group's listener is attached only after
		// this check, so the starting state is never reported.
		group.check(ALIGN_BUTTONS[new StyleSharedPreferencesManager(context).getFontAlignTupe()]);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (onFontAlignTypeChangeListener == null)
					return;
				// Maps the checked id back to its index, e.g. the centre button gives align type
				// 1; an id not in the array, such as -1 when the group is cleared, reports
				// nothing.
				for (int i = 0; i < ALIGN_BUTTONS.length; i++)
					if (ALIGN_BUTTONS[i] == checkedId)
						onFontAlignTypeChangeListener.onFontAlignTypeChange(group, i);
			}
		});
	}

	public void setOnFontAlignTypeChangeListener(OnFontAlignTypeChangeListener listener) {
		onFontAlignTypeChangeListener = listener;
	}
}
