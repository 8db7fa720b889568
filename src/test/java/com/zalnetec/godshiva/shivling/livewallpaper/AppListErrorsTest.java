package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.zalnetec.godshiva.shivling.network.AppListApi;
import com.zalnetec.godshiva.shivling.network.CustomJsonRequest;

import host.CatalogServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The other-apps list's error paths. */
@RunWith(RobolectricTestRunner.class)
public class AppListErrorsTest {

	@Test
	public void malformedJsonGivesAnEmptyList() {
		assertTrue(AppListApi.parseAppList(RuntimeEnvironment.getApplication(),
				"{\"Response\":[{\"id\":\"1\",", "com.example").isEmpty());
	}

	@Test
	public void aNonJsonBodyIsAParseError() {
		CustomJsonRequest request = new CustomJsonRequest(0, "http://127.0.0.1/", null, response -> { }, error -> { });
		Response<?> response = ReflectionHelpers.callInstanceMethod(request, "parseNetworkResponse",
				ClassParameter.from(NetworkResponse.class, new NetworkResponse("<html>".getBytes(StandardCharsets.UTF_8))));
		assertTrue(response.error instanceof ParseError);
	}

	@Test
	public void aFailedRequestLeavesTheListEmpty() throws Exception {
		CatalogServer catalog = Host.startCatalog();
		try {
			AppListApi.LIST_URL = catalog.url() + "AppIcon/flowers.png";
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			Host.waitUntil(() -> false, 2000);
			assertNull(activity.appList.getAdapter());
		} finally {
			catalog.stop();
		}
	}
}
