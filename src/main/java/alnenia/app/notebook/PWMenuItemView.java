/*
 * A menu cell that inflates an icon-and-title layout and reports taps on it as an int id. The
 * inflated layout is not attached to this LinearLayout, so callers must place getView() in their
 * own container. The id comes only from the two-argument constructor and defaults to 0 otherwise.
 */
package alnenia.app.notebook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PWMenuItemView extends LinearLayout {

	protected ImageView mIcon;
	protected TextView mTitle;
	protected View root;
	private int id;
	private ClickEvent mCallback;
	
	public PWMenuItemView(Context context, int id) {
		// The click listener reads id when tapped, so it sees this value even though it is
		// assigned after the delegated constructor registers the listener.
		this(context);
		this.id = id;
	}
	
	public PWMenuItemView(Context context) {
		super(context);
		root = View.inflate(context, R.layout.menu_grid_item, null);
		mIcon = (ImageView) root.findViewById(R.id.icon);
		mTitle = (TextView) root.findViewById(R.id.title);
		
		root.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The callback is checked at tap time, so setClickEvent may be called after
				// construction; with none set, taps do nothing.
				if(mCallback != null)
					mCallback.clickEvent(id);
			}
		});
		root.setClickable(true);
		// With the children unfocusable, focus and clicks land on root.
		mIcon.setFocusable(false);
		mTitle.setFocusable(false);
	}
	
	public PWMenuItemView(Context context, AttributeSet attrs, int defStyle) {
		// Both XML constructors ignore attrs and build the same default cell.
		this(context, null);
	}
	
	public PWMenuItemView(Context context, AttributeSet attrs) {
		this(context);
	}

	public void setIcon(int resId) {
		Resources resource = getResources();
		Drawable d = resource.getDrawable(resId);
		// Only bitmap drawables work; a shape or vector resource makes this cast throw.
		Bitmap b = ((BitmapDrawable) d).getBitmap();

		setIcon(b);
	}

	public void setIcon(Bitmap bitmap) {
		mIcon.setImageBitmap(bitmap);
	}

	public void setTitle(int resId) {
		mTitle.setText(resId);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}
	
	public View getView() {
		return root;
	}
	
	@Override
	public void setOnKeyListener(View.OnKeyListener l) {
		// The listener goes on root, the view that takes focus, rather than on this layout.
		root.setOnKeyListener(l);
	}
	
	public static interface ClickEvent{
		public void clickEvent(int id);
	}
	
	public void setClickEvent(ClickEvent callback){
		mCallback = callback;
	}
}
