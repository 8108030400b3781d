/*
 * Inflates the toast_view layout on each call, puts the message into its content text view and
 * shows it as a custom-view Toast for the given duration, such as Toast.LENGTH_SHORT.
 */
package alnenia.app.view;

import alnenia.app.notebook.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a message in the app's own toast layout.
 */
public class ToastView
{
    private final Context context;

    public ToastView(Context context)
    {
        this.context = context;
    }

    public void showToast(String msg, int duration)
    {
        View layout = View.inflate(context, R.layout.toast_view, null);
        ((TextView) layout.findViewById(R.id.content)).setText(msg);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.show();
    }
}
