/*
 * Shows a game page in a full-screen WebView, using a session id taken from the launching intent.
 * After a short delay, conn loads Constant.url plus that sid and installs MyWebViewClient. That
 * client keeps asset and game-domain links inside the view and hands other links to an external
 * viewer. When a page on a matching game server starts, the client swaps it for the bundled asset
 * index page and stores the server prefix and query in _fullUrl, which page script reads back
 * through the AndroidForSM bridge. The itcast bridge lets page script store user fields, open
 * asset pages and start a UC SDK payment; it answers by loading javascript: URLs built with
 * jsString.
 */
package com.sm.main.uc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import dalvik.system.VMRuntime;

import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MiddleActivity extends Activity {

	private Intent intent;

	private Bundle bundle;

	private Handler handler = new Handler();

	private String appid = "YOUR_APP_ID";

	private String picture = "", name = "", uuid = "", email = "";

	/**
	 * URL whose cookies doGet and getLoidid read; setAppContextReq also hands it to page script.
	 */
	private String NEW_URL = "";

	/**
	 * 最小堆内存大小
	 */
	private static final int CWJ_HEAP_SIZE = 31457280;

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;

	/**
	 * Value of the intent's "sid" extra; conn appends it to Constant.url.
	 */
	private String sid = "";

	private String weburl = "";

	private String uid = "";

	private String codeUC;

	private WebView webView;

	/**
	 * Server prefix (path plus a trailing '/') of the last page that matched the game host pattern
	 * in onPageStarted; null until such a page has started.
	 */
	public String _serverUrl;

	public String _gameUri = "file:///android_asset/index.html";

	/**
	 * onPageStarted appends "&preurl=" and the original query to this to build _fullUrl.
	 */
	public String _gameUrl = "file:///android_asset/index.html?hutao_operator=ucsdk";

	/**
	 * Starts as "/"; the fallback branch of onPageStarted runs only while this has no "&preurl="
	 * in it.
	 */
	public String _fullUrl = "/";

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface",
			"ShowToast", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉大标题
		setContentView(R.layout.webwiew);
		// 取消状态栏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置堆内存利用率和最小堆大小
		VMRuntime.getRuntime().setTargetHeapUtilization(
				TARGET_HEAP_UTILIZATION);
	VMRuntime.getRuntime().setMinimumHeapSize(CWJ_HEAP_SIZE);

		// Keeps the fallback branch of onPageStarted off until a matching server page has been
		// seen.
		_serverUrl = null;

		intent = this.getIntent();
		bundle = intent.getExtras();
		// The launching intent must carry a "sid" string extra, because it becomes the tail of the
		// first URL loaded.
		sid = bundle.getString("sid");

		webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		webView.requestFocus();
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setSupportZoom(true); // 支持缩放
		webView.getSettings().setUseWideViewPort(true); // 自动缩放大小
		webView.getSettings().setAllowFileAccess(false); // 禁止访问文件
		webView.getSettings().setLightTouchEnabled(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Exposes the public methods of MyJavaScript to page script under the name itcast.
		webView.addJavascriptInterface(new MyJavaScript(), "itcast");
		Button refresh = findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View view) {  
            	 webView.reload(); //刷新当前页面

            }  
        }); 
		
		
		// Page script calls AndroidForSM.getFullUrl() to learn which server page and query the
		// asset index page replaced.
		webView.addJavascriptInterface(new Object() {
			public String getFullUrl() {
				System.out.println("getFullUrl fullUrl :: " + _fullUrl);
				return _fullUrl;
			}
		}, "AndroidForSM");
		// Defers conn by 100 ms through handler1, so the load runs later on the main thread
		// instead of inside onCreate.
		handler1.postDelayed(runnable, 100);

	}

	Handler handler1 = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			conn();

		}
	};

	public void conn() {
		webView.loadUrl(Constant.url + sid);
		// From here on, link routing and the server-page rewrite in MyWebViewClient apply to
		// navigation.
		webView.setWebViewClient(new MyWebViewClient());
	}

	/**
	 * Time of the back press that last showed the toast; starting at 0 means the first press
	 * always shows it.
	 */
	long exitTime = 0;

	/**
	 * 按键事件处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t shows the toast and sets exitTime to t; a press at t+1500
			// finishes; a press at t+2500 would show the toast again and restart the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) // System.currentTimeMillis()无论何时调用，肯定大于2000
			{
				Toast.makeText(getApplicationContext(), "连按2次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// The back key is consumed in both cases, so the default back action never runs.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * WebView calls bridge methods off the main thread, so each method that touches webView posts
	 * a Runnable to handler, which was created on the main thread.
	 */
	private final class MyJavaScript {
		public void getParameter() {

			Runnable r = new Runnable() {
				public void run() {
					// Passes uuid and email, as last stored by getLordReg, together with appid, to
					// page function showlo as quoted string literals.
					webView.loadUrl("javascript:showlo(" + jsString(uuid) + ","
							+ jsString(email) + "," + jsString(appid) + ")");
				}

			};
			handler.post(r);
		}

		public void setAppContextReq()
		{
			Runnable r = new Runnable() {
				public void run() {
					webView.loadUrl("javascript:setAppReq(" + jsString(NEW_URL) + ")");
				}
			};
			handler.post(r);
		}

		// 保存头像和昵称
		public void setNikePic(String picture, String name) {
			MiddleActivity.this.picture = picture;
			MiddleActivity.this.name = name;
		}

		// 显示头像和名字的js方法定义调用。
		public void setPictureName() {
			Runnable r = new Runnable() {  
				public void run() {    
					webView.loadUrl("javascript:showpic("+jsString(picture)+","+jsString(name)+")");  
				} 
			};  
			handler.post(r);  
		}

		// 充值指令
		public void startT(final String string) {
			// Sends the page-supplied string as the payment's custom info, uses the application
			// context, and allows continuous payment.
			System.out.println("begin chong:" + string);
			PaymentInfo pInfo = new PaymentInfo();
			pInfo.setAllowContinuousPay(true);
			pInfo.setCustomInfo(string);
			try {
				UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo,
						new UCCallbackListener<OrderInfo>() {
							public void callback(int statusCode, OrderInfo orderInfo) {

							}
						});
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}

		public void getaashow(String id) {

		}

		public void getaa() {
			Toast.makeText(getApplicationContext(), "111111", Toast.LENGTH_SHORT).show();
		}

		public void getbb() {

		}

		public void getParameterTe(String uuid, String email) {

		}

		public void getLordInfo() {
			Runnable r = new Runnable() {
				public void run() {
					webView.loadUrl("file:///android_asset/jsp/index.jsp");
				}
			};
			handler.post(r);
		}

		public void getLoginpage() {
			Runnable r = new Runnable() {
				public void run() {
					webView.loadUrl("file:///android_asset/login.jsp");
				}
			};
			handler.post(r);
		}

		// 跳转注册页面
		public void getLordReg(String uuid, String email) {

			// Stores both values before loading the page, so a later getParameter call can send
			// them to showlo.
			MiddleActivity.this.uuid = uuid;
			MiddleActivity.this.email = email;

			Runnable r = new Runnable() {
				public void run() {
					webView.loadUrl("file:///android_asset/jsp/register2.jsp");
				}
			};
			handler.post(r);
		}

	}

	/**
	 * Builds the query from the map entries "ordered", "amount", "payTypeName" and "payType",
	 * URL-encoding only payTypeName. It sends NEW_URL's cookies and returns the response body, or
	 * null if anything throws; a missing payTypeName makes the encode call throw. This is a
	 * blocking network call.
	 */
	public String doGet(String url, Map<String, String> mapRe) {
		HttpResponse httpResponse;
		String strResult = null;
		try {
			String condictions = "ordered=" + mapRe.get("ordered") + "&amount="
					+ mapRe.get("amount") + "&payTypeName="
					+ URLEncoder.encode(mapRe.get("payTypeName"), "utf-8")
					+ "&payType=" + mapRe.get("payType");
			url = url + "?" + condictions;

			HttpGet request = new HttpGet(url);
			DefaultHttpClient client = new DefaultHttpClient();
			request.setHeader("cookie", CookieManager.getInstance().getCookie(
					NEW_URL));
			httpResponse = client.execute(request);
			strResult = EntityUtils.toString(httpResponse.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 游戏的页面留在WebView里，其他网站用浏览器打开，不带itcast
			Uri uri = Uri.parse(url);
			// A host that is exactly the game host, or a subdomain such as s1 of it, stays in the
			// view; a URL with no host fails both tests unless it is an asset URL.
			String host = uri.getHost(), gameHost = Uri.parse(Constant.url).getHost();
			if (url.startsWith("file:///android_asset/") || gameHost.equals(host)
					|| host != null && host.endsWith("." + gameHost)) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Always true, because every URL is either loaded here by hand or passed to another
			// activity.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			System.out.println("url::" + url);
			String fullUrl, serverUrl, qry = null;
			// Splits at the first '?': a URL with path /play and query x=1 gives a serverUrl
			// ending in "/play/" and a qry of "x=1".
			int i = url.indexOf('?');
			if (i >= 0) {
				serverUrl = url.substring(0, i) + '/';
				qry = url.substring(i + 1);
			} else {
				serverUrl = url + '/';
			}

			// Matches http, a host of "s" plus 1 to 5 word characters under the game domain, and
			// an optional port, followed by '/'. The '/' added above lets a bare host match.
			Pattern p = Pattern.compile("^http://s\\w{1,5}\\.game\\.example(:\\d+)?/");
			Matcher m = p.matcher(serverUrl);
			boolean result = m.find();
			if (result) {
				_serverUrl = serverUrl;
			}

			if (result) {
				if (qry != null) {
					fullUrl = _gameUrl + "&preurl=" + serverUrl + "&" + qry;
				} else {
					fullUrl = _gameUrl + "&preurl=" + serverUrl;
				}
				_fullUrl = fullUrl;
				// Replaces the server page with the asset page; when that page starts, its
				// serverUrl does not match and _fullUrl already has preurl, so it falls through to
				// super.
				webView.loadUrl(_gameUri);
				System.out.println("fullUrl::" + _fullUrl);
			} else if (_serverUrl != null && serverUrl.indexOf(_gameUri) >= 0
					&& _fullUrl.indexOf("&preurl=") < 0) {
				if (qry != null) {
					fullUrl = _gameUrl + "&preurl=" + _serverUrl + "&" + qry;
				} else {
					fullUrl = _gameUrl + "&preurl=" + _serverUrl;
				}
				_fullUrl = fullUrl;
				webView.loadUrl(_gameUri);
				System.out.println("fullUrl::" + _fullUrl);
			} else {
				super.onPageStarted(view, url, favicon);
			}
		}
	}

	private static String jsString(String value) {
		// JSONObject.quote adds the quotes and escapes; null becomes the quoted text "null", not
		// JS null. '%' is escaped because javascript: URLs are percent-decoded before they run,
		// and U+2028/U+2029 because they break older JS string literals.
		return JSONObject.quote(value == null ? "null" : value)
				.replace("%", "\\u0025")
				.replace("\u2028", "\\u2028")
				.replace("\u2029", "\\u2029");
	}

	@SuppressWarnings("unused")
	private String getLoidid() {
		String lordid = "";
		String url = CookieManager.getInstance().getCookie(NEW_URL);
		// Takes everything after the first "lordId=", including any cookies after it; returns ""
		// when the name is absent.
		String[] strarr = url.split("lordId=");
		if (strarr.length > 1) {
			lordid = strarr[1];
		}
		return lordid;
	}
}
