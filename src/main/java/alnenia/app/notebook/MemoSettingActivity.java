/*
 * Shows the memo settings screen built from an XML preference resource. Tapping the about entry
 * opens the about screen. The summaries of the backup, font and picture path entries are filled
 * with the paths read from the application's preferences manager.
 */
package alnenia.app.notebook;

import adrt.ADRTLogCatReader;

import alnenia.app.notebook.data.PreferencesManager;

import android.content.Intent;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class MemoSettingActivity extends PreferenceActivity {

	protected EditTextPreference pathBackup;
    protected EditTextPreference pathFont;
    protected EditTextPreference pathPic;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// The preference tree must be loaded before any findPreference call, or every lookup below
		// returns null and the chained calls throw.
		addPreferencesFromResource(R.xml.memo_preferences);
		findPreference("about").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				startActivity(new Intent(MemoSettingActivity.this , AboutActivity.class));
				return true;
			}
		});
		// These casts need the three keys to exist in the XML as EditTextPreference entries; any
		// other type throws ClassCastException.
		pathBackup = (EditTextPreference) findPreference("path_backup");
		pathFont = (EditTextPreference) findPreference("path_font");
		pathPic = (EditTextPreference) findPreference("path_pic");
		
		 //路径文本框变化的监听器（未注册到任何选项）
        Preference.OnPreferenceChangeListener listener = new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary(newValue.toString());
				return false;
			}
		};
		// The cast requires AlneniaNoteApplication to be the application class in the manifest.
		PreferencesManager preferences = ((AlneniaNoteApplication)getApplication()).getPreferencesManager();
		// Summaries are set once here, so they show the stored paths as of screen creation.
		pathBackup.setSummary(preferences.getBackupPath());
		pathFont.setSummary(preferences.getFontPath());
		pathPic.setSummary(preferences.getPicPath());
		
	}
}
