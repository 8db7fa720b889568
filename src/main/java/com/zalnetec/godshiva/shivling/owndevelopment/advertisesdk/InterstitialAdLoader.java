package com.zalnetec.godshiva.shivling.owndevelopment.advertisesdk;

import android.app.Activity;

import com.google.android.gms.ads.g;

/**
 * Makes the interstitial for the given activity.
 */
public class InterstitialAdLoader {

	private g interstitial;

	public InterstitialAdLoader(Activity activity) {
		interstitial = new g(activity);
	}

	public g getInterstitial() {
		return interstitial;
	}
}
