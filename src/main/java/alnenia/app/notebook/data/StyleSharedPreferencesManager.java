/*
 * Stores memo display style in its own private preferences file: font size, colour, spacing and
 * alignment, typeface path, and a background that is either a colour or a picture path. Every put
 * only stages a value on one shared Editor, and nothing persists until commit() is called.
 * FontInfo bundles the four font values so they can be read or staged in one call. Each getter
 * returns the stored value or a fixed default.
 */
package alnenia.app.notebook.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

@SuppressWarnings("unused")
public class StyleSharedPreferencesManager {
	
	public static final String KEY_FONT_SIZE = "font_size";
	public static final String KEY_FONT_COLOR = "font_color";
	public static final String KEY_FONT_SPACE_LINE = "font_space_line";
	public static final String KEY_FONT_SPACE_MARGIN = "font_space_margin";
	public static final String KEY_FONT_ALIGN_TYPE = "font_align_type";
	public static final String KEY_BG_COLOR = "bg_color";
	public static final String KEY_BG_PATH = "bg_path";
	public static final String KEY_BG_ISPIC = "bg_ispic";
	public static final String KEY_TTF_PATH = "typeface_path";
	
    protected SharedPreferences mSharedPref;
	protected SharedPreferences.Editor mEditor;
	
	public StyleSharedPreferencesManager(Context context) {
		// This is a separate file from the one PreferencesManager uses, so keys here cannot clash
		// with its keys.
		mSharedPref = context.getSharedPreferences("notbook_style", Context.MODE_PRIVATE);
		mEditor = mSharedPref.edit();
	}
	
	/**
	 * Staged only, so getInt still returns the previous committed value until commit() runs.
	 */
	public void putInt(String key, int value) {
		mEditor.putInt(key, value);
	}
	
	public int getInt(String key, int defValue) {
		return mSharedPref.getInt(key, defValue);
	}
	
	public void putFontSize(int size) {
		putInt(KEY_FONT_SIZE, size);
	}
	
	public int getFontSize() {
		return getInt(KEY_FONT_SIZE, 16);
	}
	
	public void putFontColor(int color) {
		putInt(KEY_FONT_COLOR, color);
	}
	
	public int getFontColor() {
		// Color.parseColor turns "#ffffff" into the packed int for opaque white.
		return getInt(KEY_FONT_COLOR, Color.parseColor("#ffffff"));
	}
	
	public void putFontSpaceLine(int space) {
		putInt(KEY_FONT_SPACE_LINE, space);
	}
	
	public int getFontSpaceLine() {
		return getInt(KEY_FONT_SPACE_LINE, 60);
	}
	
	public void putFontSpaceMargin(int space) {
		putInt(KEY_FONT_SPACE_MARGIN, space);
	}
	
	public int getFontSpaceMargin() {
		return getInt(KEY_FONT_SPACE_MARGIN, 50);
	}
	
	public FontInfo getFontInfo() {
		return new FontInfo(getFontSize(), getFontColor(), getFontSpaceLine(), getFontSpaceMargin());
	}
	
	/**
	 * FontInfo's getter names differ from the key names: getFontLineSpace feeds the line-space key
	 * and getFontMarginSpace feeds the margin key.
	 */
	public void putFontInfo(FontInfo fInfo) {
		putFontSize(fInfo.getFontSize());
		putFontColor(fInfo.getFontColor());
		putFontSpaceLine(fInfo.getFontLineSpace());
		putFontSpaceMargin(fInfo.getFontMarginSpace());
	}
	
	public int getFontAlignTupe() {
		return getInt(KEY_FONT_ALIGN_TYPE, 0);
	}
	
	public void putFontAlignType(int alignType) {
		putInt(KEY_FONT_ALIGN_TYPE, alignType);
	}
	
	/**
	 * Staging a colour also stages isPic as false, and putBgPath stages it as true, so whichever
	 * of the two is called last before commit decides isBgPic; the other key keeps its old value.
	 */
	public void putBgColor(int color) {
		putInt(KEY_BG_COLOR, color);
		mEditor.putBoolean(KEY_BG_ISPIC, false);
	}
	
	public int getBgColor() {
		return getInt(KEY_BG_COLOR, Color.parseColor("#50000000"));
	}
	
	public void putBgPath(String path) {
		mEditor.putString(KEY_BG_PATH, path);
		mEditor.putBoolean(KEY_BG_ISPIC, true);
	}
	
	public String getBgPath() {
		return mSharedPref.getString(KEY_BG_PATH, "wallpaper");
	}
	
	public boolean isBgPic() {
		// False when nothing is stored, so a fresh install uses the colour from getBgColor.
		return mSharedPref.getBoolean(KEY_BG_ISPIC, false);
	}
	
	public void putTypefacePath(String path) {
		mEditor.putString(KEY_TTF_PATH, path);
	}
	
	public String getTypefacePath() {
		return mSharedPref.getString(KEY_TTF_PATH, "default");
	}
	
	public void commit() {
		// Writes the whole batch synchronously; the boolean success result of commit is dropped.
		mEditor.commit();
	}
}
