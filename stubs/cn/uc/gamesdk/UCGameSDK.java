/*
 * Stand-in for the game SDK's sign-in and billing service, which no registry serves. Init and
 * login let the player in with a new session id; pay always answers unpaid. Each call logs what
 * it was given.
 */
package cn.uc.gamesdk;

import java.util.UUID;

import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";

	private static final UCGameSDK sdk = new UCGameSDK();

	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void setFullScreen(boolean fullScreen) {
		Log.i(TAG, "setFullScreen " + fullScreen);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "initSDK " + logLevel + " debug=" + debug + " " + info);
		listener.callback(0, "init");
	}

	public void login(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		sid = UUID.randomUUID().toString();
		Log.i(TAG, "login sid=" + sid);
		listener.callback(0, sid);
	}

	public String getSid() {
		return sid;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "pay " + info + ": unpaid");
		listener.callback(-1, null);
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}
