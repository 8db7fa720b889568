package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private LiveWallpaperServiceCustomWallpaper.LiveWallpaperEngine engine;
	private Bitmap screen;
	private Canvas canvas;

	private static void setting(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	private void start() {
		engine = Host.startEngine();
		screen = Host.screenBitmap();
		canvas = new Canvas(screen);
	}

	/** Draws frames as the engine's redraw loop does. */
	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			engine.drawMovie(canvas);
			ReflectionHelpers.callInstanceMethod(engine, "drawFrame", ClassParameter.from(Canvas.class, canvas));
		}
	}

	private <T> T field(String name) {
		return ReflectionHelpers.getField(engine, name);
	}

	private void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void drawsTheChosenBackgroundAndFallingItems() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(R.xml.wallpaper, app.getPackageManager().getServiceInfo(new ComponentName(app,
				LiveWallpaperServiceCustomWallpaper.class), PackageManager.GET_META_DATA).metaData.getInt("android.service.wallpaper"));
		setting("backgroundImages", "2");
		setting("leaf_number", "20");
		setting("leaf_color", "3");
		start();
		frames(1);
		assertEquals(0xFF1B5E20, screen.getPixel(1, 1));
		List<LeafParticle> items = field("petals");
		assertEquals(1, items.size());
		frames(9);
		assertEquals(1, items.size());
		frames(290);
		assertEquals(30, items.size());
		assertTrue(items.get(19).getY() > 0);
		assertEquals(-items.get(25).getBitmap().getHeight(), items.get(25).getY(), 0f);
		for (LeafParticle item : items) {
			Bitmap bitmap = item.getBitmap();
			assertEquals(0xFFF44336, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
		}
	}

	@Test
	public void eachTouchSendsTwoSparklesFromItsPointReusingIdleOnes() {
		start();
		List<Orbiter> active = field("activeParticles");
		List<Orbiter> idle = field("idleParticles");
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(2, active.size());
		Orbiter first = active.get(0);
		for (int i = 0; i < 1400 && !active.isEmpty(); i++) {
			frames(1);
		}
		assertEquals(2, idle.size());
		touch(MotionEvent.ACTION_MOVE, 50, 60);
		assertEquals(0, idle.size());
		assertEquals(2, active.size());
		assertTrue(active.contains(first));
		assertEquals(50, first.x);
		assertEquals(60, first.y);
	}

	@Test
	@Config(qualifiers = "w400dp-h900dp-xhdpi")
	public void sparklesStayWhileOnATallScreen() {
		start();
		touch(MotionEvent.ACTION_DOWN, 400, 1700);
		frames(1);
		assertEquals(2, this.<List<Orbiter>>field("activeParticles").size());
	}

	@Test
	public void itemsNearTheLastTouchDownArePushedAwayThenFallAgain() {
		start();
		frames(60);
		LeafParticle item = this.<List<LeafParticle>>field("petals").get(0);
		float x = item.getX() + item.getBitmap().getWidth() / 2f + 10;
		float y = item.getY() + item.getBitmap().getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		assertTrue(item.isSettled());
		float before = item.getX();
		frames(1);
		assertEquals(before - 8, item.getX(), 0.01f);
		frames(19);
		assertFalse(item.isSettled());
		float top = item.getY();
		frames(1);
		assertTrue(item.getY() > top);
	}

	@Test
	public void followsSettingsWhileRunning() {
		start();
		frames(261);
		assertEquals(0xFF1A237E, screen.getPixel(1, 1));
		setting("backgroundImages", "3");
		frames(1);
		assertEquals(0xFF4A148C, screen.getPixel(1, 1));

		List<LeafParticle> items = field("petals");
		setting("leaf_number", "20");
		float drawnY = items.get(19).getY();
		float hiddenY = items.get(20).getY();
		frames(1);
		assertTrue(items.get(19).getY() != drawnY);
		assertEquals(hiddenY, items.get(20).getY(), 0f);

		setting("leaf_color", "5");
		assertEquals(0, items.size());
	}
}
