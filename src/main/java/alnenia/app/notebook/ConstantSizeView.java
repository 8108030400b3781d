/*
 * Keeps a relative layout from shrinking: on each size change it lays itself out at the larger of
 * the old and new dimensions.
 */
package alnenia.app.notebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 使用此控件，可让尺寸固定控件大小不发生改变
 * */
public class ConstantSizeView extends RelativeLayout
{

    public ConstantSizeView(Context context)
    {
        this(context, null);
    }

    public ConstantSizeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
     
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
         
        // Example: a height change from 1200 to 700 is laid out at 1200. On the first change the
        // old sizes are 0, so the new size is used.
        layout(0, 0, Math.max(w, oldw), Math.max(h, oldh));
    }

}
