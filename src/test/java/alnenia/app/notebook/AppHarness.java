/*
 * Base class for Robolectric tests of the app. Before each test it polls the application until the
 * editor's popup menu exists and two background grid containers show their child, running queued
 * main-looper work between polls. Helpers then launch the list or the editor, drive the menu by
 * clicks, read the latest toast, and reach the two preference files and the memo table the app
 * uses.
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alnenia.app.notebook.fragment.BgFragmentView;
import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.popup.MemoEditPopupWindow;
import alnenia.app.notebook.util.MemoManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a device does and waits, as a user would, until the editor's menu that the
 * application builds in the background is ready.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected AlneniaNoteApplication app;

    @Before
    public void waitForMenu() throws InterruptedException {
        app = (AlneniaNoteApplication) RuntimeEnvironment.getApplication();
        // Waits at most 30 seconds; each round sleeps 10 ms so background work can go on, then
        // drains the main looper so results it posted are applied.
        long end = System.currentTimeMillis() + 30000;
        while (!menuReady() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the editor's menu was not built", menuReady());
    }

    private boolean menuReady() {
        if (!app.hasPopupLoaded() || app.getMemoEditPWMenu() == null)
            return false;
        BgFragmentView bg = app.getMemoEditPWMenu().getMenuBg();
        // The tests take visible children in background grid containers 0 and 1 as the sign that
        // the menu is ready to use.
        return bg.getBgGridContainer(0).getChild().getVisibility() == View.VISIBLE
                && bg.getBgGridContainer(1).getChild().getVisibility() == View.VISIBLE;
    }

    protected static void idle() {
        // Runs the tasks already queued on the main looper, so clicks and posted work take effect
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ActivityController<MemoListActivity> startList() {
        // Uses the package's launch intent, so the list activity starts as the launcher would
        // start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MemoListActivity> list = Robolectric.buildActivity(MemoListActivity.class, launch).setup();
        idle();
        return list;
    }

    protected MemoListActivity launchList() {
        return startList().get();
    }

    protected MemoEditActivity openEditor(Intent intent) {
        // setClass keeps the intent's action, data and extras and only sets the target, so intents
        // made by the list and intents from other apps can both be replayed.
        intent.setClass(app, MemoEditActivity.class);
        MemoEditActivity editor = Robolectric.buildActivity(MemoEditActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    protected MemoEditActivity openNewMemo() {
        return openEditor(new Intent().putExtra("state", MemoEditActivity.STATE_NEWMEMO));
    }

    protected MemoEditPopupWindow menu() {
        return app.getMemoEditPWMenu();
    }

    /** Opens the editor's menu with its button and taps one of the menu's views. */
    protected void tapInMenu(MemoEditActivity editor, int id) {
        openMenu(editor);
        menu().getContentView().findViewById(id).performClick();
        idle();
    }

    protected void openMenu(MemoEditActivity editor) {
        // Clicks the menu button only while the menu is hidden, so calling this again does not
        // close a menu that is already open.
        if (!menu().isShowing())
            editor.findViewById(R.id.menu_btn).performClick();
        idle();
    }

    /** Taps item 字体, 背景, 对齐 or 全屏 (0 to 3) of the menu's grid. */
    protected void tapMenuItem(MemoEditActivity editor, int index) {
        openMenu(editor);
        GridView grid = (GridView) menu().getContentView().findViewById(R.id.grid);
        // Builds the item view from the adapter, with no recycled view, and clicks that view
        // directly.
        grid.getAdapter().getView(index, null, grid).performClick();
        idle();
    }

    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Prefers the text in the app's own toast layout shown by ToastView; for plain text toasts
        // it falls back to ShadowToast's text, which is null when no toast was shown.
        if (toast != null && toast.getView() != null)
            return ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    protected SharedPreferences settings() {
        // The package's default shared preferences file, package name plus _preferences, which
        // holds the settings screen's values.
        return app.getSharedPreferences("alnenia.app.notebook_preferences", 0);
    }

    protected SharedPreferences style() {
        // The file the style settings are kept in, named as the app stores it.
        return app.getSharedPreferences("notbook_style", 0);
    }

    protected List<Memo> storedMemos() {
        // Sort mode 0 orders by modified time, newest first.
        return new MemoManager(app).getMemoList(0);
    }
}
