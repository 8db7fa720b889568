/*
 * Sets up the main screen. onCreate adds a banner, gets the interstitial from InterstitialAdLoader
 * and wires the settings and set-as buttons. It then starts fetchApps, whose Volley response
 * AppListApi parses into the apps field, which is shown in the list through AppListAdapter. The
 * settings button opens SettingPrefrenceActivity, and the set-as button leads through
 * SetAsClickListener to the system live wallpaper chooser. ShareThisApp sends the app's store link
 * through a share chooser.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.g;
import com.zalnetec.godshiva.shivling.network.AppListApi;
import com.zalnetec.godshiva.shivling.network.CustomJsonRequest;
import com.zalnetec.godshiva.shivling.owndevelopment.advertisesdk.BannerAdLoader;
import com.zalnetec.godshiva.shivling.owndevelopment.advertisesdk.InterstitialAdLoader;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	LinearLayout settingsButton, setAsButton;

	BannerAdLoader bannerAdLoader;
	InterstitialAdLoader interstitialAdLoader;
	g interstitialAd;
	ListView appList;
	ArrayList<AppInfo> apps;

	/**
	 * ShareThisApp appends this app's package name to this prefix to form its store link.
	 */
	public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

	/**
	 * Issues a GET for the app list and hands the response text to showApps. The error
	 * callback is empty, so a failed request leaves the list without an adapter.
	 */
	private void fetchApps(String listUrl) {
		CustomJsonRequest request = new CustomJsonRequest(
				Request.Method.GET, listUrl,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// The JSON object is turned back into text because showApps takes a
						// string.
						showApps(response.toString());
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		// Adding request to volley request queue
		Volley.newRequestQueue(this).add(request);
	}
	
	private void showApps(String appsList) {
		// parseAppList also gets the current package name along with the response text. Each
		// response replaces apps and sets a new adapter.
		apps = AppListApi.parseAppList(this, appsList,
				getApplicationContext().getPackageName());
		AppListAdapter adapter = new AppListAdapter(this, apps);
		appList.setAdapter(adapter);
	}
	
	public void ShareThisApp(View view) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix
				+ getPackageName());
		// EXTRA_STREAM points at the launcher icon as an android.resource URI built from the
		// package name and resource id.
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.mipmap.ic_launcher));
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
		// Wrapping the intent in a chooser shows the app picker on every share instead of using a
		// default handler.
		startActivity(Intent.createChooser(sharingIntent, "Share with.."));
	}

	class SettingsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent settingsIntent = new Intent(getApplicationContext(),
					SettingPrefrenceActivity.class);
			startActivity(settingsIntent);
		}

	}

	/**
	 * Only a tap that shows the ad sets a new listener on interstitialAd, replacing the one from an
	 * earlier tap, so the chooser opens once the ad is closed.
	 */
	class SetAsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// If this check fails, the chooser opens at once and no callback opens it again.
			if (interstitialAd.a()) {
				interstitialAd.b();
			} else {
				openWallpaperChooser();
				return;
			}
			interstitialAd.a(new a_2() {
				@Override
				public void a() {
					interstitialAd.b();
				}

				@Override
				public void a(int errorCode) {
					openWallpaperChooser();
				}

				@Override
				public void c() {
					openWallpaperChooser();
				}

			});
		}

	}

	/**
	 * Opens the system list of live wallpapers. It is called directly when the ad check fails, or
	 * from the ad listener callbacks.
	 */
	public void openWallpaperChooser() {

		Intent intent = new Intent();

		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainnew);

		bannerAdLoader = new BannerAdLoader(MainActivity.this);
		RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
		bannerAdLoader.addBanner(adViewContainer);

		interstitialAdLoader = new InterstitialAdLoader(MainActivity.this);
		// SetAsClickListener reads this field on every tap, so it is fetched before the button
		// gets its listener.
		interstitialAd = interstitialAdLoader.getInterstitial();

		settingsButton = findViewById(R.id.settings);
		settingsButton.setOnClickListener(new SettingsClickListener());

		setAsButton = findViewById(R.id.setas);
		setAsButton.setOnClickListener(new SetAsClickListener());

		// The view with id gridView is used as a ListView. fetchApps fills it asynchronously, so
		// it stays empty until a response arrives.
		appList = findViewById(R.id.gridView);
		fetchApps(AppListApi.LIST_URL);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		com.b.a.b.a(this);
		com.b.a.b.b(this);
		com.b.a.b.a(new com.b.a.b.b_2(3, 10));
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
