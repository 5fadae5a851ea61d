/*
 * Drives MiddleActivity under Robolectric, opened with a "sid" extra. It checks the delayed game
 * load, how the WebViewClient routes game-server addresses to the local game page and sends other
 * sites to the browser, the refresh button, the double back press to exit, the "itcast" JavaScript
 * bridge and the query string that doGet builds. Bridge methods are invoked by reflection on a
 * separate thread, as a page would call them, and the main looper is then idled so that whatever
 * they posted runs.
 */
package com.sm.main.uc;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class MiddleActivityTest {
	/**
	 * The asset page that game-server addresses are routed to.
	 */
	private static final String GAME_PAGE = "file:///android_asset/index.html";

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
		// Nothing is loaded at once; the load runs from the main looper 100 ms later.
		assertNull(lastUrl());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		// The session id is appended directly to Constant.url.
		assertEquals(Constant.url + "sid1", lastUrl());
	}

	@Test
	public void gameServerAddressOpensTheLocalGamePage() throws Exception {
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// Starting Constant.url itself does not redirect, and the full URL stays "/".
		client.onPageStarted(webView, Constant.url + "sid1", null);
		assertEquals(Constant.url + "sid1", lastUrl());
		assertEquals("/", fullUrl());

		// A game-server host opens the local page, with the original address passed as preurl.
		client.onPageStarted(webView, "http://s1.game.example", null);
		assertPage(GAME_PAGE);
		assertEquals(GAME_PAGE + "?hutao_operator=ucsdk&preurl=http://s1.game.example/", fullUrl());
		client.onPageStarted(webView, "http://s12.game.example/game?a=1&b=2", null);
		assertEquals(GAME_PAGE + "?hutao_operator=ucsdk&preurl=http://s12.game.example/game/&a=1&b=2", fullUrl());

		// Game-server links are loaded inside the WebView, and the call returns true.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://s12.game.example/next"));
		assertEquals("http://s12.game.example/next", lastUrl());
		// another site opens in the browser, away from the bridge, and is no game server
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://sites.game-example.org/"));
		assertEquals("http://s12.game.example/next", lastUrl());
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://sites.game-example.org/", browser.getDataString());
		// Starting the outside site leaves the game page's full URL as it was.
		client.onPageStarted(webView, "http://sites.game-example.org/", null);
		assertEquals(GAME_PAGE + "?hutao_operator=ucsdk&preurl=http://s12.game.example/game/&a=1&b=2", fullUrl());
	}

	@Test
	public void refreshReloads() {
		activity.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadowOf(webView).getReloadInvocations());
	}

	@Test
	public void backTwiceWithin2sCloses() {
		back();
		assertEquals("连按2次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// exitTime is visible to the package; moving it back 2001 ms makes the first press older
		// than 2 s, so the next press only shows the toast again and the third press, within the
		// window, finishes.
		activity.exitTime -= 2001;
		ShadowToast.reset();
		back();
		assertEquals("连按2次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bridgeAnswersThePages() throws Exception {
		Object itcast = shadowOf(webView).getJavascriptInterface("itcast");
		// The quote and the U+2028 character must come back escaped in the javascript: call shown
		// below.
		call(itcast, "getLordReg", "u\"1", "a\u2028b");
		assertPage("file:///android_asset/jsp/register2.jsp");
		call(itcast, "getParameter");
		// getParameter passes the two values saved by getLordReg, then a third fixed argument.
		assertEquals("javascript:showlo(\"u\\\"1\",\"a\\u2028b\",\"YOUR_APP_ID\")", lastUrl());
		call(itcast, "setNikePic", "p.png", "名字");
		call(itcast, "setPictureName");
		assertEquals("javascript:showpic(\"p.png\",\"名字\")", lastUrl());
		// With nothing stored, setAppContextReq passes an empty string.
		call(itcast, "setAppContextReq");
		assertEquals("javascript:setAppReq(\"\")", lastUrl());
		call(itcast, "getLordInfo");
		assertPage("file:///android_asset/jsp/index.jsp");
		call(itcast, "getLoginpage");
		assertPage("file:///android_asset/login.jsp");

		// startT pays with the order id as customInfo and continuous pay allowed; the last log
		// entry under the UCGameSDK tag records those values and that the payment came back
		// unpaid.
		call(itcast, "startT", "order1");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSDK");
		assertEquals("pay customInfo=order1 allowContinuousPay=true: unpaid", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void doGetSendsTheOrderAndReturnsTheBody() throws Exception {
		// A one-element array lets the server lambda hand the query back to the test.
		final String[] query = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/order", exchange -> {
			query[0] = exchange.getRequestURI().getRawQuery();
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		try {
			Map<String, String> order = new HashMap<>();
			order.put("ordered", "o1");
			order.put("amount", "10");
			order.put("payTypeName", "支付 宝");
			order.put("payType", "2");
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/order";
			assertEquals("ok", activity.doGet(url, order));
			// The expected query keeps a fixed parameter order rather than the HashMap's, and
			// URL-encodes the value containing a space and Chinese characters, where the space
			// becomes "+".
			assertEquals("ordered=o1&amount=10&payTypeName=" + URLEncoder.encode("支付 宝", "utf-8")
					+ "&payType=2", query[0]);
		} finally {
			server.stop(0);
		}
	}

	private void back() {
		// Both the down and the up event are sent, so the activity sees a full press whichever one
		// it acts on.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private String lastUrl() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	private String fullUrl() throws Exception {
		// getFullUrl is read from the "AndroidForSM" bridge, called in the same threaded way.
		return (String) call(shadowOf(webView).getJavascriptInterface("AndroidForSM"), "getFullUrl");
	}

	// the page opens, and the app holds it at that path
	private void assertPage(String url) throws Exception {
		assertEquals(url, lastUrl());
		activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
	}

	// as a page calls the bridge, on the bridge's own thread, where the WebView is not touched;
	// what it posts runs on the main thread before the page goes on
	private Object call(Object bridge, String name, String... args) throws Exception {
		// Every bridge method used here takes only String parameters, one per argument.
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		Method method = bridge.getClass().getMethod(name, types);
		method.setAccessible(true);
		Object[] result = new Object[1];
		String loaded = lastUrl();
		Thread thread = new Thread(() -> {
			try {
				// Exceptions from the call are stored and rethrown on the test thread after the
				// join.
				result[0] = method.invoke(bridge, (Object[]) args);
			} catch (ReflectiveOperationException e) {
				result[0] = e;
			}
		});
		thread.start();
		thread.join();
		if (result[0] instanceof Exception) {
			throw (Exception) result[0];
		}
		// Checking the URL before idling proves the bridge posted its load rather than calling the
		// WebView directly.
		assertEquals(loaded, lastUrl());
		ShadowLooper.idleMainLooper();
		return result[0];
	}
}
