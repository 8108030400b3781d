/*
 * Builds the background picker panel. A picture grid and a colour grid are each wrapped in a
 * BgGridContainer and stacked in one RelativeLayout, with two tab titles and a button. The tab
 * titles call setCurrentItem, which shows one container, hides the other and relabels the button.
 * The button reports through OnPicClickListener according to the current page. The single listener
 * set here is also passed to both grids, so taps on grid items and on the button reach the same
 * callback. init must be called to start the containers' asynchronous loading.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BgFragmentView extends LinearLayout {

	Context context;
	protected RelativeLayout mPager;
	private TextView bgTitle;
    private TextView shadeTitle;
    private Button mBtn;
    BgPicGridView mPicGrid;
    BgColorGridView mColorGrid;
    ArrayList<BgGridContainer> mViews = new ArrayList<>();
    ArrayList<Integer> mColors = new ArrayList<>();
	
	public BgFragmentView(Context context) {
		super(context);
		this.context = context;
		inflate(context, R.layout.menu_background, this);
        // The panel is one third of the window height, for example 1920 / 3 = 640 pixels; the
        // pager gets the same height below.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StaticProvider.getWindowHeight() / 3));
		
        mPager = (RelativeLayout) findViewById(R.id.pager);

        bgTitle = (TextView) findViewById(R.id.title);
        shadeTitle = (TextView) findViewById(R.id.title2);

        mBtn = (Button) findViewById(R.id.btn);
        mBtn.setOnClickListener(new ButtonClickListener());
        
        bgTitle.setOnClickListener(new BgTitleClickListener());
        shadeTitle.setOnClickListener(new ShadeTitleClickListener());
        
        // The order of this list is the index the colour grid reports for a tap; the first entry
        // has alpha 00 and is fully transparent.
        mColors.add(Color.parseColor("#00000000"));
        mColors.add(Color.parseColor("#50000000"));
        mColors.add(Color.parseColor("#50ffffff"));
        mColors.add(Color.parseColor("#50DD3B3F"));
        mColors.add(Color.parseColor("#50DD5E3F"));
        mColors.add(Color.parseColor("#50CBBE3D"));
        mColors.add(Color.parseColor("#508AB83D"));
        mColors.add(Color.parseColor("#50008F90"));
        mColors.add(Color.parseColor("#5000A57C"));
        mColors.add(Color.parseColor("#5029759E"));
        mColors.add(Color.parseColor("#50AC536E"));
        mColors.add(Color.parseColor("#506E3B97"));
        
        mColorGrid = new BgColorGridView(context, mColors);
        mPicGrid = new BgPicGridView(context);
        // The order is fixed: index 0 holds pictures and index 1 holds colours, and
        // setCurrentItem, hasPic and the button handler depend on it.
        mViews.add(new BgGridContainer(context,  mPicGrid));
        mViews.add(new BgGridContainer(context, mColorGrid));
        mPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, StaticProvider.getWindowHeight() / 3));
        // Both containers sit in the same RelativeLayout and overlap, so visibility alone decides
        // which one is seen.
        mPager.addView(mViews.get(0), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPager.addView(mViews.get(1), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Starts with the title selection matching page 0, which setCurrentItem(0) then shows.
        bgTitle.setSelected(true);
        setCurrentItem(0);
	}
	
	protected OnPicClickListener onPicClickListener;
	/**
	 * Must be called before the button is tapped, because ButtonClickListener calls the listener
	 * without a null check.
	 */
	public void setOnPicClickListener(OnPicClickListener listener) {
		onPicClickListener = listener;
		mColorGrid.setOnPicClickListener(listener);
		mPicGrid.setOnPicClickListener(listener);
	}
	
	public OnPicClickListener getOnPicClickListener() {
		return onPicClickListener;
	}
	
	public void addBgGridItem(BgGridItem item){
		mPicGrid.addPic(item);
		mPicGrid.refresh();
	}
	
	public BgGridContainer getBgGridContainer(int i) {
		return mViews.get(i);
	}
	
    private int mCurrentPage = 0;
	/**
	 * Values other than 0 and 1 are stored but change no view and no label, and the button then
	 * reports nothing.
	 */
	public void setCurrentItem(int i) {
		mCurrentPage = i;
		switch (mCurrentPage) {
		case 0:
			mViews.get(0).show();
			mViews.get(1).hide();
			mBtn.setText("\u4f7f\u7528\u58c1\u7eb8\u4f5c\u4e3a\u80cc\u666f");
			break;
		case 1:
			mViews.get(0).hide();
			mViews.get(1).show();
			mBtn.setText("\u81ea\u5b9a\u4e49\u989c\u8272");
			break;
		default: break;
		}
	}
	
	class BgTitleClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Both titles are set explicitly, so exactly one stays marked as selected.
			bgTitle.setSelected(true);
			shadeTitle.setSelected(false);
			setCurrentItem(0);
		}
	}
	
	class ShadeTitleClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			shadeTitle.setSelected(true);
			bgTitle.setSelected(false);
			setCurrentItem(1);
		}
	}
	
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (mCurrentPage) {
			case 0: 
				// Button calls carry no view, no bitmap and -1 for both index and colour; only
				// isPic tells the two pages apart.
				onPicClickListener.onPicClick(null, null, -1, null, -1, true);
				break;
			case 1: 
				onPicClickListener.onPicClick(null, null, -1, null, -1, false);//颜色
				break;
			}
		}
	}
	
	public interface OnPicClickListener {
		public void onPicClick(AdapterView<?> parent, View view, int index,
				Bitmap bmp, int color, boolean isPic);
	}

	boolean hasPic;
	/**
	 * Asks the picture container, whose asynchronous load sets it when it finishes.
	 */
	public boolean hasPic() {
		return mViews.get(0).hasPic();
	}
	
	/**
	 * Loading is asynchronous, so the hasPic field set here is read before the containers' tasks
	 * finish; hasPic() asks the container instead.
	 */
	public void init() {
		// Each container starts its own AsyncTask and returns at once.
		for (int i = 0; i < mViews.size(); i++)
			mViews.get(i).init();
		hasPic = mViews.get(0).hasPic();
	}
}
