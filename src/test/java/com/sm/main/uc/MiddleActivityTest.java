package com.sm.main.uc;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

@RunWith(RobolectricTestRunner.class)
public class MiddleActivityTest {
	private MiddleActivity activity;

	private WebView webView;

	@Before
	public void open() {
		Bundle bundle = new Bundle();
		bundle.putString("sid", "sid1");
		Intent intent = new Intent().putExtras(bundle);
		activity = Robolectric.buildActivity(MiddleActivity.class, intent).setup().get();
		webView = (WebView) activity.findViewById(R.id.webView);
	}

	@Test
	public void loadsTheGameWithTheSession100msAfterOpening() {
		assertNull(lastUrl());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(Constant.url + "sid1", lastUrl());
	}

	private String lastUrl() {
		return shadowOf(webView).getLastLoadedUrl();
	}
}
