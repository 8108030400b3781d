/*
 * Small working replacement for the material design library's Slider, which no registry here
 * serves. Written from its callers: a bar inflated from XML, whose range is given there with
 * android:min and android:max, that reports each value the user moves it to.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar
{
    public interface OnValueChangedListener
    {
        void onValueChanged(int value);
    }

    private OnValueChangedListener onValueChangedListener;

    public Slider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                if (fromUser && onValueChangedListener != null)
                    onValueChangedListener.onValueChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
    }

    public void setValue(int value)
    {
        setProgress(value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener)
    {
        onValueChangedListener = listener;
    }
}
