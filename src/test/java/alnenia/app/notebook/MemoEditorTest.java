/*
 * Drives the memo editor through the list, its popup menu, the search bar, full screen and intents
 * from other apps, checking views, toasts and the memo table after each step. The database is read
 * back through MemoManager rather than through the screens. Tests that launch the list expect two
 * memos stored by then, while tests that only open the editor start from an empty table.
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.util.MemoManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemoEditorTest extends AppHarness {

    private static EditText field(Activity editor, int id) {
        return (EditText) editor.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void write(MemoEditActivity editor, String title, String body) {
        field(editor, R.id.title_edit).setText(title);
        field(editor, R.id.memo_edit).setText(body);
    }

    /**
     * Writes UTF-8 bytes into the cache folder, matching the UTF-8 decoding
     * StaticProvider.readFileContent uses.
     */
    private File textFile(String name, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
        return file;
    }

    /**
     * Presses a button of the most recently shown AlertDialog, then drains the looper so its
     * handler has run.
     */
    private static void pressDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    private Intent openedFromList(MemoListActivity list, int position) {
        ListView memos = (ListView) list.findViewById(R.id.memo_list);
        // Passes the adapter's item id, which MemoListView gives as the memo's row id; the list
        // starts the editor for a result, and the helper only returns that intent without running
        // the editor.
        memos.performItemClick(null, position, memos.getItemIdAtPosition(position));
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    @Test
    public void newMemoIsCountedSavedOnceByTheTopBarAndListed() {
        ActivityController<MemoListActivity> controller = startList();
        MemoListActivity list = controller.get();
        list.findViewById(R.id.add_delete_btn).performClick();
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        MemoEditActivity editor = openEditor(started);
        // Pauses and stops the list as if the editor now covered it.
        controller.pause().stop();

        write(editor, "购物", "牛奶 面包\n鸡蛋");
        // Moves the looper clock ahead 10 seconds so delayed work runs before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The body holds 6 non-blank characters: two, two and two around one space and one line
        // break; the title is not counted.
        assertEquals("字数：6", text(editor, R.id.memo_count));
        // The first save inserts the memo; the second save, after the append, must update that
        // same row, so the table grows by one, from 2 to 3.
        tapInMenu(editor, R.id.topbar_save);
        assertEquals("已保存您的笔记!", toastText());
        field(editor, R.id.memo_edit).append(" 苹果");
        tapInMenu(editor, R.id.topbar_save);
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // Delivers the editor's result and restarts the list, which must reread the table for its
        // header to show 3.
        shadowOf(list).receiveResult(started, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        assertEquals("共有3条笔记", text(list, R.id.memo_header));
        assertEquals(3, storedMemos().size());
        // Sort mode 0 puts the most recently modified memo first, which is the one just saved with
        // the appended text.
        assertEquals("牛奶 面包\n鸡蛋 苹果", storedMemos().get(0).getMemo());
    }

    @Test
    public void backAsksBeforeDroppingChangesUnlessAutoSaveIsOn() {
        MemoEditActivity dropped = openNewMemo();
        write(dropped, "a", "dropped");
        dropped.onBackPressed();
        // The negative button drops the changes: the editor closes and no row is written.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dropped.isFinishing());
        assertEquals(0, storedMemos().size());

        MemoEditActivity kept = openNewMemo();
        write(kept, "b", "kept");
        kept.onBackPressed();
        // With unsaved changes and auto save off, back only shows the dialog and leaves the editor
        // open until it is answered.
        assertFalse(kept.isFinishing());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(kept.isFinishing());
        assertEquals("kept", storedMemos().get(0).getMemo());

        // With memo_auto_save on, back saves at once; the latest dialog is still the one captured
        // before back, so no new dialog was shown.
        settings().edit().putBoolean("memo_auto_save", true).commit();
        MemoEditActivity saved = openNewMemo();
        write(saved, "c", "auto");
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        assertTrue(asked == ShadowAlertDialog.getLatestAlertDialog());
        // The kept memo and the auto-saved one; the dropped memo was never stored.
        assertEquals(2, storedMemos().size());
    }

    @Test
    public void tappedMemoOpensWithItsTextAndSavingUpdatesItsRow() {
        MemoListActivity list = launchList();
        Intent started = openedFromList(list, 1);
        // The list opens a stored memo with STATE_EDIT and its row id in the memo_id extra.
        assertEquals(MemoEditActivity.STATE_EDIT, started.getIntExtra("state", 0));
        Memo memo = new MemoManager(app).getMemo(started.getLongExtra("memo_id", 0));
        MemoEditActivity editor = openEditor(started);

        assertEquals(memo.getTitle(), text(editor, R.id.title_edit));
        assertEquals(memo.getMemo(), text(editor, R.id.memo_edit));
        // The date field shows the creation date, not the modification date.
        assertEquals(DateFormat.format("yyyy-MM-dd", memo.getCreatedDate()).toString(), text(editor, R.id.memo_date));
        field(editor, R.id.memo_edit).setText("changed");
        tapInMenu(editor, R.id.topbar_save);
        // Still 2 rows: saving an opened memo updates its row instead of adding one.
        assertEquals(2, storedMemos().size());
        assertEquals("changed", new MemoManager(app).getMemo(memo.getId()).getMemo());
    }

    @Test
    public void topBarDeleteRemovesTheOpenMemoAndClosesTheEditor() {
        MemoListActivity list = launchList();
        Intent started = openedFromList(list, 0);
        MemoEditActivity editor = openEditor(started);
        tapInMenu(editor, R.id.topbar_delete);
        assertTrue(editor.isFinishing());
        // Deleting closes the editor and shows the confirmation toast.
        assertEquals("删除成功!", toastText());
        assertNull(new MemoManager(app).getMemo(started.getLongExtra("memo_id", 0)));
        // One of the two memos present after the list launched remains.
        assertEquals(1, storedMemos().size());
    }

    @Test
    public void topBarShareOffersTheMemoAsPlainText() {
        MemoEditActivity editor = openNewMemo();
        write(editor, "标题", "正文");
        tapInMenu(editor, R.id.topbar_share);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        // The share item starts a chooser wrapping an ACTION_SEND intent rather than sending
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_TITLE));
        // Only the start is checked, so the shared text may carry more after the body.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("正文"));
    }

    @Test
    public void topBarBackupWritesATextFileOrSaysItFailed() throws Exception {
        MemoEditActivity editor = openNewMemo();
        write(editor, "日记", "今天晴");
        tapInMenu(editor, R.id.topbar_backup);
        String toast = toastText();
        assertTrue(toast, toast.startsWith("成功备份至\n"));
        // The toast's text after the prefix and line break is the backup file's path.
        File backup = new File(toast.substring("成功备份至\n".length()));
        assertTrue(backup.getName().endsWith(".txt"));
        assertTrue(alnenia.app.notebook.util.StaticProvider.readFileContent(backup).contains("今天晴"));

        File blocker = new File(app.getCacheDir(), "file");
        new FileOutputStream(blocker).close();
        // The backup folder is set below an ordinary file, so mkdirs fails,
        // StaticProvider.backupMemo throws IOException and the failure toast appears.
        settings().edit().putString("path_backup", blocker.getPath() + "/memo").commit();
        tapInMenu(editor, R.id.topbar_backup);
        assertEquals("备份失败!", toastText());
    }

    @Test
    public void searchBarSelectsTheNextAndTheLastMatchAroundTheCursorOrSaysThereIsNone() {
        MemoEditActivity editor = openNewMemo();
        EditText memo = field(editor, R.id.memo_edit);
        memo.setText("abc abc abc");
        tapInMenu(editor, R.id.topbar_search);
        // The search item closes the menu and shows the search bar.
        assertFalse(menu().isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.search_layout).getVisibility());
        memo.setSelection(1);
        // With an empty search text nothing is selected and no toast is shown, so the selection
        // end stays at the cursor, 1.
        editor.findViewById(R.id.search_btn_next).performClick();
        assertNull(toastText());
        assertEquals(1, memo.getSelectionEnd());

        field(editor, R.id.search_edit).setText("abc");
        // From cursor 1 the match at 0 lies before it, so the next match is the one at 4 to 7;
        // from there the next starts at 8.
        editor.findViewById(R.id.search_btn_next).performClick();
        assertEquals(4, memo.getSelectionStart());
        assertEquals(7, memo.getSelectionEnd());
        editor.findViewById(R.id.search_btn_next).performClick();
        assertEquals(8, memo.getSelectionStart());
        // Searching backwards from 8 finds 4, then 0, and from 0 there is no earlier match, which
        // gives the toast.
        editor.findViewById(R.id.search_btn_last).performClick();
        assertEquals(4, memo.getSelectionStart());
        editor.findViewById(R.id.search_btn_last).performClick();
        assertEquals(0, memo.getSelectionStart());
        editor.findViewById(R.id.search_btn_last).performClick();
        assertEquals("在光标位置之前找不到 abc ！", toastText());
        field(editor, R.id.search_edit).setText("x");
        editor.findViewById(R.id.search_btn_next).performClick();
        assertEquals("在光标位置之后找不到 x ！", toastText());

        // While the search bar shows, the back key hides it and leaves the editor open.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, editor.findViewById(R.id.search_layout).getVisibility());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void fullScreenHidesTheMenuButtonAndLocksTheEditorUntilBack() {
        MemoEditActivity editor = openNewMemo();
        // Menu item 3 is full screen.
        tapMenuItem(editor, 3);
        assertFalse(menu().isShowing());
        int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        assertEquals(fullscreen, editor.getWindow().getAttributes().flags & fullscreen);
        assertEquals(View.GONE, editor.findViewById(R.id.menu_btn).getVisibility());
        // Full screen sets the window flag, hides the menu button and disables the text field.
        assertFalse(editor.findViewById(R.id.memo_edit).isEnabled());

        // Back first leaves full screen and restores all three, instead of closing the editor.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertEquals(0, editor.getWindow().getAttributes().flags & fullscreen);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.menu_btn).getVisibility());
        assertTrue(editor.findViewById(R.id.memo_edit).isEnabled());
    }

    @Test
    public void menuKeyOpensTheMenuAndClosesItAgain() {
        MemoEditActivity editor = openNewMemo();
        // A full down and up of the menu key opens the popup; the same key sent to the popup's
        // root view closes it.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        idle();
        assertTrue(menu().isShowing());
        View popup = menu().getContentView().getRootView();
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertFalse(menu().isShowing());
    }

    @Test
    public void textSharedOrOpenedByOtherAppsStartsANewMemo() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, "链接").putExtra(Intent.EXTRA_TEXT, "分享的文字");
        // The manifest routes shared plain text to the editor.
        assertEquals(MemoEditActivity.class.getName(),
                app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        MemoEditActivity shared = openEditor(send);
        assertEquals("链接", text(shared, R.id.title_edit));
        assertEquals("分享的文字", text(shared, R.id.memo_edit));

        File file = textFile("旅行.计划.txt", "第一天\n第二天");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");
        assertEquals(MemoEditActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        MemoEditActivity opened = openEditor(view);
        // The title is the file name without its last extension, so a name with two dots keeps the
        // first one.
        assertEquals("旅行.计划", text(opened, R.id.title_edit));
        assertEquals("第一天\n第二天", text(opened, R.id.memo_edit));

        File plain = textFile("清单", "米");
        // An edit intent with no type also opens in the editor, and a name with no dot is used
        // whole as the title.
        MemoEditActivity edited = openEditor(new Intent(Intent.ACTION_EDIT).setData(Uri.fromFile(plain)));
        assertEquals("清单", text(edited, R.id.title_edit));
        assertEquals("米", text(edited, R.id.memo_edit));
    }
}
