package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import host.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private CatalogServer catalog;

	@Before
	public void startCatalog() throws Exception {
		catalog = Host.startCatalog();
	}

	@After
	public void stopCatalog() {
		catalog.stop();
	}

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void startsWithItsLayout() {
		MainActivity activity = launch();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertNotNull(activity.findViewById(R.id.settings));
		assertNotNull(activity.findViewById(R.id.setas));
		assertNotNull(activity.findViewById(R.id.gridView));
		assertNotNull(activity.findViewById(R.id.adViewContainer));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void showsA320x50dpBannerAndMakesTheInterstitial() {
		MainActivity activity = launch();
		View banner = ((RelativeLayout) activity.findViewById(R.id.adViewContainer)).getChildAt(0);
		assertTrue(banner instanceof com.google.android.gms.ads.c.b);
		assertEquals(640, banner.getWidth());
		assertEquals(100, banner.getHeight());
		assertSame(activity.interstitialAdLoader.getInterstitial(), activity.interstitialAd);
		assertNotNull(activity.interstitialAd);
	}

	@Test
	public void listsTheCatalogsOtherApps() throws Exception {
		MainActivity activity = launch();
		assertTrue(Host.waitForList(activity));
		ListView list = activity.appList;
		assertEquals(3, list.getAdapter().getCount());
		for (AppInfo app : activity.apps) {
			assertTrue(!app.packageName.equals(activity.getPackageName()));
		}
		View first = list.getChildAt(0);
		assertEquals("Flower Rain Wallpaper", ((TextView) first.findViewById(R.id.txtAppTitle)).getText().toString());
		assertEquals("Flowers falling on a calm lake", ((TextView) first.findViewById(R.id.txtAppDesc)).getText().toString());
		assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.ratingBar1)).getRating(), 0.01f);
		assertEquals(3.8f, ((RatingBar) list.getChildAt(1).findViewById(R.id.ratingBar1)).getRating(), 0.01f);
		assertEquals("Sparkle Wallpaper", activity.apps.get(2).title);
	}

	@Test
	public void tappingAnAppOpensItsStorePage() throws Exception {
		MainActivity activity = launch();
		assertTrue(Host.waitForList(activity));
		View row = activity.appList.getChildAt(1);
		row.performClick();
		assertEquals("market://details?id=com.example.peacock", nextStarted().getDataString());

		String web = "http://play.google.com/store/apps/details?id=com.example.peacock";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		row.performClick();
		assertEquals(web, nextStarted().getDataString());
	}

	@Test
	public void settingsButtonOpensTheSettings() {
		launch().findViewById(R.id.settings).performClick();
		assertEquals(SettingPrefrenceActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void setAsOpensTheWallpaperChooserWhenNoAdIsLoaded() {
		MainActivity activity = launch();
		activity.findViewById(R.id.setas).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted().getAction());
		// An ad that loads or fails after the tap finds no listener to show it or reopen the chooser.
		assertNull(ReflectionHelpers.getField(activity.interstitialAd, "listener"));
	}

	@Test
	public void shareSendsTheStoreLinkAndAppName() {
		MainActivity activity = launch();
		activity.findViewById(R.id.share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
