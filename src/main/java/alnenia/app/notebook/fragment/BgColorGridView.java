/*
 * Shows a colour palette as a five-column grid of square items and reports a tap as a colour pick
 * through BgFragmentView.OnPicClickListener. The constructor builds one BgGridItem per colour up
 * front, and the adapter returns those prebuilt views, so nothing is inflated or recycled while
 * scrolling. The adapter is attached only in setOnPicClickListener, so the grid shows no items
 * until a listener has been set.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BgColorGridView extends BgGridView {

	public BgColorGridView(Context context) {
		super(context);
	}
	
	/**
	 * True only while the constructor builds items; after it returns, getView always yields the
	 * grid itself.
	 */
	private boolean isLoading;
	Context context;
	protected ColorsAdapter mAdapter;
	ArrayList<Integer> mColors;
	ArrayList<BgGridItem> mItems;
	public BgColorGridView(Context context, ArrayList<Integer> colors) {
		this(context);
		isLoading = true;
		this.context = context;
		mColors = colors;
		mAdapter = new ColorsAdapter();
		mItems = new ArrayList<>();
		setNumColumns(5);
		// Spacing scales with the screen: a 1080-pixel-wide window gives 1080 / 30 = 36 pixels
		// between items in both directions.
		int space = StaticProvider.getWindowWidth() / 30;
		setHorizontalSpacing(space);
		setVerticalSpacing(space);
		// mItems is filled only here, from the list given to the constructor; setColors, addColor
		// and removeColor change mColors alone.
		for (int i = 0; i < colors.size(); i++) {
			BgGridItem item = new BgGridItem(context, getColor(i));
			item.setOnClickListener(new ColorClickListener(item, i));
			mItems.add(item);
		}
		isLoading = false;
	}
	
	class ColorsAdapter extends BaseAdapter {
		@Override
		public int getCount() { return mColors.size(); }
		@Override
		public Object getItem(int index) { return mColors.get(index); }
		@Override
		public long getItemId(int index) { return index; }
		@Override
		public View getView(int index, View view, ViewGroup group) {
			// Returns the prebuilt item for the position and ignores the recycled view, so each
			// position always shows the same instance.
			return mItems.get(index);
		}    
	}
	
	class ColorClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (onPicClickListener != null)
				onPicClickListener.onPicClick(null, item, index, null, item.getColor(), false);
		}
		
		private final BgGridItem item;
		private final int index;
		ColorClickListener(BgGridItem item, int index) {
			this.item = item;
			this.index = index;
		}
	}
	
	protected BgFragmentView.OnPicClickListener onPicClickListener;
	public void setOnPicClickListener(final BgFragmentView.OnPicClickListener listener) {
		onPicClickListener = listener;
		// The adapter is set here rather than in the constructor, so the grid stays empty until a
		// listener is set.
		setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	
	public BgFragmentView.OnPicClickListener getOnPicClickListener() {
		return onPicClickListener;
	}
	
	public View getView() {
		if (isLoading) return new ProgressBar(context);
		else return this;
	}
	
	public void setColors(ArrayList<Integer> colors) {
		mColors = colors;
	}
	
	public ArrayList<Integer> getColors() {
		return mColors;
	}
	
	public void addColor(int color) {
		mColors.add(color);
	}
	
	public int getColor(int i) {
		return mColors.get(i);
	}
	
	public void removeColor(int i) {
		mColors.remove(i);
	}
	
	@Override
	public void refresh() {}
	@Override
	public void init() {}
}
