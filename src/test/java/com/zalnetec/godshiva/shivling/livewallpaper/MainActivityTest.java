package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertNotNull;

import host.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsWithItsLayout() {
		MainActivity activity = launch();
		assertNotNull(activity.findViewById(R.id.settings));
		assertNotNull(activity.findViewById(R.id.setas));
		assertNotNull(activity.findViewById(R.id.gridView));
		assertNotNull(activity.findViewById(R.id.adViewContainer));
	}
}
