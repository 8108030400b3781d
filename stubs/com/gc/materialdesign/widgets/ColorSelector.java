/*
 * Small working replacement for the material design library's ColorSelector, which no registry
 * here serves. Written from its callers: a dialog that starts from a given colour, lets the user set
 * its red, green and blue (and alpha, when alpha is usable) parts while showing the result, and
 * hands the colour to the listener when the user accepts it.
 */
package com.gc.materialdesign.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gc.materialdesign.R;

public class ColorSelector extends Dialog
{
    public interface OnColorSelectedListener
    {
        void onColorSelected(int color);
    }

    private static final String[] PART_NAMES = { "透明度", "红", "绿", "蓝" };

    private final View preview;
    // alpha, red, green, blue
    private final SeekBar[] bars = new SeekBar[4];
    private LinearLayout alphaRow;
    private boolean alphaUsable;
    private int color;

    public ColorSelector(Context context, Integer color, final OnColorSelectedListener listener)
    {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);
        preview = new View(context);
        layout.addView(preview, LayoutParams.MATCH_PARENT, 120);

        SeekBar.OnSeekBarChangeListener partListener = new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                if (fromUser)
                    setColor(Color.argb(alphaUsable ? bars[0].getProgress() : 255, bars[1].getProgress(),
                            bars[2].getProgress(), bars[3].getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        };
        for (int i = 0; i < bars.length; i++)
        {
            LinearLayout row = new LinearLayout(context);
            TextView name = new TextView(context);
            name.setText(PART_NAMES[i]);
            row.addView(name, 120, LayoutParams.WRAP_CONTENT);
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setOnSeekBarChangeListener(partListener);
            row.addView(bars[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            layout.addView(row);
            if (i == 0)
                alphaRow = row;
        }

        Button accept = new Button(context);
        accept.setId(R.id.button_accept);
        accept.setText("确定");
        accept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onColorSelected(ColorSelector.this.color);
            }
        });
        layout.addView(accept);
        setContentView(layout);
        setAlphaUsable(false);
        setColor(color);
    }

    public void setAlphaUsable(boolean usable)
    {
        alphaUsable = usable;
        alphaRow.setVisibility(usable ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color)
    {
        this.color = color;
        bars[0].setProgress(Color.alpha(color));
        bars[1].setProgress(Color.red(color));
        bars[2].setProgress(Color.green(color));
        bars[3].setProgress(Color.blue(color));
        preview.setBackgroundColor(color);
    }
}
