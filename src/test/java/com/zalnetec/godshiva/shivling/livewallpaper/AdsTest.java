package com.zalnetec.godshiva.shivling.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.c.b;
import com.google.android.gms.b.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads SDK pieces of the first commit. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void bannerCentresItsChild() {
		b banner = new b(RuntimeEnvironment.getApplication());
		View child = new View(RuntimeEnvironment.getApplication());
		banner.addView(child, new ViewGroup.LayoutParams(100, 40));
		banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		banner.layout(0, 0, 300, 200);
		assertEquals(100, child.getLeft());
		assertEquals(80, child.getTop());
		assertEquals(200, child.getRight());
	}

	@Test
	public void wrapsBinders() {
		assertNull(a.a_2.a(null));
		a.a_2 local = new a.a_2();
		assertSame(local, a.a_2.a(local));
		Binder remote = new Binder();
		a proxy = a.a_2.a(remote);
		assertTrue(proxy instanceof com.google.android.gms.b.b);
		assertSame(remote, proxy.asBinder());
	}
}
