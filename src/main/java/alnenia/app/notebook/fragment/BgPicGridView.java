/*
 * Shows background images from a folder as a five-column grid whose last cell is always an add
 * button. The constructor resolves the folder and appends the add button, init() scans the folder
 * and inserts each image before that button, and addPic does the same for one item. mPics is the
 * only list behind the adapter, the click handlers and the accessors, so refresh() must follow a
 * change to it for the grid to show that change.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.util.StaticProvider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;

public class BgPicGridView extends BgGridView {
	
	protected PicsAdapter mAdapter;

	/**
	 * Cleared by init() only when the folder listing succeeds; it stays true if listFiles returns
	 * null.
	 */
	private boolean isLoading = true;
	Context context;
	
	ArrayList<BgGridItem> mPics;
	
	public BgPicGridView(Context context) {
		super(context);
		this.context = context;
		mPics = new ArrayList<BgGridItem>();
		// The saved path is used only if it names an existing directory; otherwise the app's
		// background folder is used and created when missing.
		picDir = new File(new PreferencesManager(context).getPicPath());
		if(!picDir.isDirectory())
			picDir = new File(StaticProvider.getAlneniaPath() + "/background");
		if(!picDir.exists())
			picDir.mkdirs();
		mAdapter = new PicsAdapter();
		setAdapter(mAdapter);
		setNumColumns(5);
		// Spacing scales with screen width, e.g. a 1080-pixel-wide window gives 36 pixels between
		// cells.
		int space = StaticProvider.getWindowWidth() / 30;
		setHorizontalSpacing(space);
		setVerticalSpacing(space);
        BgGridItem addBtn = BgGridItem.getAddBtn(context);
        mPics.add(addBtn);
        
	}
	protected BgFragmentView.OnPicClickListener onPicClickListener;
	
	private File picDir;
	

	class PicsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mPics.size();
		}

		@Override
		public Object getItem(int index) {
			return mPics.get(index);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View gridItemContent, ViewGroup arg2) {
			return getPic(position);
		}

	}
	private BgPicGridView getInstance() {
		return this;
	}
	@Override
	public void refresh() {
		// Setting the same adapter again makes the grid drop and rebuild its child views from
		// mPics, while the view is hidden.
		setVisibility(View.GONE);
		setAdapter(mAdapter);
		setVisibility(View.VISIBLE);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void init() {
		File[] files = picDir.listFiles();
		if(files!=null) {
			for (int i=0;i<files.length;i++)
			{
				String path = files[i].getAbsolutePath();
				// Matching is on the path suffix and is case-sensitive, so a file named photo.JPG
				// is skipped.
				if (path.endsWith(".png")||path.endsWith(".jpg")||
						path.endsWith(".pneg")||path.endsWith(".jpeg")||
						path.endsWith(".bmp")) 
				{
					BgGridItem view = new BgGridItem(context, path);
					PicClick click = new PicClick(mPics.size());
					view.setOnClickListener(click);
					view.setOnLongClickListener(click);
					// Inserting at size-1 keeps the add button last, e.g. [a, add] becomes [a, b,
					// add].
					mPics.add(mPics.size() - 1, view);
				}
			}
			isLoading = false;
		}
		
	}


	public void setOnPicClickListener(BgFragmentView.OnPicClickListener onPicClickListener) {
		this. onPicClickListener = onPicClickListener;
	}
	public BgFragmentView.OnPicClickListener getOnPicClickListener() {
		return onPicClickListener;
	}
	
	public void addPic(BgGridItem pic) {
		PicClick click = new PicClick(mPics.size() - 1);
		pic.setOnClickListener(click);
		pic.setOnLongClickListener(click);
		mPics.add(mPics.size() - 1, pic);
	}
	public void removePic(int index) {
		mPics.remove(index);
	}
	public BgGridItem getPic(int index) {
		return mPics.get(index);
	}
	public int getPicCount() {
		return mPics.size();
	}
	
	private class PicClick implements OnClickListener, OnLongClickListener {
		private int position;
		
		public PicClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if(onPicClickListener != null) {
				// The index is looked up from the clicked view on each click, so it stays correct
				// after earlier items are removed.
				position = mPics.indexOf(v);
				BgGridItem item = mPics.get(position);
				onPicClickListener.onPicClick(getInstance(), item, position, item.getBg(), item.getColor(), true);
			}
		}
		
		@Override
		public boolean onLongClick(View v) {
			position = mPics.indexOf(v);
			new AlertDialog.Builder(StaticProvider.memoEditActivity)
			.setItems(R.array.item_delete, new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Choosing an entry in the dialog deletes the image file, removes the item
					// from the list and rebuilds the grid.
					new File(mPics.get(position).getPath()).delete();
					removePic(position);
					refresh();
				}
			})
			.create().show();
			return true;
		}
	}


    
}
