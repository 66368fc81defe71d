/*
 * Shows the preferences defined in the settings XML resource; the game screen reads the saved
 * values back when it returns.
 */
package com.jalmelio.pokerlibrary.main;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import com.jalmelio.pokerlibrary.R;

public class SettingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
