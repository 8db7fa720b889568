package com.zalnetec.godshiva.shivling.owndevelopment.advertisesdk;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.c.b;
import com.google.android.gms.ads.d;

/**
 * Puts a 320x50 dp banner into the given container.
 */
public class BannerAdLoader {

	private Activity activity;

	public BannerAdLoader(Activity activity) {
		this.activity = activity;
	}

	public void addBanner(RelativeLayout container) {
		b banner = new b(activity);
		banner.setAdSize(new d(320, 50));
		container.addView(banner);
	}
}
