/*
 * Turns a list of AppInfo entries into list rows. Each row shows a title, a description, an icon
 * loaded by Picasso and a star rating, and tapping a row opens that app's store page. Row views
 * are recycled through a ViewHolder kept in each view's tag.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalnetec.godshiva.shivling.network.AppListApi;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

	static class ViewHolder {
		TextView titleView;
		TextView descView;
		RatingBar ratingBar;
		ImageView iconView;
	}

	ArrayList<AppInfo> apps;
	private LayoutInflater inflater;
	public Context context;

	public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int i) {
		return apps.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids shift if the list changes.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		// A fresh row is inflated and its child views looked up once; recycled rows reuse the
		// holder in their tag and skip findViewById.
		if (view == null) {
			view = inflater.inflate(R.layout.other_app_row, null);
			holder = new ViewHolder();
			holder.titleView = view.findViewById(R.id.txtAppTitle);
			holder.descView = view.findViewById(R.id.txtAppDesc);
			holder.iconView = view.findViewById(R.id.imgAppIcon);
			holder.ratingBar = view.findViewById(R.id.ratingBar1);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		holder.titleView.setText(apps.get(position).title);
		holder.descView.setText(apps.get(position).description);
		
		// The icon URL is ICON_BASE_URL followed by the entry's iconUrl, scaled to 150 by 150
		// pixels.
		Picasso.with(this.context)
				.load(AppListApi.ICON_BASE_URL + apps.get(position).iconUrl)
				.resize(150, 150).into(holder.iconView);


		// The rating does not come from AppInfo: even positions show 4.5 and odd ones 3.8, so row
		// 3 shows 3.8.
		if (position % 2 == 0)
			holder.ratingBar.setRating(4.5f);
		else
			holder.ratingBar.setRating(3.8f);

		// Each bind sets a new listener, replacing the one from the row's previous position.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ apps.get(position).packageName)));
				} catch (ActivityNotFoundException anfe) {
					// If no app handles the market scheme, the same id opens as a web page
					// instead.
					context.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ apps.get(position).packageName)));
				}
			}
		});

		return view;
	}

}
