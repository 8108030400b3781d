/*
 * A button with two states, Add and Delete, whose label follows the state given to setState. A
 * click hands the current state to the one registered listener, so the caller decides what the
 * click does; the button starts in Add.
 */
package alnenia.app.view;

import alnenia.app.notebook.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The list's button: it adds a memo, or, in the multi-choice mode, deletes the chosen ones.
 */
public class MemoControlButton extends Button
{
    public enum State
    {
        Add, Delete
    }

    public interface OnButtonClickListener
    {
        void onButtonClick(State currentState);
    }

    private State state;
    private OnButtonClickListener onButtonClickListener;

    public MemoControlButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Sets the label as well as the state, so the button shows the add text from construction.
        setState(State.Add);
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener set, a click does nothing.
                if (onButtonClickListener != null)
                    onButtonClickListener.onButtonClick(state);
            }
        });
    }

    public void setState(State state)
    {
        this.state = state;
        setText(state == State.Add ? R.string.control_btn_add : R.string.control_btn_delete);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener)
    {
        onButtonClickListener = listener;
    }
}
