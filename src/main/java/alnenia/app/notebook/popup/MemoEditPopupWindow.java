/*
 * Shows a full-screen menu popup from popup_window_menu, with a four-item grid (font, background,
 * alignment, fullscreen) and a top bar of six image buttons. Tapping item 0, 1 or 2 swaps the
 * matching fragment view into the FragmentLayout; item 3 closes the menu and calls
 * onFullscreenClicked. A single OnPopupSettingChangeListener is handed to the font, background and
 * alignment views, so every setting change reaches one receiver. The menu closes on a tap on the
 * background, on release of the menu key, or when the font color popup opens. Each dismissal
 * clears the fragment area and resets currentIndex.
 */
package alnenia.app.notebook.popup;

import alnenia.app.notebook.PWMenuItemView;
import alnenia.app.notebook.R;
import alnenia.app.notebook.TypefaceView;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.fragment.BgFragmentView;
import alnenia.app.notebook.fragment.BgGridItem;
import alnenia.app.notebook.fragment.FontFragmentView;
import alnenia.app.notebook.fragment.FragmentLayout;
import alnenia.app.notebook.fragment.StyleFragmentView;
import alnenia.app.view.ToastView;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class MemoEditPopupWindow extends PopupWindow {

	private Context context;
	protected FragmentLayout mFragment;
	protected TopBar mTopbar;
	protected View rootView;
	protected StyleSharedPreferencesManager mStyleSPManager;
	protected OnPopupSettingChangeListener onPopupSettingChangeListener;
	/**
	 * Holds four items, matching itemsIcon, itemsTitle and the loop count in the constructor by
	 * index.
	 */
	private PWMenuItemView[] items = new PWMenuItemView[4];
	private FontFragmentView mMenuFont;
	private BgFragmentView mMemuBg;
	private StyleFragmentView mMenuStyle;
	private int[] itemsIcon = { R.drawable.icon_item_font, R.drawable.icon_item_bg, R.drawable.icon_item_style,
			R.drawable.icon_fullscreen };
	/**
	 * Index order matches the switch in ItemClickEvent: 0 font, 1 background, 2 alignment, 3
	 * fullscreen.
	 */
	private String[] itemsTitle = { "字体", "背景", "对齐", "全屏" };
	/**
	 * -1 means no fragment view is shown; it is set by clickEvent and reset by dismiss.
	 */
	private int currentIndex = -1;

	public static interface OnPopupSettingChangeListener extends StyleFragmentView.OnFontAlignTypeChangeListener,
			FontFragmentView.OnFontInfoChangeListener, TypefaceView.OnTypefaceClickListener,
			BgFragmentView.OnPicClickListener {

		void onFullscreenClicked();
	}

	public MemoEditPopupWindow(Context context) {
		super(context);
		this.context = context;
		// One key listener is shared by the root, the grid and each item, so a menu key release
		// closes the menu whichever of them has focus.
		MenuKeyListener menuKeyListener = new MenuKeyListener();
		ItemClickEvent itemClickEvent = new ItemClickEvent();
		rootView = View.inflate(context, R.layout.popup_window_menu, null);
		rootView.findViewById(R.id.bg).setOnClickListener(new BackgroundClickListener());
		rootView.setOnKeyListener(menuKeyListener);

		GridView grid = (GridView) rootView.findViewById(R.id.grid);

		for (int i = 0; i < 4; i++) {
			// Each item keeps its index i and passes it back to ItemClickEvent.clickEvent.
			PWMenuItemView item = new PWMenuItemView(context, i);
			item.setIcon(itemsIcon[i]);
			item.setTitle(itemsTitle[i]);
			item.setOnKeyListener(menuKeyListener);
			item.setClickEvent(itemClickEvent);
			items[i] = item;
		}
		grid.setAdapter(new MenuGridAdapter(items));
		grid.setOnKeyListener(menuKeyListener);

		// Focusable is needed for the popup window to receive the key events handled by
		// MenuKeyListener.
		initial(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_bg));
		setAnimationStyle(R.style.popupwindow_anim_style);

		mFragment = (FragmentLayout) rootView.findViewById(R.id.fragment);

		mStyleSPManager = new StyleSharedPreferencesManager(context);
		mMenuFont = new FontFragmentView(context, mStyleSPManager.getFontInfo());
		mMemuBg = new BgFragmentView(context);
		mMenuStyle = new StyleFragmentView(context);
		// When the font view's color popup is shown, this menu dismisses itself, so only the color
		// popup stays on screen.
		mMenuFont.getColorPopup().setOnShowListener(new ColorPopupShowListener());
		// TopBar looks up its buttons in rootView, so it must be built after the layout is
		// inflated.
		mTopbar = new TopBar(context);
	}

	public FontFragmentView getMenuFont() {
		return mMenuFont;
	}

	public BgFragmentView getMenuBg() {
		return mMemuBg;
	}

	public StyleFragmentView getMenuStyle() {
		return mMenuStyle;
	}

	public TopBar getTopbar() {
		return mTopbar;
	}

	// Closes this menu when the font color popup appears
	class ColorPopupShowListener implements FontColorPopupWindow.OnShowListener {

		@Override
		public void onShow() {
			dismiss();
		}
	}

	public void setAnthor(View anchor) {
		mMenuFont.setAnthor(anchor);
	}

	public void setOnPopupSettingChangeListener(OnPopupSettingChangeListener onPopupSettingChangeListener) {
		this.onPopupSettingChangeListener = onPopupSettingChangeListener;

		// A null argument is stored, but the fragment views keep any listener given to them
		// earlier.
		if (onPopupSettingChangeListener != null) {
			mMenuFont.setOnTypefaceClickListener(onPopupSettingChangeListener);
			mMenuFont.setOnFontInfoChangeListener(onPopupSettingChangeListener);
			mMemuBg.setOnPicClickListener(onPopupSettingChangeListener);
			mMenuStyle.setOnFontAlignTypeChangeListener(onPopupSettingChangeListener);
		}
	}

	public OnPopupSettingChangeListener getOnPopupSettingChangeListener() {
		return onPopupSettingChangeListener;
	}

	protected void initial(View contentView, int width, int height, boolean focusable) {
		setContentView(contentView);
		setWidth(width);
		setHeight(height);
		setFocusable(focusable);
	}

	/**
	 * Not static, because it finds its buttons through the enclosing window's rootView.
	 */
	public class TopBar {

		private Context context;
		protected ImageView mTopReturn;
		protected ImageView mTopSave;
		protected ImageView mTopSearch;
		protected ImageView mTopShare;
		protected ImageView mTopBackup;
		protected ImageView mTopDelete;
		private View[] mTops;

		public TopBar(Context context) {
			this.context = context;
			mTopReturn = findView(R.id.topbar_return);
			mTopSave = findView(R.id.topbar_save);
			mTopSearch = findView(R.id.topbar_search);
			mTopShare = findView(R.id.topbar_share);
			mTopBackup = findView(R.id.topbar_backup);
			mTopDelete = findView(R.id.topbar_delete);
			// The order of this array sets the order in which the buttons animate in and out.
			mTops = new View[] { mTopReturn, mTopSave,
					mTopSearch, mTopShare,
					mTopBackup, mTopDelete, };
		}

		private ImageView findView(int id) {
			return (ImageView) rootView.findViewById(id);
		}

		public void setClickListener(View.OnClickListener mClickListener) {
			// All six buttons share one listener, which must tell them apart by the clicked view.
			for (int i = 0; i < mTops.length; i++) {
				mTops[i].setOnClickListener(mClickListener);
			}
		}

		public void startAnimation() {
			for (int i = 0; i < mTops.length; i++) {
				// Passing i + 1 makes the first button start 50 ms after the call, and the last
				// one at 300 ms.
				mTops[i].startAnimation(getAnimation(i + 1));
			}
		}

		public void exitAnimation() {
			for (int i = 0; i < mTops.length; i++) {
				// Exit offsets start at 0, so the six buttons leave at 0, 50 … 250 ms.
				mTops[i].startAnimation(getExitAnim(i));
			}
		}

		private Animation getAnimation(int num) {
			AnimationSet set = new AnimationSet(false);
			// The pivot is at the horizontal center and one view height above the top edge.
			ScaleAnimation scale = new ScaleAnimation(0.1f, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, -1);
			AlphaAnimation alpha = new AlphaAnimation(0.3f, 1);
			// Only the scale overshoots; the alpha keeps its default interpolator.
			Interpolator interpolator = new OvershootInterpolator(1.0f);
			scale.setInterpolator(interpolator);
			set.addAnimation(scale);
			set.addAnimation(alpha);
			set.setDuration(130);
			// Each button runs for 130 ms after its offset; for example, num 3 starts at 150 ms
			// and ends at 280 ms.
			set.setStartOffset(num * 50);
			return set;
		}

		private Animation getExitAnim(int num) {
			AnimationSet set = new AnimationSet(false);
			ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, -1);
			AlphaAnimation alpha = new AlphaAnimation(1, 0.3f);
			// The anticipate interpolator makes the scale briefly grow before it shrinks to zero
			// about the same pivot.
			Interpolator interpolator = new AnticipateInterpolator(1f);
			scale.setInterpolator(interpolator);
			set.addAnimation(scale);
			set.addAnimation(alpha);
			set.setDuration(130);
			set.setStartOffset(num * 50);
			return set;
		}
	}

	public void init() {
		mMemuBg.init();
	}

	public void addBgGridItem(BgGridItem item) {
		mMemuBg.addBgGridItem(item);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clearing after the dismissal makes the next opening start with an empty fragment area
		// and no selected item.
		mFragment.removeAllViews();
		currentIndex = -1;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	// Horizontal pivot at the center of the i-th of four columns
	private float getPivot(int i) {
		// For example, i = 0 gives 0.125 and i = 3 gives 0.875, the centers of quarter-width
		// columns.
		return (i + 1) / 4f - 0.125f;
	}

	public void setOnTopBarItemClickListener(View.OnClickListener listener) {
		mTopbar.setClickListener(listener);
	}

	private class BackgroundClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (isShowing()) {
				dismiss();
			}
		}
	}

	class MenuKeyListener implements View.OnKeyListener {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean handle = false;
			// Only the release is acted on; the press of the menu key and every other key return
			// false and pass through.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_MENU:
					if (isShowing())
						dismiss();
					// The menu key release is consumed even when the window is not showing.
					handle = true;
					break;
				}

			}
			return handle;
		}
	}

	class ItemClickEvent implements PWMenuItemView.ClickEvent {

		ToastView toaster = new ToastView(context);

		@Override
		public void clickEvent(int index) {
			View content = null;
			// An index outside 0..3 leaves content null, so the fragment area is hidden and
			// nothing counts as selected.
			switch (index) {
			case 0:
				content = mMenuFont;
				break;
			case 1:
				content = mMemuBg;
				break;
			case 2:
				content = mMenuStyle;
				break;
			case 3:
				// The menu is dismissed first, clearing the fragment area, before the fullscreen
				// handler runs.
				dismiss();
				onPopupSettingChangeListener.onFullscreenClicked();
				return;
			}
			if (content != null) {
				mFragment.replaceContentView(content, index);
				currentIndex = index;
			} else {
				mFragment.hide();
				currentIndex = -1;
			}
		}
	}

	private class MenuGridAdapter extends BaseAdapter {

		PWMenuItemView[] items;

		public MenuGridAdapter(PWMenuItemView[] items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored; the grid gets back the same four prebuilt item views each
			// time.
			return items[position].getView();
		}
	}
}
