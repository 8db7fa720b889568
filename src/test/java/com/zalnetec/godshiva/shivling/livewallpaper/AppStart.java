package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import host.CatalogServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start, run with "mvn test -Dtest=AppStart": the launcher screen against the catalog
 * replacement, then the live wallpaper; writes target/screens/main.png and wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		CatalogServer server = Host.startCatalog();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			if (!Host.waitForList(activity)) {
				throw new AssertionError("The app list did not show.");
			}
			System.out.println("Other apps listed:");
			for (AppInfo app : activity.apps) {
				System.out.println("  " + app.title + " (" + app.packageName + ")");
			}
			// Lets Picasso's fade-in finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			save(activity.getWindow().getDecorView(), "main.png");
		} finally {
			server.stop();
		}

		LiveWallpaperServiceCustomWallpaper.LiveWallpaperEngine engine = Host.startEngine();
		Bitmap screen = Host.screenBitmap();
		Canvas canvas = new Canvas(screen);
		for (int frame = 0; frame < 400; frame++) {
			engine.drawMovie(canvas);
			ReflectionHelpers.callInstanceMethod(engine, "drawFrame", ClassParameter.from(Canvas.class, canvas));
		}
		write(screen, "wallpaper.png");
	}

	private static void save(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		write(bitmap, name);
	}

	private static void write(Bitmap bitmap, String name) throws Exception {
		File file = new File("target/screens", name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
