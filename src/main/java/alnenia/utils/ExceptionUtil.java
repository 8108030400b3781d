/*
 * Stores one error report in the private preferences file "log" under the key "log_info", and each
 * save replaces the previous one. The Throwable overload turns the stack trace into text first,
 * and getLog reads the report back, returning null if nothing was ever saved.
 */
package alnenia.utils;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
	@SuppressWarnings("deprecation")
	public static void saveToLog(String err,Context context){
    	// A null or empty message stores "", so getLog then returns "" rather than null.
    	Editor editor = 
    			context.getSharedPreferences("log", Context.MODE_PRIVATE)
    			.edit()
    			.putString(
    					"log_info",
    					StringUtil.isEmpty(err)? "": getDeviceString() + err);
    	editor.commit();
    }

    public static void saveToLog(Throwable err,Context context){
    	saveToLog(getStackTraceString(err),context);
    }

    public static String getLog(Context context){
        return context
        		.getSharedPreferences("log", Context.MODE_PRIVATE)
        		.getString("log_info", null);
    }

    public static String getStackTraceString(Throwable err){
    	String r = "";
    	if(err != null){
    		StringWriter sw = new StringWriter();
    		err.printStackTrace(new PrintWriter(sw));
    		r = sw.toString();
    	}
    	return r;
    }

    public static String getDeviceString(){
		return "\nModel:" + Build.MODEL + "\nVersion:" + Build.VERSION.RELEASE + "\n\n";
    }
}
