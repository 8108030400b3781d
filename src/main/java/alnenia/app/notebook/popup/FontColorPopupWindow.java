/*
 * Shows a popup for choosing a font color: a grid of 19 fixed palette colors above a button that
 * opens a free color picker, on a half-transparent dark panel. A grid pick and a custom pick both
 * reach the one OnPicClickListener given to setOnPicClickListener; the grid gets it directly, and
 * the custom path reads the field when a color is chosen. The custom picker starts from the font
 * color saved in StyleSharedPreferencesManager. After showAtLocation puts the popup on screen, it
 * calls the OnShowListener so other windows can react.
 */
package alnenia.app.notebook.popup;

import alnenia.app.notebook.R;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.fragment.BgColorGridView;
import alnenia.app.notebook.fragment.BgFragmentView;
import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gc.materialdesign.widgets.ColorSelector;

import java.util.ArrayList;

public class FontColorPopupWindow extends PopupWindow {

	/**
	 * Called only from the showAtLocation override below, after the window is on screen; other
	 * ways of showing it do not call it.
	 */
	public static interface OnShowListener {
		void onShow();
	}

	private Context context;
	protected BgColorGridView mColorGrid;
	private OnShowListener onShowListener;
	/**
	 * Kept here as well as in the grid because the custom color path reads this field when a color
	 * is picked, so a listener set after the selector was built still gets the result.
	 */
	protected BgFragmentView.OnPicClickListener onPicClickListener;
	/**
	 * The order of this list is the order of the grid cells; it must be fully filled before the
	 * grid is built from it.
	 */
	protected ArrayList<Integer> mColors;

	public FontColorPopupWindow(Context context) {
		super(context);

		this.context = context;
		mColors = new ArrayList<Integer>();
		mColors.add(Color.parseColor("#FFFFFF"));
		mColors.add(Color.parseColor("#000000"));
		mColors.add(Color.parseColor("#444444"));
		mColors.add(Color.parseColor("#FF4444"));
		mColors.add(Color.parseColor("#DEB100"));
		mColors.add(Color.parseColor("#FF835C"));
		mColors.add(Color.parseColor("#FFD35C"));
		mColors.add(Color.parseColor("#CEF983"));
		mColors.add(Color.parseColor("#CEF9CE"));
		mColors.add(Color.parseColor("#BBFFFF"));
		mColors.add(Color.parseColor("#BBDBFA"));
		mColors.add(Color.parseColor("#45D8FE"));
		mColors.add(Color.parseColor("#F990B6"));
		mColors.add(Color.parseColor("#DEFA00"));
		mColors.add(Color.parseColor("#90FA00"));
		mColors.add(Color.parseColor("#F9F400"));
		mColors.add(Color.parseColor("#4EC79F"));
		mColors.add(Color.parseColor("#4E75FE"));
		mColors.add(Color.parseColor("#F57BCD"));


		mColorGrid = new BgColorGridView(context, mColors);
		// Padding values are in pixels: 20 left and right, 50 top, 10 bottom.
		mColorGrid.setPadding(20, 50, 20, 10);

		Button button = new Button(context);
		button.setTextColor(Color.WHITE);
		button.setTextSize(16);
		button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.trans_button));
		button.setText("自定义颜色");
		button.setOnClickListener(new CustomColorClickListener(context));

		LinearLayout lin = new LinearLayout(context);
		lin.setOrientation(LinearLayout.VERTICAL);
		// The leading 80 is the alpha byte, so the panel is about half opaque.
		lin.setBackgroundColor(Color.parseColor("#80373737"));
		lin.addView(mColorGrid);
		lin.addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Focusable makes the popup take touch and key input while it is shown.
		initial(lin, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		// An empty BitmapDrawable gives the window a non-null background, which older PopupWindow
		// versions need before a touch outside or the back key can dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
	}

	class CustomColorClickListener implements View.OnClickListener {

		private ColorSelector mColorSelector;
		private final Context context;

		class ColorSelectedListener implements ColorSelector.OnColorSelectedListener {

			@Override
			public void onColorSelected(int color) {
				if (onPicClickListener != null) {
					// Only the color argument carries the pick; the other arguments are fixed as
					// null, -1 and false.
					onPicClickListener.onPicClick(null, null, -1, null, color, false);
				}
				mColorSelector.dismiss();
				// Dropping the reference means the next click builds a new selector seeded with
				// the font color saved at that time; if the selector is closed without a pick, the
				// old one is shown again with its earlier start color.
				mColorSelector = null;
			}
		}

		CustomColorClickListener(Context context) {
			this.context = context;
		}

		@Override
		public void onClick(View v) {

			// The selector is created lazily, starting from the saved font color
			if (mColorSelector == null) {
				// The selector is attached to StaticProvider.memoEditActivity, not to this
				// listener's context, so that field must be set before the first click.
				mColorSelector = new ColorSelector(StaticProvider.memoEditActivity,
						new StyleSharedPreferencesManager(context).getFontColor(), new ColorSelectedListener());
				mColorSelector.setAlphaUsable(true);
			}
			mColorSelector.show();
		}
	}

	public void setOnShowListener(OnShowListener onShowListener) {
		this.onShowListener = onShowListener;
	}

	public OnShowListener getOnShowListener() {
		return onShowListener;
	}

	public void setOnPicClickListener(BgFragmentView.OnPicClickListener onPicClickListener) {
		this.onPicClickListener = onPicClickListener;
		// Passed on to the grid so that palette taps reach the same receiver as custom picks.
		mColorGrid.setOnPicClickListener(onPicClickListener);
	}

	public BgFragmentView.OnPicClickListener getOnPicClickListener() {
		return onPicClickListener;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The super call comes first, so the listener sees this popup already showing;
		// MemoEditPopupWindow uses it to close its menu.
		super.showAtLocation(parent, gravity, x, y);

		if (onShowListener != null) {
			onShowListener.onShow();
		}
	}

	/**
	 * Also fixes the open and close animation before the window is first shown.
	 */
	protected void initial(View contentView, int width, int height, boolean focusable) {
		setContentView(contentView);
		setWidth(width);
		setHeight(height);
		setFocusable(focusable);
		setAnimationStyle(R.style.popupwindow_color_anim_style);
	}
}
