/*
 * A live wallpaper service whose engine redraws every 40 ms while visible. Each frame draws a
 * background movie decoded from a raw resource and scaled by a renderer, then falling petals and
 * touch-spawned orbiters on the unscaled canvas. The background is chosen by the service field
 * backgroundImage, read in the service's onCreate and updated on preference change. Petal count
 * and image come from preferences as well. The redraw loop runs on a static handler: each frame
 * reposts itself, and hiding or destroying the engine removes it.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Wallpaper service that draws an animated background with falling leaf particles and orbiter particles on touch.
 * 
 */
public class LiveWallpaperServiceCustomWallpaper extends WallpaperService
{

	/**** Update the wallpaper with the paricles using wallpaper engine (redered in the surface view) */
	class LiveWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnGestureListener

	{
		/**
		 * Orbiters that are advanced and drawn each frame; ones that leave the screen move to
		 * idleParticles so onTouchEvent can reuse them.
		 */
		private ArrayList<Orbiter>			activeParticles			= new ArrayList<Orbiter>();
		private ArrayList<Orbiter>			idleParticles				= new ArrayList<Orbiter>();
		/**
		 * Created in onCreate; it grows by one petal every tenth frame up to 101 entries and is
		 * emptied when leaf_color changes.
		 */
		private ArrayList<LeafParticle>		petals;
		/**
		 * Starts at -1, so the first frame sees 0 and adds a petal at once. Because 10000 is a
		 * multiple of 10, wrapping to 0 keeps the every-tenth spacing.
		 */
		private int							frameCounter;
		boolean								started;
		private Bitmap[]					particleBitmaps			= new Bitmap[4];
		private Random						random;
		private GestureDetector				gestureDetector;
		private String						leafColor;
		/**
		 * Caps how many petals are advanced, drawn and hit-tested; the list itself may hold more.
		 */
		private int							leafCount;
		private float						touchX;
		private float						touchY;
		private Paint						paint;

		private Movie						movie;
		private int							movieDuration;
		private int							movieHeight;
		private int							movieWidth;
		/**
		 * -1 means the movie was just loaded and its clock must restart.
		 */
		private int							movieTime;
		private long						startTime;
		private Runnable					redrawRunnable;
		private Bitmap						omBitmap;
		private Bitmap						object1Bitmap;
		private Bitmap						object3Bitmap;
		private Bitmap						flower4Bitmap;
		private Bitmap						flower5Bitmap;
		private String						scaleMode;
		private WallpaperRenderer			scaler;

		public LiveWallpaperEngine()
		{

			loadBackgroundMovie();

		}

		private void drawFrame(Canvas canvas)
		{

			frameCounter = frameCounter + 1;
			if (frameCounter >= 10000)
			{
				frameCounter = 0;
			}

			// Add a new particle every tenth frame
			if (frameCounter % 10 == 0)
			{
				// The limit is 101, so leafCount values above that draw at most 101 petals.
				if (petals.size() < 100 + 1)
				{
					Bitmap bitmap = omBitmap;
					// "0" picks one of five bitmaps at random, since nextInt(5) + 1 gives 1 to 5.
					// Any unmatched value keeps the omBitmap default.
					if (leafColor.equals("0"))
					{
						switch (random.nextInt(5) + 1)
						{
							case 1:
								bitmap = omBitmap;
								break;

							case 2:
								bitmap = object1Bitmap;
								break;
							case 3:
								bitmap = object3Bitmap;
								break;
							case 4:
								bitmap = flower4Bitmap;
								break;
							case 5:
								bitmap = flower5Bitmap;
								break;

						}
					}
					else if (leafColor.equals("1"))
					{
						bitmap = omBitmap;
					}
					else if (leafColor.equals("2"))
					{
						bitmap = object1Bitmap;
					}
					else if (leafColor.equals("3"))
					{
						bitmap = object3Bitmap;
					}
					else if (leafColor.equals("4"))
					{
						bitmap = flower4Bitmap;
					}
					else if (leafColor.equals("5"))
					{
						bitmap = flower5Bitmap;
					}

					LeafParticle petal = new LeafParticle(bitmap, scaler.getScreenWidth(), scaler.getScreenHeight());

					petals.add(petal);

				}
			}

			try
			{

                synchronized (activeParticles)
                {
                    for (int i = 0; i < activeParticles.size(); i++)
                    {
                        Orbiter p = activeParticles.get(i);
                        p.advance();
                        canvas.drawBitmap(particleBitmaps[p.kind], p.x - 10, p.y - 10, paint);
                        // Bounds come from the renderer's screen size, not from the canvas.
                        if (p.x < 0 || p.x > scaler.getScreenWidth() || p.y < 0 || p.y > scaler.getScreenHeight())
                        {
                            idleParticles.add(activeParticles.remove(i));
                            // Removing shifts later items down one slot. Stepping i back keeps the
                            // item moved into slot i from being skipped, e.g. removing index 2 of
                            // 5 brings the old index 3 into slot 2.
                            i--;
                        }
                    }

                }

			// Only the first leafCount petals move and draw; with 50 set and 101 stored, 51 stay
			// frozen and unseen.
			int length = Math.min(leafCount, petals.size());

			for (int i = 0; i < length; i++)
			{
				LeafParticle petal = petals.get(i);
				// Settled petals are pushed away from the last touch point, and the rest keep falling.
				if (petal.isSettled())
				{
					petal.pushAway(touchX, touchY);
				}
				else
				{
					petal.advance(true);
				}

				petal.draw(canvas, paint);

			}

			}
			catch (Exception e)
			{

			}

		}

		
		void updateMovieTime()
		{
			// -1 marks a freshly loaded movie, which restarts the clock at time 0. Otherwise the
			// time is elapsed ms modulo movieDuration; for example, 2500 ms with a duration of 1000
			// gives 500.
			if (movieTime != -1)
			{
				movieTime = (int) ((SystemClock.uptimeMillis() - startTime) % movieDuration);
			}
			else
			{
				movieTime = 0;
				startTime = SystemClock.uptimeMillis();

			}

		}

		/* Update the image according to the current time frame */
		void drawMovie(Canvas canvas)
		{
			scaler.draw(canvas);
			// save/restore brackets the scale so the particles drawn afterwards in drawFrame use
			// unscaled screen coordinates.
			canvas.save();
			PointF pos = scaler.computeScale(scaleMode, movieWidth, movieHeight);
			canvas.scale(pos.x, pos.y);
			movie.setTime(movieTime);
			Point p = scaler.centerOffset(pos, movieWidth, movieHeight);
			movie.draw(canvas, p.x, p.y);
			canvas.restore();

		}

		public void loadBackgroundMovie()
		{
			// Runs from the engine constructor and on each backgroundImages change, and rebuilds
			// the renderer every time.
			scaleMode = "Stretch to screen";

			started = true;

			scaler = new WallpaperRenderer(LiveWallpaperServiceCustomWallpaper.this.getApplicationContext(),
					LiveWallpaperServiceCustomWallpaper.this.getResources());

			InputStream is = null;
			// Values other than 1 to 3 open no stream, so movie, size and runnable keep their
			// earlier values.
			if (backgroundImage == 1)
			{
				is = getResources().openRawResource(R.raw.image0);
			}
			else if (backgroundImage == 2)
			{
				is = getResources().openRawResource(R.raw.image1);
			}
			else if (backgroundImage == 3)
			{
				is = getResources().openRawResource(R.raw.image2);
			}

			if (is != null)
			{
				movie = Movie.decodeStream(is);
				try
				{
					is.close();
				}
				catch (IOException e)
				{
				}
				// A still picture has duration 0; 1 keeps its time at 0.
				movieDuration = Math.max(movie.duration(), 1);
				movieWidth = movie.width();
				movieHeight = movie.height();
				// Makes the next updateMovieTime start the animation from time 0.
				movieTime = -1;

				redrawRunnable = new FrameRunnable();

			}

		}

		// Draws the next frame when posted to the handler
		class FrameRunnable implements Runnable
		{
			@Override
			public void run()
			{
				drawNextFrame();
			}
		}

		void drawNextFrame()
		{
			updateMovieTime();
			SurfaceHolder holder = getSurfaceHolder();

			try
			{
				// lockCanvas returns null when the surface is not ready; the frame is then
				// skipped, but the next one is still scheduled.
				Canvas c = holder.lockCanvas();

				if (c != null)
				{
					drawMovie(c);
					drawFrame(c);
				}
				if (c != null)
				{
					holder.unlockCanvasAndPost(c);
				}
				// Clearing any pending post first keeps a single frame queued, even when offset,
				// surface or visibility callbacks also call this method.
				handler.removeCallbacks(redrawRunnable);

				// Request another frame draw be called for the next frame time
				if (isVisible())
				{
					// A 40 ms delay gives at most about 25 frames per second.
					handler.postDelayed(redrawRunnable, 40);
				}

			}
			catch (Throwable t)
			{
				// Drawing errors are ignored
			}

		}

		/* Load the preferences and bitmaps when the engine is created */
		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			// Stores into the service's shared preferences field, which onDestroy uses to
			// unregister.
			preferences = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperServiceCustomWallpaper.this);

			// Keep notifying us for changes...
			preferences.registerOnSharedPreferenceChangeListener(this);

			// parseInt throws NumberFormatException if the stored value is not an integer.
			leafCount = Integer.parseInt(preferences.getString("leaf_number", "100"));

			leafColor = preferences.getString("leaf_color", "0");

			petals = new ArrayList<LeafParticle>();

			omBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.om);
			object1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.object1);

			object3Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.object3);

			flower4Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_4);

			flower5Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_5);

			particleBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.one);
			particleBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.durgamatha_sparkle2);
			particleBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.three);
			particleBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.two);

			paint = new Paint();
			paint.setAntiAlias(true);

			frameCounter = -1;
			random = new Random();

			// Only onDown does work; it records the down point for the petal logic.
			gestureDetector = new GestureDetector(this);

			touchX = -1;
			touchY = -1;

			// Without this, onTouchEvent would receive no touches.
			setTouchEventsEnabled(true);

			surfaceHolder.setFormat(PixelFormat.RGBA_8888);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();

			// Stops the redraw loop and the settings callbacks for this engine.
			handler.removeCallbacks(redrawRunnable);
			preferences.unregisterOnSharedPreferenceChangeListener(this);

		}

		@Override
		public boolean onDown(MotionEvent e)
		{

			touchX = e.getX();
			touchY = e.getY();

			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{

			return false;
		}

		@Override
		public void onLongPress(MotionEvent e)
		{

		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels)
		{
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixels, yPixels);

			drawNextFrame();

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{

			return false;
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
		{

			if (key.equals("backgroundImages"))
			{
				// Updates the service-wide field, then reloads so the new background shows at
				// once.
				backgroundImage = Integer.parseInt(sharedPreferences.getString(key, "1"));
				System.out.println("==sharedchaged:" + backgroundImage);
				loadBackgroundMovie();
			}

			else if (key.equals("leaf_number"))
			{

				leafCount = Integer.parseInt(sharedPreferences.getString(key, "100"));
			}

			else if (key.equals("leaf_color"))
			{

				leafColor = sharedPreferences.getString(key, "0");

				// Emptying the list means new petals, all with the new image, accumulate from
				// zero.
				petals.removeAll(petals);

			}

		}

		@Override
		public void onShowPress(MotionEvent e)
		{

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{

			return false;
		}

		/* Called when the wallpaper preview is set to another size */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);

			drawNextFrame();
		}

		/* Capture the wallpaper screen touches to animate the particle movements */
		@Override
		public void onTouchEvent(MotionEvent event)
		{
			super.onTouchEvent(event);

			int action = event.getAction();

			// Reuse up to two idle particles and create new ones for the rest
			int reuseCount;
			// Reuses min(2, idle size) orbiters, e.g. 1 idle gives one reused and one new. Every
			// touch event, moves included, adds two orbiters.
			if (idleParticles.size() > 1)
			{
				reuseCount = 2;
			}
			else
			{
				reuseCount = idleParticles.size();
			}

			for (int i = 0; i < reuseCount; i++)
			{
				Orbiter p = idleParticles.remove(0);

				p.reset((int) event.getX(), (int) event.getY(), 225);

				activeParticles.add(p);
			}

			for (int i = 0; i < 2 - reuseCount; i++)
			{
				activeParticles.add(new Orbiter((int) event.getX(), (int) event.getY()));
			}

			// onDown sets touchX/touchY to this gesture's down position before the loop uses them.
			gestureDetector.onTouchEvent(event);
			// The detector runs first so onDown has set touchX/touchY for an ACTION_DOWN before
			// the hit test.
			int length = Math.min(leafCount, petals.size());

			for (int i = 0; i < length; i++)
			{
				LeafParticle petal = petals.get(i);

				float x = petal.getX() + petal.getBitmap().getWidth() / 2.0f;
				float y = petal.getY() + petal.getBitmap().getHeight() / 2.0f;

				// A falling petal settles when its center is within 80 px of the touch on both
				// axes, e.g. center (100,100) with touch (170,30).
				if (!petal.isSettled() && (Math.abs(x - touchX) <= 80) && (Math.abs(y - touchY) <= 80))
				{
					if (x != touchX)
					{
						petal.setSettled(true);
					}
				}

			}

			switch (action)
			{

				case MotionEvent.ACTION_DOWN:

					if (!started)
					{
						started = true;
					}
					break;

			}

		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);

			// Becoming visible restarts the loop; hiding it removes the pending frame, which stops
			// it.
			if (visible)
				drawNextFrame();
			else
				handler.removeCallbacks(redrawRunnable);

		}

	}

	/**
	 * Read by each engine in loadBackgroundMovie; set before any engine exists and changed by
	 * engines on preference updates.
	 */
	public int	backgroundImage;
	private SharedPreferences	preferences;

	@Override
	public void onCreate()
	{
		super.onCreate();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		backgroundImage = Integer.parseInt(preferences.getString("backgroundImages", "1"));

	}

	/**
	 * Static, so every engine posts to one handler, bound to the looper of the thread that
	 * initializes this class.
	 */
	static final Handler	handler	= new Handler();

	@Override
	public Engine onCreateEngine()
	{
		// Each new engine loads the background in its constructor, before its own onCreate runs.
		return new LiveWallpaperEngine();
	}

}
