/*
 * A white text label that shows a font name in that typeface. Tapping it passes the view,
 * typeface, name and id to an optional listener. If a listener is set and the label was built with
 * the default-font name, it also shows a long toast explaining where to put TTF files.
 */
package alnenia.app.notebook;

import alnenia.app.view.ToastView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class TypefaceView extends TextView {
	Typeface tf;
	String name;
	// 根据变量id区分字体
	int id;

	OnTypefaceClickListener onTypefaceClickListener;

	public TypefaceView(Context context) {
		super(context);

		this.context = context;
		// Padding is in pixels; setTextSize(16) is in scaled pixels.
		setPadding(10, 5, 10, 5);
		setTextColor(Color.WHITE);
		setTextSize(16);
	}

	public TypefaceView(Context context, Typeface tf, String name, int id) {
		this(context);
		this.tf = tf;
		setName(name);
		// The id field is assigned directly. setId is overridden without calling super, so the
		// framework's own view id is never assigned through it.
		this.id = id;

		setTypeface(tf);

		setBackgroundResource(R.drawable.button_bg);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onTypefaceClickListener != null) {
					onTypefaceClickListener.onTypefaceClick(v, getTf(),
							getName(), getId());
					// Here name and context are the constructor parameters captured by the
					// listener, not the fields. A later setName("默认字体") therefore won't trigger
					// the toast.
					if ("默认字体".equals(name)) {
						ToastView toastView = new ToastView(context);
						toastView
								.showToast(
										"将您想要的字体ttf文件放到 设置中指定的目录下\n即可在该面板切换字体",
										Toast.LENGTH_LONG);
					}
				}
			}
		});
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}

	public void setOnTypefaceClickListener(
			OnTypefaceClickListener onTypefaceClickListener) {
		this.onTypefaceClickListener = onTypefaceClickListener;
	}

	public OnTypefaceClickListener getOnTypefaceClickListener() {
		return onTypefaceClickListener;
	}

	public void setTf(Typeface tf) {
		this.tf = tf;
	}

	public Typeface getTf() {
		return tf;
	}

	public void setName(String name) {
		this.name = name;
		// A null name changes the stored field but leaves the shown text as it was.
		if (name != null) {
			setText(name);
		}
	}

	public String getName() {
		return name;
	}

	public interface OnTypefaceClickListener {
		void onTypefaceClick(View v, Typeface tf, String title, int id);
	}
	Context context;
}
