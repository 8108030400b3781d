/*
 * Wraps one background grid with a progress bar and loads it off the main thread. init runs the
 * grid's own init in an AsyncTask; when that finishes, it reveals the grid, hides the bar and
 * records whether the grid has any children. A second task turns a crop result into a bitmap saved
 * as a PNG file and hands both to StaticProvider.memoEditActivity. The bar is shown while either
 * kind of task is running and is hidden when the task ends.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.util.StaticProvider;
import alnenia.utils.ExceptionUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BgGridContainer extends RelativeLayout {

	private Context context;
	private BgGridView child;
	ProgressBar bar;
	
	public BgGridContainer(Context context, BgGridView child) {
		super(context);
		this.context = context;
		this.child = child;
		inflate(context, R.layout.loading_layout, this);
		// The child stays hidden while the bar is visible, until LoadTask reveals it.
		child.setVisibility(View.INVISIBLE);
        addView(child, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bar = (ProgressBar) findViewById(R.id.progress);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public BgGridView getChild() {
		return child;
	}
	
	/**
	 * Only LoadTask or setHasPic set this to true, and nothing in this class resets it to false.
	 */
	boolean hasPic;
	public void setHasPic(boolean b) {
		hasPic = b;
	}
	
	public boolean hasPic() {
		return hasPic;
	}
	
	private class LoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs on a worker thread, so the child's init must not touch views; showing the child
			// is left to onPostExecute.
			child.init();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread, which makes these visibility changes allowed.
			child.setVisibility(View.VISIBLE);
			bar.setVisibility(View.GONE);
			// Any child view present after init counts as having a picture.
			if (child.getChildCount() > 0)
				hasPic = true;
		}
	}
	
	public void init() {
		// The three nulls fill the Void varargs and are ignored by doInBackground.
		new LoadTask().execute(null, null, null);
	}
	
	
	public void loadPicFromIntent(Intent data, ContentResolver resolver, File outFile) {
		bar.setVisibility(View.VISIBLE);
		// FileOutputStream overwrites outFile if it already exists.
		new CropResultTask(resolver, outFile).execute(data);
	}
	
	public void hide() {
		setVisibility(View.INVISIBLE);
	}
	
	public void show() {
		setVisibility(View.VISIBLE);
	}
	
	class CropResultTask extends AsyncTask<Intent, Void, Object[]> {

		/*
		 * result[0]:Bitmap;
		 * result[1]:String path;
		 * */
		@Override
		protected Object[] doInBackground(Intent... arg0) {
			
			Intent data = arg0[0];
			
			Bitmap result = null;
			Uri originalUri = Crop.getOutput(data);
			try {
				// An IOException is logged and leaves result null, which sends the code to the
				// intent fallback below.
				result = MediaStore.Images.Media.getBitmap(resolver, originalUri);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			if (result == null) //读取失败时改用返回的数据
				result = (Bitmap) data.getParcelableExtra("data");
			if (result == null)
				return null;
			else {
				try {
					// PNG is lossless, so 100 has no effect. If the file can't be written, the
					// error is logged and, as with no bitmap, null is returned.
					FileOutputStream out = new FileOutputStream(outFile);
					result.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					ExceptionUtil.saveToLog(e, context);
					return null;
				}
			}
			// Reached only after the file was written, so the returned path always names a saved
			// PNG.
			return new Object[] {result, outFile.getPath()};
		}
		
		protected void onPostExecute(Object[] result) {
			// A null result, from no bitmap or a failed write, skips the callback; the bar is
			// hidden in both cases.
			if (result != null)
				StaticProvider.memoEditActivity.onBgGridItemAdded((Bitmap) result[0], (String) result[1]);
			bar.setVisibility(View.GONE);
		}
		
		private final ContentResolver resolver;
		private final File outFile;
		CropResultTask(ContentResolver resolver, File outFile) {
			this.resolver = resolver;
			this.outFile = outFile;
		}
	}
	
}
