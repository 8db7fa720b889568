/*
 * Plain data holder for one entry in the app list.
 */
package com.zalnetec.godshiva.shivling.livewallpaper;

public class AppInfo {

	public String id;
	public String iconUrl;
	public String title;
	public String description;
	public String packageName;
	
}
