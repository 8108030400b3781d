/*
 * Builds the font settings panel: size buttons, a colour swatch that opens a colour popup, sliders
 * for line spacing and page margin, and a list of typefaces found in a font folder. Each control
 * writes its change straight into the FontInfo passed to the constructor and then calls refresh(),
 * which hands that same object to the registered OnFontInfoChangeListener. The colour popup needs
 * an anchor view from setAnthor before it can open, and the typeface list is built only when
 * setOnTypefaceClickListener is called.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.notebook.R;
import alnenia.app.notebook.TypefaceView;
import alnenia.app.notebook.data.FontInfo;
import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.popup.FontColorPopupWindow;
import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;

import java.io.File;
import java.util.Arrays;

public class FontFragmentView extends LinearLayout {
	
	protected ImageView mFontColor;
	protected ImageView mFontSizeIncrease;
	protected ImageView mFontSizeDecrease;
	protected TextView mFontCurrentSize;
    protected LinearLayout mFontTTFLayout;
	protected Slider mFontLineSpace;
	protected Slider mFontMarginSpace;
	
	protected FontInfo mInfo;

	protected View anthor;

	/**
	 * Label prefix shown before the current font size number.
	 */
	String sizeFore = "当前字号：";
	
	protected TypefaceView.OnTypefaceClickListener onTypefaceClickListener;

	private FontColorPopupWindow mPWChooseColor;

	Context context;

	public FontFragmentView(Context context, final FontInfo info) {
		super(context);
		this.context = context;
		mInfo = info;
		inflate(context, R.layout.menu_font, this);
		mFontCurrentSize = (TextView) findViewById(R.id.font_current_size);
		mFontSizeIncrease = (ImageView) findViewById(R.id.font_btn_size_increase);
		mFontSizeDecrease = (ImageView) findViewById(R.id.font_btn_size_decrease);
		mFontColor = (ImageView) findViewById(R.id.font_color);
		mFontLineSpace = (Slider) findViewById(R.id.font_seek_rawmargin);
		mFontMarginSpace = (Slider) findViewById(R.id.font_seek_pagemargin);
		
	    mFontTTFLayout = (LinearLayout) findViewById(R.id.font_layout);
		
		mFontCurrentSize.setText(sizeFore + info.getFontSize());
		
		//将字体信息的值传给各个控件
		mFontLineSpace.setValue(info.getFontLineSpace());	
		mFontMarginSpace.setValue(info.getFontMarginSpace());
		mFontColor.setBackgroundColor(info.getFontColor());
		initPopupWindow();
		//给控件加入监听器
		
		//字体大小
		mFontSizeIncrease.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Growth stops once the size reaches 50; the label is rewritten only when a change
				// is actually made.
				if(info.getFontSize() < 50){
					info.increaseFontSize();
					refresh();
					mFontCurrentSize.setText(sizeFore + info.getFontSize());
				}
			}
		});
		
		mFontSizeDecrease.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Shrinking is allowed only while the size is above 9, the counterpart of the
				// upper bound of 50.
				if(info.getFontSize() > 9){
					info.decreaseFontSize();

					refresh();
					mFontCurrentSize.setText(sizeFore + info.getFontSize());
				}
			}
		});
		//字体颜色
		mFontColor.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Without an anchor set through setAnthor, the tap does nothing.
				if(getAnthor() != null) {
					mPWChooseColor.showAtLocation(getAnthor(), Gravity.BOTTOM, 0, 0);
					refresh();
				}
			}
		});
		
		//行间距
		mFontLineSpace.setOnValueChangedListener(new Slider.OnValueChangedListener() {		
			@Override
			public void onValueChanged(int value) {
				info.setFontLineSpace(value);
				refresh();
			}
		});
		
		//边距
		mFontMarginSpace.setOnValueChangedListener(new Slider.OnValueChangedListener() {
			
			@Override
			public void onValueChanged(int value) {
				info.setFontMarginSpace(value);
				refresh();
			}
		});
		
		refresh();
		
	}
	
	protected OnFontInfoChangeListener mCallback;
	
	public interface OnFontInfoChangeListener {
		public void onFontInfoChange(FontInfo info);
	}
	public FontColorPopupWindow getColorPopup() {
		return mPWChooseColor;
	}
	public void setAnthor(View anthor) {
		this.anthor = anthor;
	}
	public View getAnthor() {
		return anthor;
	}
	private void initPopupWindow() {
		mPWChooseColor = new FontColorPopupWindow(context);
		// A colour picked in the popup updates both the swatch and mInfo, then notifies the
		// listener like the other controls.
		mPWChooseColor.setOnPicClickListener(new BgFragmentView.OnPicClickListener() {
			
			@Override
			public void onPicClick(AdapterView<?> parent, View clickedView, int position,
					Bitmap bg, int color, boolean showSlider) {
				mFontColor.setBackgroundColor(color);
				mInfo.setFontColor(color);
				refresh();
			}
		});
	}
	/*
	 * 添加监听器
	 */
	public void setOnTypefaceClickListener(TypefaceView.OnTypefaceClickListener listener){
		// Stored first so that addTypefaceView below can attach it to each view it creates.
		onTypefaceClickListener = listener;
		File f = new File(new PreferencesManager(context).getFontPath());
		// Falls back to the app's font folder when the saved path is not a directory, creating
		// that folder if it is absent.
		if(!f.isDirectory())
			f = new File(StaticProvider.getAlneniaFontPath());
		if (!f.exists()) 
			f.mkdirs();
		//遍历TTF字体
		File[] files = f.listFiles();
		// Sorting by file name gives a stable order; the default typeface always comes first,
		// ahead of the loop.
		Arrays.sort(files);
		mFontTTFLayout.removeAllViews();
		addTypefaceView(Typeface.DEFAULT, "默认字体");
		for(int i = 0; i < files.length; i++) {
			File file = files[i];
			if(file.getName().endsWith(".ttf")) {
				String filename = file.getName();
				// The last four characters are dropped, so Serif.ttf is listed as Serif; suffix
				// matching is case-sensitive.
				addTypefaceView(Typeface.createFromFile(file), filename.substring(0, filename.length() - 4));
			}
		}
	}
	private void addTypefaceView(Typeface typeface, String name) {
		
		// The current child count becomes the view's index, e.g. the default typeface gets 0 and
		// the first font file gets 1.
		TypefaceView typefaceView = new TypefaceView(context, typeface, name, mFontTTFLayout.getChildCount());
		if(onTypefaceClickListener != null)
			typefaceView.setOnTypefaceClickListener(onTypefaceClickListener);
		mFontTTFLayout.addView(typefaceView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	public TypefaceView.OnTypefaceClickListener getOnTypefaceClickListener()	{
		return onTypefaceClickListener;
	}
	
	private void refresh() {
		// Does nothing until a listener is registered, so earlier changes are only held in mInfo.
		if(mCallback != null)
			mCallback.onFontInfoChange(mInfo);
	}
	public void setOnFontInfoChangeListener(OnFontInfoChangeListener listener) {
		this.mCallback = listener;
	}
	public OnFontInfoChangeListener getOnFontInfoChangeListener() {
		return mCallback;
	}
}
