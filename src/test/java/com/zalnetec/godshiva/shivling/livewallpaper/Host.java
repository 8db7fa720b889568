package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.internal.os.HandlerCaller;

import com.zalnetec.godshiva.shivling.network.AppListApi;

import host.CatalogServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: the catalog replacement on 127.0.0.1, and waiting on the main looper. */
final class Host {

	/** Starts the catalog replacement and points the app's list and icon addresses at it. */
	static CatalogServer startCatalog() throws Exception {
		CatalogServer server = new CatalogServer(new File("stubs/host/catalog"));
		AppListApi.LIST_URL = server.url() + "webservice.php/?action=getOtherAppList";
		AppListApi.ICON_BASE_URL = server.url() + "AppIcon/";
		return server;
	}

	/**
	 * Creates the wallpaper service and its engine as the system does: the service's onCreate,
	 * onCreateEngine, the message caller that attaching gives an engine, then the engine's onCreate.
	 */
	static LiveWallpaperServiceCustomWallpaper.LiveWallpaperEngine startEngine() {
		LiveWallpaperServiceCustomWallpaper service = Robolectric.setupService(LiveWallpaperServiceCustomWallpaper.class);
		LiveWallpaperServiceCustomWallpaper.LiveWallpaperEngine engine =
				(LiveWallpaperServiceCustomWallpaper.LiveWallpaperEngine) service.onCreateEngine();
		ReflectionHelpers.setField(engine, "mCaller",
				new HandlerCaller(service, Looper.getMainLooper(), message -> { }, true));
		engine.onCreate(engine.getSurfaceHolder());
		return engine;
	}

	/** A bitmap of the screen's size, as the wallpaper's surface would be. */
	static Bitmap screenBitmap() {
		DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
	}

	/** Waits until MainActivity's list shows a row for each app, the last with its icon. */
	static boolean waitForList(MainActivity activity) throws InterruptedException {
		ListView list = activity.appList;
		return waitUntil(() -> list.getAdapter() != null
				&& list.getChildCount() == list.getAdapter().getCount()
				&& ((ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.imgAppIcon))
						.getDrawable() != null, 20000);
	}

	/** Runs the main looper (Volley and Picasso deliver there) until done, for at most the given time. */
	static boolean waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		return true;
	}
}
