package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity
{
    private TextView mAboutText;
    private final String authorNote = "\n\n如果您对我们有意见或建议，请联系我们(^-^)\n\n联系邮箱：feedback@quillbyte.example";
    private final String copyright = "\nCopyright © Quillbyte 2014-2014 All rights reserved";
    private String content;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        
        try
        {
            // The version name is looked up by the app's own package name. If that lookup throws,
            // content is not assigned here.
            content = "当前版本：" + getPackageManager().getPackageInfo("alnenia.app.notebook", 0).versionName + "\n\n作者：Quillbyte";
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        
        ((TextView)findViewById(R.id.copyright)).setText(copyright);
        
        mAboutText = (TextView)findViewById(R.id.about_text);
        // Each line's height becomes 0.2 times its normal height plus the text size plus 4 px. For
        // example, 40 px text adds 44 px.
        mAboutText.setLineSpacing(mAboutText.getTextSize() + 4, 0.2f);
        mAboutText.setText(content + authorNote);
    }
}
