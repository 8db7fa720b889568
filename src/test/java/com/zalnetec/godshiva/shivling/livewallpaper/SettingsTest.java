package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	private static ListPreference find(SettingPrefrenceActivity activity, String key) {
		return (ListPreference) activity.findPreference(key);
	}

	@Test
	public void summariesShowTheStoredChoicesAndFollowChanges() {
		SettingPrefrenceActivity activity = Robolectric.buildActivity(SettingPrefrenceActivity.class).setup().get();
		ListPreference number = find(activity, "leaf_number");
		ListPreference background = find(activity, "backgroundImages");
		ListPreference color = find(activity, "leaf_color");
		assertEquals("Items: Many", number.getSummary());
		assertEquals("Background: 1", background.getSummary());
		assertEquals("Item: Random", color.getSummary());
		assertEquals(3, number.getEntries().length);
		assertEquals(3, background.getEntryValues().length);
		assertEquals(6, color.getEntries().length);

		number.setValue("20");
		background.setValue("3");
		color.setValue("4");
		assertEquals("Items: Few", number.getSummary());
		assertEquals("Background: 3", background.getSummary());
		assertEquals("Item: Flower 4", color.getSummary());
	}

	@Test
	public void anUnknownStoredValueLeavesTheLabelEmpty() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("leaf_number", "7").putString("leaf_color", "9").commit();
		SettingPrefrenceActivity activity = Robolectric.buildActivity(SettingPrefrenceActivity.class).setup().get();
		assertEquals("Items: ", find(activity, "leaf_number").getSummary());
		assertEquals("Item: ", find(activity, "leaf_color").getSummary());
	}
}
