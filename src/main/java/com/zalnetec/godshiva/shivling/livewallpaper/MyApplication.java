/*
 * MultiDex is installed in attachBaseContext, before onCreate runs. onCreate then runs a call
 * chain from the com.onesignal package.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.onesignal.af;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		af.a(this)
				.a(af.h.Notification)
				.a(true)
				.a();

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

}
