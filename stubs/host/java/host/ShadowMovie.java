// Host piece, not the app's: Robolectric cannot decode android.graphics.Movie (decodeStream gives
// null in every graphics mode). This shadow decodes the GIF's first frame with javax.imageio and
// draws it as a Bitmap. Registered in src/test/resources/robolectric.properties.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Movie.class)
public class ShadowMovie {
	private Bitmap frame;

	@Implementation
	protected static Movie decodeStream(InputStream is) {
		try {
			BufferedImage image = ImageIO.read(is);
			if (image == null) {
				return null;
			}
			int w = image.getWidth();
			int h = image.getHeight();
			// Any non-zero handle passes Movie's constructor; its natives do nothing here.
			Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
			ShadowMovie shadow = Shadow.extract(movie);
			shadow.frame = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
			return movie;
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	protected int width() {
		return frame.getWidth();
	}

	@Implementation
	protected int height() {
		return frame.getHeight();
	}

	/** One frame only, so the picture never changes with the time. */
	@Implementation
	protected boolean setTime(int relativeMilliseconds) {
		return false;
	}

	@Implementation
	protected void draw(Canvas canvas, float x, float y) {
		canvas.drawBitmap(frame, x, y, null);
	}
}
