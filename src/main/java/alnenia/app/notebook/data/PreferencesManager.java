/*
 * Wraps one private SharedPreferences file holding app-wide settings: list layout and sort mode,
 * the auto-save flag, which memo parts are shown, a first-start flag and three folder paths.
 * Getters read stored values and fall back to fixed defaults. The path and first-start setters all
 * stage values on one shared Editor, and only setFirstStart commits it. On a first start, the
 * constructor stages default paths built from StaticProvider, and they persist once setFirstStart
 * runs.
 */
package alnenia.app.notebook.data;

import alnenia.app.notebook.util.StaticProvider;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager
{
    public static final String KET_MODE_TITLE = "list_layout_mode";
    public static final String KET_MODE_SORT = "list_sort_mode";
    public static final String KET_PREF_AUTO_SAVE = "memo_auto_save";
    public static final String KET_PATH_BACKUP = "path_backup"; 
    public static final String KET_PATH_FONT = "path_font";
    public static final String KET_PATH_PIC = "path_pic";
    public static final String KET_FIRST_START = "first_start";
    
    /**
     * Created once and reused, so puts from every setter build up in the same pending batch that
     * the next commit writes.
     */
    protected SharedPreferences mSharedPref;
    protected SharedPreferences.Editor mEditor; 
    
    public PreferencesManager(Context context)
    {
        // 初始化各种对象，首次启动时写入默认路径
        mSharedPref = context.getSharedPreferences("alnenia.app.notebook_preferences", Context.MODE_PRIVATE);
        mEditor = mSharedPref.edit();
        // True until a false value is committed, and the constructor never clears it, so the
        // default paths are staged again on every construction until setFirstStart(false) runs.
        if(isFirstStart())
        {
            setBackupPath(StaticProvider.getAlneniaPath() + "/memo");
            setFontPath(StaticProvider.getAlneniaFontPath());
            setPicPath(StaticProvider.getAlneniaPath() + "/background");
        }
    }
    
    //备忘录列表模式
    public int getLayoutMode()
    {
        // The mode is stored as a string, so the default "0" gives 0; a stored value that is not a
        // decimal integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(mSharedPref.getString(KET_MODE_TITLE, "0"));
    }
    //备忘录列表排序模式
    public int getSortMode()
    {
        return Integer.parseInt(mSharedPref.getString(KET_MODE_SORT, "0"));
    }
    //备忘录显示内容
    public boolean[] getEditLayoutPref()
    {
        // The array order is fixed as title, date, divider, count, and each entry is true when
        // unset.
        return new boolean[] {
                mSharedPref.getBoolean("memo_title_visibility", true),
                mSharedPref.getBoolean("memo_date_visibility", true),
                mSharedPref.getBoolean("memo_divider_visibility", true),
                mSharedPref.getBoolean("memo_count_visibility", true),
        };
    }
    //获取备份路径
    public String getBackupPath()
    {
        // The fallback equals the default the constructor stages, so the result is the same
        // whether or not that batch was ever committed; font and picture paths follow the same
        // pattern.
        return mSharedPref.getString(KET_PATH_BACKUP, StaticProvider.getAlneniaPath() + "/memo");
    }
    //获取字体路径
    public String getFontPath()
    {
        return mSharedPref.getString(KET_PATH_FONT, StaticProvider.getAlneniaFontPath());
    }
    //获取背景路径
    public String getPicPath()
    {
        return mSharedPref.getString(KET_PATH_PIC, StaticProvider.getAlneniaPath() + "/background");
    }
    //设置备份路径
    public void setBackupPath(String path)
    {
        // Only staged; it stays invisible to getBackupPath until a commit on the shared editor,
        // which in this class happens only in setFirstStart.
        mEditor.putString(KET_PATH_BACKUP, path);
    }
    //设置字体路径
    public void setFontPath(String path)
    {
        mEditor.putString(KET_PATH_FONT, path);
    }
    //设置背景路径
    public void setPicPath(String path)
    {
        mEditor.putString(KET_PATH_PIC, path);
    }
    //自动保存
    public boolean isAutoSave()
    {
        return mSharedPref.getBoolean(KET_PREF_AUTO_SAVE, false);
    }
    //是否第一次启动
    public boolean isFirstStart()
    {
        return mSharedPref.getBoolean(KET_FIRST_START, true);
    }
    //设置是否第一次启动
    public void setFirstStart(boolean b)
    {
        mEditor.putBoolean(KET_FIRST_START, b);
        // Commits every pending put on mEditor, including any staged paths, and writes
        // synchronously.
        mEditor.commit();
    }
}
