/*
 * Home-screen widget whose image opens MainActivity when tapped. Each update rebuilds the views
 * from R.layout.widget.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
	
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget); 
		rv.setOnClickPendingIntent(R.id.image, PendingIntent
				.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
		// One RemoteViews is applied to every widget id passed in.
		appWidgetManager.updateAppWidget(appWidgetIds, rv);
	}
}
