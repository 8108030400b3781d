/*
 * A square, clickable ImageView used as one cell of the background grids, backed either by a
 * colour or by an image file shown as a thumbnail background. Its size is one seventh of the
 * window width, set in the base constructor, which the colour and path constructors call first.
 * getAddBtn makes a cell that starts image picking for the edit activity instead of holding a
 * background.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.util.BitmapUtil;
import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.soundcloud.android.crop.Crop;

import java.io.File;

@SuppressWarnings("unused")
public class BgGridItem extends ImageView {

	String path;
	int color;
	int width;
	public BgGridItem(Context context) {
		super(context);
        // For example, 1080 / 7 = 154 pixels, since integer division drops the remainder;
        // AbsListView params suit a cell returned from a grid adapter.
        width = StaticProvider.getWindowWidth() / 7;
        setLayoutParams(new AbsListView.LayoutParams(width, width));
		// The selector image draws over the background, which carries the colour or the picture.
		setImageResource(R.drawable.fore_selector);
		setScaleType(ScaleType.CENTER_CROP);
		setClickable(true);
	}
	
	public BgGridItem(Context context, int color) {
		this(context);
		this.color = color;
		setBackgroundColor(color);
	}
	
	public BgGridItem(Context context, String path) {
		this(context);
		this.path = path;
		// width is already set by this(context), so the thumbnail is decoded at cell size; a
		// missing or unreadable file leaves the default background.
		Bitmap bmp = getBmpBackground();
		if (bmp != null)
			this.setBackgroundDrawable(new BitmapDrawable(bmp));
	}

	public static BgGridItem getAddBtn(Context context) {
		BgGridItem item = new BgGridItem(context);
		item.setImageResource(R.drawable.add_btn);
		item.setOnClickListener(new AddClickListener());
		return item;
	}

	static class AddClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Picking goes through Crop on the edit activity held by StaticProvider, so that
			// activity receives the result.
			Crop.pickImage(StaticProvider.memoEditActivity);
		}
	}
	
	/**
	 * Changes only the stored path; the background decoded in the constructor is not redrawn.
	 */
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return path;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public int getColor() {
		return color;
	}
	
	/**
	 * Returns null when there is no path or the file is missing, and otherwise decodes the image
	 * at the cell's square size.
	 */
	private Bitmap getBmpBackground() {
		Bitmap result;
		if (path == null)
			result = null;
		else if (!new File(path).exists())
			result = null;
		else
			result = BitmapUtil.createBg(path, width, width);
		return result;
	}
	
	/**
	 * Uses the same checks as getBmpBackground but calls the createBg overload that takes no
	 * target size.
	 */
	public Bitmap getBg() {
		Bitmap result;
		if (path == null)
			result = null;
		else if (!new File(path).exists())
			result = null;
		else
			result = BitmapUtil.createBg(path);
		return result;
	}
}
