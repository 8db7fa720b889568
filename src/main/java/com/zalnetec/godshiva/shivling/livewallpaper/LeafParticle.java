package com.zalnetec.godshiva.shivling.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * A leaf that falls from a fixed column and wraps to the top once it passes bottomLimit.
 */
public class LeafParticle {

	private Bitmap bitmap;
	private int scaledWidth;
	private int scaledHeight;
	private int bottomLimit;
	private float startX;
	private float x;
	private float y;
	private float moveStep;
	private float fallSpeed;
	private int rotation = 0;
	private boolean settled;
	private float sway;

	public LeafParticle(Bitmap leaf, int screenWidth, int screenHeight) {
		Random generator = new Random();
		// Falls 1 to just under 4 pixels per advance.
		fallSpeed = 1 + generator.nextFloat() * 3;
		float sizeFactor = generator.nextFloat() * 0.5f;

		// sizeFactor lies in [0, 0.5). Near-zero values are raised to 0.1.
		if (sizeFactor <= 0.01) {
			sizeFactor = 0.1f;
		}
		
		scaledWidth = (int) (sizeFactor * leaf.getWidth());
		scaledHeight = (int) (sizeFactor * leaf.getHeight());
		// Small sources can scale to 0 pixels, e.g. 8 px at 0.1 gives 0. In that case, fall back
		// to a quarter of the size.
		if(scaledWidth == 0 || scaledHeight ==0){
			scaledWidth = leaf.getWidth() / 4;
			scaledHeight = leaf.getHeight() / 4;
		}
		bitmap = Bitmap.createScaledBitmap(leaf, scaledWidth,
				scaledHeight, true);

		// Integer division: a width of 1080 gives 360 + 90 = 450.
		startX = screenWidth / 3 + screenWidth / 12;
		x = startX;
		y = -bitmap.getHeight(); // start off screen
		bottomLimit = screenHeight + leaf.getHeight(); // must go past the bottom
														// by the unscaled leaf
														// height before reset
														// to the top
		moveStep = 8; // how many pixels it moves per push away from a point

		settled = false;

		// The result lies in [-1.5, 1.5), so a leaf drifts either way.
		sway = (generator.nextFloat() * 3); // added to x to shift it to the
											// left and right while falling
		if (sway >= 1.5f) {
			sway = sway - 3;
		}
	}

	// moves the particle away from the given point with a decaying step
	public void pushAway(float pointX, float pointY) {
		float centerY = y + bitmap.getHeight() / 2.0f;
		if (x + bitmap.getWidth() / 2.0f <= pointX) {
			x -= moveStep;
			if (centerY <= pointY) {
				y -= moveStep;
			} else {
				y += moveStep;
			}
		} else {
			x += moveStep;
			if (centerY <= pointY) {
				y -= moveStep;
			} else {
				y += moveStep;
			}
		}
		// The step decays 8, 7.2, 6.48... It drops below 1 after 20 calls, then resets to 8 and
		// clears settled.
		moveStep = (float) (moveStep * 0.9);
		if (moveStep < 1.0) {
			moveStep = 8;
			settled = false;
		}
	}

	public void advance(boolean isLeft) {
		y += fallSpeed;
		x += sway;
		rotation -= 1;
		if (y >= bottomLimit) {
			y = -bitmap.getHeight();
			x = startX;
		}
	}

	public void draw(Canvas c, Paint p) {
		Matrix m = new Matrix();
		float centerX = x + (bitmap.getWidth() / 2);
		float centerY = y + (bitmap.getHeight() / 2);
		// Rotates about the bitmap center: shift the center to the origin, rotate, then shift
		// back.
		m.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
		m.postRotate(rotation);
		m.postTranslate(centerX, centerY);

		c.drawBitmap(bitmap, m, null);
	}

	public boolean isSettled() {
		return settled;
	}

	public void setSettled(boolean settled) {
		this.settled = settled;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

}
