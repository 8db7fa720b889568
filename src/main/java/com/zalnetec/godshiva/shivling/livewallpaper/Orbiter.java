package com.zalnetec.godshiva.shivling.livewallpaper;

import java.util.Random;

public class Orbiter {
	private int originX;
	private int originY;
	public int x;
	public int y;
	public int distance = 0;
	private double cAngle;
	private double sAngle;
	public int kind;

	/**
	 * The direction is one of 400 even steps around the circle. Once this constructor ends, cAngle
	 * holds the cosine, not the angle.
	 */
	public Orbiter(int centerX, int centerY) {
		reset(centerX, centerY, 225);
		cAngle = Math.PI
				* 2
				* ((double) (new Random().nextInt(400)) / 400);
		sAngle = Math.sin(cAngle);
		cAngle = Math.cos(cAngle);
		kind = new Random().nextInt(3);
	}

	synchronized public void advance() {
		// Moves 2 pixels outward per call along the fixed direction.
		distance = distance + 2;
		x = (int) (originX + distance * cAngle);
		y = (int) (originY + distance * sAngle);
	}

	public void reset(int x1, int y1, int radius) {
		distance = 0;
		x = x1;
		originX = x1;
		y = y1;
		originY = y1;
	}
}
