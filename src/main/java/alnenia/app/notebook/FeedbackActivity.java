/*
 * Shows a screen for the crash log passed as the "log" extra. Its button copies that log to the
 * clipboard, confirms with a toast, hands an empty log to ExceptionUtil.saveToLog and closes.
 */
package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import alnenia.utils.ExceptionUtil;

import android.app.Activity;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public class FeedbackActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        String log = getIntent().getStringExtra("log");
        // The listener keeps the log string taken from the intent at creation time.
        findViewById(R.id.fb_btn).setOnClickListener(new CopyLogClickListener(log));
        
    }
    
    class CopyLogClickListener implements View.OnClickListener
    {
        private final String log;
        
        CopyLogClickListener(String log){
            this.log = log;
        }
        
        @Override
        public void onClick(View view)
        {
            ClipboardManager cpb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cpb.setText(log);
            Toast.makeText(FeedbackActivity.this, "已复制到剪切板", Toast.LENGTH_LONG).show();
            // Saves an empty log before finishing. MemoListActivity opens this screen only when
            // ExceptionUtil.getLog returns a non-empty string.
            ExceptionUtil.saveToLog("", FeedbackActivity.this);
            finish();
        }
    }
}
