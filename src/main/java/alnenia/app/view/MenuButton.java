package alnenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * The editor's menu button; full screen hides it and leaving full screen shows it again.
 */
public class MenuButton extends ImageButton
{
    public MenuButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
    }
}
