/*
 * A single shared crash handler replaces the process default handler. When any thread dies from an
 * uncaught throwable, it logs it, saves it through ExceptionUtil, and then hands it to the handler
 * that was installed before it. init must be called once, with a context, before a crash for this
 * chain to work.
 */
package alnenia.app.notebook;

import alnenia.utils.ExceptionUtil;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class OurUncaughtListener implements Thread.UncaughtExceptionHandler {

	private static OurUncaughtListener INSTANCE = new OurUncaughtListener();
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// 程序的Context对象
	private Context mContext;
	// 用来存储设备信息和异常信息
	private Map<String, String> infos = new HashMap<String, String>();
	public static final String TAG = "CrashHandler";

	/** 保证只有一个CrashHandler实例 */
	OurUncaughtListener() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static OurUncaughtListener getInstance() {
		return INSTANCE;
	}

	/**
	 * 初始化
	 */
	public void init(Context context) {
		mContext = context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The previous handler is saved before this one is installed; in the reverse order
		// getDefault would return this object and the chain would call itself.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("Error", "", ex);
		// Saving comes before delegation because the chained handler may end the process.
		ExceptionUtil.saveToLog(ex, mContext);
		mDefaultHandler.uncaughtException(thread, ex);
	}
}
