/*
 * Reads the display size once in the constructor and uses it to work out how a wallpaper image is
 * scaled and placed. computeScale gives per-axis factors and centerOffset centers an image under
 * them. draw paints bitmap at the offset field, which starts at (0, 0), or fills black while
 * bitmap is null.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;
import android.view.WindowManager;

public class WallpaperRenderer {

	private Point screenSize = new Point();

	private Context context;

	public int getScreenWidth() {
		return screenSize.x;
	}

	private Resources resources;

	private Point offset = new Point(0, 0);

	public WallpaperRenderer(Context context, Resources rs) {
		this.context = context;
		this.resources = rs;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenSize.x = display.getWidth();
		screenSize.y = display.getHeight();
	}

	public Point centerOffset(PointF scale, int wallpaperWidth,
			int wallpaperHeight) {
		Point offset = new Point();
		// For example, a 2160-wide image at scale 0.5 on a 1080 screen gives x 0, and an 800-wide
		// image at scale 1 gives 140.
		offset.x = (int) ((screenSize.x - wallpaperWidth * scale.x) / 2);
		offset.y = (int) ((screenSize.y - wallpaperHeight * scale.y) / 2);
		return offset;
	}

	/**
	 * Stretch to screen fits each axis on its own. Any other mode only shrinks an axis and leaves
	 * (1, 1) when the image fits.
	 */
	public PointF computeScale(String scaleMode, int width, int height) {
		PointF scale = new PointF(1, 1);
		if (scaleMode.equals("Stretch to screen")) {

			scale.x = getScreenWidth() / (width * 1.0f);
			scale.y = getScreenHeight() / (height * 1.0f);
		} else {
			boolean xTooBig = getScreenWidth() < width;
			boolean yTooBig = getScreenHeight() < height;

			// When both axes are too big, only the axis with the larger integer ratio shrinks. For
			// example, on a 1080x1920 screen a 3240x3840 image gives ratios 3 and 2, so x becomes
			// 1/3 and y stays 1.
			if (xTooBig && yTooBig) {
				// integer ratios of wallpaper size to screen size
				if (width / getScreenWidth() > height / getScreenHeight()) {
					scale.x = getScreenWidth() / (width * 1.0f);
					scale.y = 1;
				} else {
					scale.x = 1;
					scale.y = getScreenHeight() / (height * 1.0f);
				}
			} else if (xTooBig) {
				scale.x = getScreenWidth() / (width * 1.0f);
				scale.y = 1;
			} else if (yTooBig) {
				scale.x = 1;
				scale.y = getScreenHeight() / (height * 1.0f);
			}
		}
		return scale;
	}

	private Bitmap bitmap;

	public void draw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, offset.x, offset.y, null);
		} else {
			canvas.drawColor(Color.BLACK);
		}
	}

	public int getScreenHeight() {
		return screenSize.y;
	}
}
