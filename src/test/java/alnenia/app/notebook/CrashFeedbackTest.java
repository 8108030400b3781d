/*
 * Follows a crash from end to end: the app's uncaught-exception handler saves a log and hands the
 * error on to the handler it found in place. The next launch of the list then starts the feedback
 * screen with that log. Its button copies the log to the clipboard, clears it and closes the
 * screen, so a later launch starts nothing.
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alnenia.utils.ExceptionUtil;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CrashFeedbackTest extends AppHarness {

    @Test
    public void crashIsSavedHandedOnAndOfferedAsFeedbackOnTheNextLaunch() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] handedOn = new Throwable[1];
        // Stands for the platform's handler that the app finds in place when it starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        try {
            OurUncaughtListener.getInstance().init(app);
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // join returns once the thread has died, which is after its uncaught exception has
            // been handled.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The error reaching the previous handler shows that the app's handler passes it on
        // instead of swallowing it.
        assertEquals("boom", handedOn[0].getMessage());
        String log = ExceptionUtil.getLog(app);
        assertTrue(log, log.startsWith("\nModel:") && log.contains("IllegalStateException: boom"));

        MemoListActivity list = launchList();
        Intent feedback = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(log, feedback.getStringExtra("log"));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        activity.findViewById(R.id.fb_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(log, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // Copying also clears the stored log, which is why the last launch of the list starts no
        // activity.
        assertEquals("", ExceptionUtil.getLog(app));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(launchList()).getNextStartedActivity());
    }
}
