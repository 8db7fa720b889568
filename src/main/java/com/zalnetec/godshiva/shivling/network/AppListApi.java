package com.zalnetec.godshiva.shivling.network;

import android.content.Context;

import java.util.ArrayList;

import com.zalnetec.godshiva.shivling.livewallpaper.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListApi
{
	/***** API Url ***/
	public static String LIST_URL = "http://catalog.example/webservice.php/?action=getOtherAppList";

	/***** Image Url */
	public static String ICON_BASE_URL = "http://catalog.example/AppIcon/";
	public static String PREFERENCES_NAME = "MyPref";
	public static String PNG_SUFFIX = ").png";
	public static String JPG_SUFFIX = ").jpg";

	/**** Parse json and convert it into list of app info objects  */
	public static ArrayList<AppInfo> parseAppList(Context context, String jsonResponse, String packageName)
	{
		ArrayList<AppInfo> appArray = new ArrayList<AppInfo>();
		try
		{
			JSONObject jObj = new JSONObject(jsonResponse);
			JSONArray jArr = jObj.getJSONArray("Response");
			for (int i = 0; i < jArr.length(); i++)
			{
				JSONObject obj = jArr.getJSONObject(i);
				AppInfo info = new AppInfo();
				// Check the same app is mentioned in the app list, if so no
				// need to add
				if (!obj.getString("app_package_name").equalsIgnoreCase(packageName))
				{
					info.id = obj.getString("id");
					info.title = obj.getString("app_title");
					info.description = obj.getString("app_short_description");
					info.iconUrl = obj.getString("app_icon_url");
					info.packageName = obj.getString("app_package_name");
					appArray.add(info);
				}

			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return appArray;
	}
}
