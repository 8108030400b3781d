/*
 * Checks that the settings screen shows the stored folder paths and that its list-layout, sort and
 * title-visibility choices take effect. The list must apply them when it comes back to the
 * foreground, a fresh launch must apply them, and so must a new editor. It also follows the about
 * entry to its page. Settings are reached from the list's newmemo view, from a long press on the
 * editor's menu button, or by a direct intent. openSettings first asserts that each started intent
 * targets MemoSettingActivity and then builds that activity from the same intent.
 */
package alnenia.app.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alnenia.app.notebook.data.PreferencesManager;
import alnenia.app.notebook.instance.Memo;
import alnenia.app.notebook.util.MemoManager;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppHarness {

    /**
     * Builds a fresh row for the position through the adapter and reads its title text.
     */
    private static String title(ListView list, int position) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Building from the started intent itself, rather than a new one, keeps any extras the caller
     * put on it.
     */
    private MemoSettingActivity openSettings(Intent started) {
        assertEquals(MemoSettingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MemoSettingActivity.class, started).setup().get();
    }

    @Test
    public void settingsChangeTheListAndTheEditorAndShowThePaths() {
        MemoManager memos = new MemoManager(app);
        memos.insertMemo(new Memo("older", "", 1, 30));
        memos.insertMemo(new Memo("newer", "", 2, 10));
        // A controller is kept, rather than only the activity, so the test can later drive this
        // same list through its lifecycle.
        ActivityController<MemoListActivity> controller = startList();
        controller.get().findViewById(R.id.newmemo).performClick();
        MemoSettingActivity settings = openSettings(shadowOf(controller.get()).getNextStartedActivity());

        PreferencesManager paths = app.getPreferencesManager();
        // Each path preference's summary must equal the matching path from PreferencesManager.
        assertEquals(paths.getBackupPath(), settings.findPreference("path_backup").getSummary());
        assertEquals(paths.getFontPath(), settings.findPreference("path_font").getSummary());
        assertEquals(paths.getPicPath(), settings.findPreference("path_pic").getSummary());

        ((ListPreference) settings.findPreference("list_layout_mode")).setValue("2");
        ((ListPreference) settings.findPreference("list_sort_mode")).setValue("3");
        ((CheckBoxPreference) settings.findPreference("memo_title_visibility")).setChecked(false);
        // No relaunch happens here, so the checks below require the list to apply the changed
        // settings when it comes back to the foreground.
        controller.pause().stop().restart().resume();
        ListView list = (ListView) controller.get().findViewById(R.id.memo_list);
        View item = list.getAdapter().getView(0, null, list);
        // Layout mode 2 hides both the date and the summary of each row.
        assertEquals(View.GONE, item.findViewById(R.id.date).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.summary).getVisibility());
        // Sort mode 3 is checked on a fresh launch: older (third Memo argument 1) comes before
        // newer (2), as with mode 3 in MemoListTest.
        ListView relaunched = (ListView) launchList().findViewById(R.id.memo_list);
        assertEquals("older", title(relaunched, 0));
        assertEquals("newer", title(relaunched, 1));

        MemoEditActivity editor = openNewMemo();
        // With the title box unchecked, the editor hides the title field but still shows the date.
        assertEquals(View.GONE, editor.findViewById(R.id.title_edit).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.memo_date).getVisibility());
        // A long press on the menu button must start settings; openSettings asserts the target.
        editor.findViewById(R.id.menu_btn).performLongClick();
        openSettings(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aboutFromSettingsShowsVersionAuthorAndCopyright() {
        MemoSettingActivity settings = openSettings(new Intent(app, MemoSettingActivity.class));
        Preference about = settings.findPreference("about");
        // The click listener is called directly instead of clicking a row of the preference list.
        about.getOnPreferenceClickListener().onPreferenceClick(about);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        String text = ((TextView) activity.findViewById(R.id.about_text)).getText().toString();
        // The about text must begin with the version line followed by the author line.
        assertTrue(text, text.startsWith("当前版本：1.0\n\n作者：Quillbyte"));
        assertTrue(((TextView) activity.findViewById(R.id.copyright)).getText().toString().contains("Copyright ©"));
    }
}
