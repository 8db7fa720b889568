/*
 * Shows the wallpaper's preference screen and keeps the summaries of three list preferences (leaf
 * number, background and leaf color) matched to their stored values. onCreate loads the screen,
 * registers this activity as a shared-preference listener and fills each summary from the stored
 * value or its default. onDestroy unregisters the listener. Each later change to one of the three
 * keys rewrites only that key's summary.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

public class SettingPrefrenceActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

	int selectedIndex = 0;
	private boolean loaded = false;
	private ListPreference leafNumberPref, backgroundPref, leafColorPref;

	private void updateLeafNumberSummary(String leafNumber) {
		// Values other than 100, 50 and 20 leave the label empty, so the summary shows only the
		// prefix and a colon.
		String label = "";

		if (leafNumber.equals("100")) {
			label = getString(R.string.leaf_number_many);
		} else if (leafNumber.equals("50")) {
			label = getString(R.string.leaf_number_normal);
		} else if (leafNumber.equals("20")) {
			label = getString(R.string.leaf_number_few);
		}

		leafNumberPref.setSummary(getString(R.string.leaf_number_summary_prefix)
				+ ": " + label);

	}

	private void updateBackgroundSummary(String background) {
		// This summary shows the raw stored value after the falling-speed prefix, with no label
		// lookup.
		backgroundPref.setSummary(getString(R.string.leaf_falling_speed_summary_prefix)
				+ ": " + background);
	}

	private void updateLeafColorSummary(String leafColor) {
		// 0 maps to the random label and 1 to 5 map to the five flower labels; any other value
		// gives an empty label.
		String label = "";

		if (leafColor.equals("0")) {
			label = getString(R.string.leaf_color_random);
		} else if (leafColor.equals("1")) {
			label = getString(R.string.leaf_color_flower1);
		} else if (leafColor.equals("2")) {
			label = getString(R.string.leaf_color_flower2);
		} else if (leafColor.equals("3")) {
			label = getString(R.string.leaf_color_flower3);
		} else if (leafColor.equals("4")) {
			label = getString(R.string.leaf_color_flower4);
		} else if (leafColor.equals("5")) {
			label = getString(R.string.leaf_color_flower5);
		}

		leafColorPref.setSummary(getString(R.string.leaf_color_summary_prefix)
				+ ": " + label);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addPreferencesFromResource(R.xml.setting_prefrences);
		// The padding is cleared only when the layout holds a view with the standard list id.
		View list = findViewById(android.R.id.list);
		if (list != null) {
			list.setPadding(0, 0, 0, 0);
		}
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(this);
		p.registerOnSharedPreferenceChangeListener(this);

		leafNumberPref = (ListPreference) findPreference("leaf_number");
		backgroundPref = (ListPreference) findPreference("backgroundImages");
		leafColorPref = (ListPreference) findPreference("leaf_color");

		// These are the defaults used when nothing is stored yet: background 1, leaf number 100
		// and color 0.
		updateBackgroundSummary(p.getString("backgroundImages", "1"));
		updateLeafNumberSummary(p.getString("leaf_number", "100"));
		updateLeafColorSummary(p.getString("leaf_color", "0"));

	}

	@Override
	protected void onDestroy() {
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(this);
		// This pairs with the registration in onCreate, so no change events reach the activity
		// after it is destroyed.
		p.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	public boolean onPreferenceClick(Preference preference) {

		return false;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void onSharedPreferenceChanged(SharedPreferences sp,
			String changedKey) {
		// The new value is read from the ListPreference rather than from sp, and keys other than
		// these three are ignored.
		if (changedKey.equals("leaf_number")) {
			updateLeafNumberSummary(leafNumberPref.getValue());
		} else if (changedKey.equals("backgroundImages")) {
			updateBackgroundSummary(backgroundPref.getValue());
		} else if (changedKey.equals("leaf_color")) {
			updateLeafColorSummary(leafColorPref.getValue());
		}

	}

}
