/*
 * Exercises the memo list screen: first-launch seeding, choosing rows by long press and taps,
 * deleting the chosen rows, and the order that each sort mode of MemoManager gives. Rows are built
 * through the adapter instead of read from the laid-out list, so each check sees the adapter's
 * current state. Taps go through ListView.performItemClick, so they take the same item-click path
 * a touch would. Each test starts from a list launched by AppHarness and reads stored memos back
 * through storedMemos().
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.util.MemoManager;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class MemoListTest extends AppHarness {

    /**
     * Reads the text of a TextView child; it fails with a ClassCastException if the id names some
     * other kind of view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A null convertView makes the adapter build a fresh row on every call, so this row is a copy
     * and not the view shown in the list.
     */
    private static View item(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(item(list, position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void firstLaunchSeedsTheTwoSampleMemosOnceAndListsThem() {
        MemoListActivity activity = launchList();
        ListView list = (ListView) activity.findViewById(R.id.memo_list);
        assertEquals("共有2条笔记", text(activity.getWindow().getDecorView(), R.id.memo_header));
        assertEquals(2, list.getCount());
        for (int i = 0; i < 2; i++) {
            View item = item(list, i);
            String summary = text(item, R.id.summary);
            // The test does not fix the order of the two sample memos, so each position may hold
            // either one.
            if (text(item, R.id.title).equals("为啥要用Quillbyte"))
                assertTrue(summary, summary.startsWith("这是一个简单的记事本。\n在列表里"));
            else
                assertTrue(summary, text(item, R.id.title).equals("小Quillbyte也有话想说") && summary.startsWith("你好！"));
            // Requires a four-digit year, then two-digit month, day, hour and minute.
            assertTrue(text(item, R.id.date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }

        // A second launch must not seed again, so the store still holds exactly two memos.
        launchList();
        assertEquals(2, storedMemos().size());
    }

    @Test
    public void longPressChoosesTapsToggleAndTheControlButtonDeletesTheChosen() {
        launchList();
        new MemoManager(app).insertMemo(new Memo("third", "body", 3, 3));
        // Relaunching is what makes the list pick up the memo inserted through MemoManager.
        MemoListActivity activity = launchList();
        ListView list = (ListView) activity.findViewById(R.id.memo_list);
        TextView header = (TextView) activity.findViewById(R.id.memo_header);
        TextView control = (TextView) activity.findViewById(R.id.add_delete_btn);

        // A long press on row 0 enters choose mode with that row already chosen.
        list.getOnItemLongClickListener().onItemLongClick(list, item(list, 0), 0, list.getItemIdAtPosition(0));
        assertEquals("选择1条笔记", header.getText().toString());
        assertEquals("删除", control.getText().toString());
        assertEquals(0x60ffffff, ((android.graphics.drawable.ColorDrawable) item(list, 0).getBackground()).getColor());
        // While in choose mode, a tap toggles the row, so tapping row 1 twice leaves the count
        // where it started.
        tap(list, 1);
        assertEquals("选择2条笔记", header.getText().toString());
        tap(list, 1);
        assertEquals("选择1条笔记", header.getText().toString());
        // Unchoosing the last chosen row leaves choose mode, and the header and control button
        // return to their normal text.
        tap(list, 0);
        assertEquals("共有3条笔记", header.getText().toString());
        assertEquals("新建笔记", control.getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, item(list, 0), 0, list.getItemIdAtPosition(0));
        // In choose mode, back leaves choose mode instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("共有3条笔记", header.getText().toString());

        // Row 1 is left unchosen, so its id must be the one memo still stored after rows 0 and 2
        // are deleted (3 - 2 = 1).
        long kept = list.getItemIdAtPosition(1);
        list.getOnItemLongClickListener().onItemLongClick(list, item(list, 0), 0, list.getItemIdAtPosition(0));
        tap(list, 2);
        control.performClick();
        assertEquals("已删除2条笔记", toastText());
        assertEquals("共有1条笔记", header.getText().toString());
        assertEquals(1, storedMemos().size());
        assertEquals(kept, storedMemos().get(0).getId());
    }

    @Test
    public void memoListComesInEachSortOrderOfTheSettings() {
        MemoManager manager = new MemoManager(app).open();
        manager.insertMemo(new Memo("a", "", 1, 30));
        manager.insertMemo(new Memo("b", "", 2, 10));
        manager.insertMemo(new Memo("c", "", 3, 20));
        // Each expected string is checked against the fourth Memo argument (a 30, b 10, c 20) and
        // the third (1, 2, 3). Mode 0 gives acb, the fourth argument descending. Mode 1 gives bca,
        // the fourth ascending. Mode 2 gives cba, the third descending. Mode 3 gives abc, the
        // third ascending.
        String[] expected = { "acb", "bca", "cba", "abc" };
        for (int mode = 0; mode < expected.length; mode++) {
            StringBuilder titles = new StringBuilder();
            for (Memo memo : manager.getMemoList(mode))
                titles.append(memo.getTitle());
            assertEquals(expected[mode], titles.toString());
        }
    }
}
