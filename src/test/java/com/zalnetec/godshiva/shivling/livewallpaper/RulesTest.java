package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper's rules, on Robolectric's 320x470 screen. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static LeafParticle leaf() {
		return new LeafParticle(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), 320, 470);
	}

	@Test
	public void scaleStretchesOrOnlyShrinksAndCentres() {
		Application app = RuntimeEnvironment.getApplication();
		WallpaperRenderer renderer = new WallpaperRenderer(app, app.getResources());
		assertEquals(new PointF(2, 2), renderer.computeScale("Stretch to screen", 160, 235));
		assertEquals(new PointF(1, 1), renderer.computeScale("Best fit", 160, 235));
		assertEquals(new PointF(0.5f, 1), renderer.computeScale("Best fit", 640, 470));
		assertEquals(new PointF(0.25f, 1), renderer.computeScale("Best fit", 1280, 940));
		assertEquals(new PointF(1, 0.25f), renderer.computeScale("Best fit", 640, 1880));
		assertEquals(new Point(110, 200), renderer.centerOffset(new PointF(1, 1), 100, 70));
		assertEquals(new Point(-160, 0), renderer.centerOffset(new PointF(0.5f, 1), 1280, 470));
	}

	@Test
	public void leafWrapsToTheTopPastTheBottom() {
		LeafParticle leaf = leaf();
		float lowest = leaf.getY();
		for (int i = 0; i < 1000 && leaf.getY() >= lowest; i++) {
			lowest = leaf.getY();
			leaf.advance(true);
		}
		assertTrue(lowest >= 470);
		assertEquals(-leaf.getBitmap().getHeight(), leaf.getY(), 0f);
		assertEquals(320 / 3 + 320 / 12, leaf.getX(), 0f);
	}

	@Test
	public void pushDecaysThenClearsSettled() {
		LeafParticle leaf = leaf();
		leaf.setSettled(true);
		float x = leaf.getX();
		leaf.pushAway(x + 100, 300);
		assertEquals(x - 8, leaf.getX(), 0.001f);
		for (int i = 0; i < 18; i++) {
			leaf.pushAway(x + 100, 300);
		}
		assertTrue(leaf.isSettled());
		leaf.pushAway(x + 100, 300);
		assertFalse(leaf.isSettled());
	}

	@Test
	public void orbiterMovesOutwardFromWhereItWasReset() {
		Orbiter orbiter = new Orbiter(100, 100);
		for (int i = 0; i < 10; i++) {
			orbiter.advance();
		}
		assertEquals(20, Math.hypot(orbiter.x - 100, orbiter.y - 100), 1.5);
		orbiter.reset(5, 7, 225);
		orbiter.advance();
		assertEquals(2, Math.hypot(orbiter.x - 5, orbiter.y - 7), 1.5);
	}
}
