/*
 * Holds app-wide state that activities read: the preference managers, the chosen typeface, the
 * background bitmap and the shade colour, all restored from style preferences in onCreate.
 * onCreate also records the screen size in StaticProvider and starts a worker thread that builds
 * the memo-edit popup menu. That thread posts a message to a handler created on the main thread,
 * whose callback calls init() on the popup, and it then notifies any registered OnPopupLoadFinish
 * listener.
 */
package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.data.StyleSharedPreferencesManager;
import alnenia.app.notebook.popup.MemoEditPopupWindow;
import alnenia.app.notebook.util.BitmapUtil;
import alnenia.app.notebook.util.StaticProvider;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import java.io.File;

public class AlneniaNoteApplication extends Application
{
    private int shadeColor;
    private Bitmap currentBg;
    private Typeface typeface;
    private PreferencesManager preferencesManager;
    private StyleSharedPreferencesManager StyleSPManager;
    private boolean hasBackground;
    
    /**
     * False until the worker thread has constructed the popup and posted its init message, and
     * reset to false whenever that thread starts.
     */
    private boolean hasPopupLoaded;
    private MemoEditPopupWindow mPWMenu;
    private OnPopupLoadFinish onPopupLoadFinish;
    
    public static interface OnPopupLoadFinish
    {
        void onPopupLoaded(MemoEditPopupWindow popupWindow);
    }
    
    public boolean hasPopupLoaded()
    {
        return hasPopupLoaded;
    }
    
    @Override
    public void onCreate()
    {ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate();
        OurUncaughtListener.getInstance().init(this);
        preferencesManager = new PreferencesManager(getApplicationContext());
        StyleSPManager = new StyleSharedPreferencesManager(getApplicationContext());
        
        DisplayMetrics dm = getResources().getDisplayMetrics();
        StaticProvider.setWindowWidth(dm.widthPixels);
        StaticProvider.setWindowHeight(dm.heightPixels);
        
        String fontPath = StyleSPManager.getTypefacePath();
        
        // The value "default" picks Typeface.DEFAULT. Any other value, for example "kai", becomes
        // the font directory plus "/kai.ttf", and a missing file leaves the typeface unset.
        if(fontPath.equals("default"))
        {
            setTypeface(Typeface.DEFAULT);
        }
        else
        {
            File saveFontFile = new File(StaticProvider.getAlneniaFontPath() + "/" + fontPath + ".ttf");
            if (saveFontFile.exists())
                setTypeface(saveFontFile.getAbsolutePath());
        }
        
        String bgPath = StyleSPManager.getBgPath();
        // The literal "wallpaper" means no image file. Any other value is treated as a file path
        // and decoded only if it names an existing regular file.
        if (!"wallpaper".equals(bgPath))
        {
            File bgFile = new File(bgPath);
            if (bgFile.isFile())
            {
                setCurrentBg(BitmapUtil.createBg(bgPath));
            }
        }
        setShadeColor(StyleSPManager.getBgColor());
        
        // The Handler is built here on the main thread, so PopupHandlerCallback runs on the main
        // looper even though the message comes from the worker thread.
        Handler tempHandler = new Handler(new PopupHandlerCallback());
        new PopupLoadThread(tempHandler).start();
    }
    
    public void setOnPopupLoadFinish(OnPopupLoadFinish onPopupLoadFinish)
    {
        this.onPopupLoadFinish = onPopupLoadFinish;
    }
    
    public OnPopupLoadFinish getOnPopupLoadFinish()
    {
        return onPopupLoadFinish;
    }
    
    public MemoEditPopupWindow getMemoEditPWMenu()
    {
        return mPWMenu;
    }
    
    public void setShadeColor(int shadeColor)
    {
        this.shadeColor = shadeColor;
    }
    
    public int getShadeColor()
    {
        return shadeColor;
    }
    
    /**
     * hasBackground tracks whether the bitmap set last was non-null. MemoListActivity reads it to
     * pick its exit animation.
     */
    public void setCurrentBg(Bitmap currentBg)
    {
        if(currentBg != null)
            setHasBackground(true);
        else
            setHasBackground(false);
        
        this.currentBg = currentBg;
    }
    
    public Bitmap getCurrentBg()
    {
        return currentBg;
    }
    
    public void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
    }
    
    /**
     * Only a path naming an existing regular file replaces the typeface; otherwise the previous
     * typeface stays.
     */
    public void setTypeface(String path)
    {
        File fontFile = new File(path);
        if (fontFile.isFile())
        {
            typeface = Typeface.createFromFile(fontFile);
        }
    }
    
    public Typeface getTypeface()
    {
        return typeface;
    }
    
    
    
    public void setHasBackground(boolean hasBackground)
    {
        this.hasBackground = hasBackground;
    }
    
    public boolean isHasBackground()
    {
        return hasBackground;
    }
    
    public PreferencesManager getPreferencesManager()
    {
        return preferencesManager;
    }
    
    public StyleSharedPreferencesManager getStyleSharedPreferencesManager()
    {
        return StyleSPManager;
    }
    
    /**
     * 异步线程，用于加载MemoEdit右键栏
     * */
    class PopupLoadThread extends Thread
    {
        private final Handler tempHandler;
        @Override
        public void run()
        {
            hasPopupLoaded = false;
            // Gives this worker thread a looper of its own; loop() is never called on it.
            Looper.prepare();
            mPWMenu = new MemoEditPopupWindow(getApplicationContext());
            // The empty message only triggers PopupHandlerCallback on the main thread. The
            // listener below runs on this worker thread and may run before init() has.
            tempHandler.obtainMessage().sendToTarget();
            hasPopupLoaded = true;
            if (onPopupLoadFinish != null)
                onPopupLoadFinish.onPopupLoaded(mPWMenu);
        }
        PopupLoadThread(Handler handler){
            tempHandler = handler;
        }
    }
    
    class PopupHandlerCallback implements Handler.Callback
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // Runs on the main thread after mPWMenu has been assigned. Returning false lets the
            // handler's own handleMessage run as well.
            mPWMenu.init();
            return false;
        }
    }
}
