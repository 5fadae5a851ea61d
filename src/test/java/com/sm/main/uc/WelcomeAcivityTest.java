/*
 * Tests WelcomeAcivity under Robolectric. On launch it toasts the active network type and starts
 * UpdateTXApkActivity with request code 1. A RESULT_OK answer leads, 2000 ms later, to a
 * non-cancelable dialog, SDK init and login, and a MiddleActivity started with the login's session
 * id. Leaving during that delay starts nothing, and RESULT_CANCELED finishes the screen and calls
 * System.exit(0), which a temporary SecurityManager intercepts.
 */
package com.sm.main.uc;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.uc.gamesdk.UCGameSDK;

import com.mdream.updatetx.UpdateTXApkActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAcivityTest {

	@Test
	public void launchToastsTheNetworkAndOpensTheUpdateScreen() {
		WelcomeAcivity welcome = Robolectric.setupActivity(WelcomeAcivity.class);
		ConnectivityManager cm = (ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The toast is "正在使用" followed by the network type name.
		assertEquals("正在使用" + cm.getActiveNetworkInfo().getTypeName(), ShadowToast.getTextOfLatestToast());
		IntentForResult update = shadowOf(welcome).getNextStartedActivityForResult();
		assertEquals(UpdateTXApkActivity.class.getName(), update.intent.getComponent().getClassName());
		assertEquals(1, update.requestCode);

		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network, getAPNType returns true and toasts "无法连接".
		assertTrue(WelcomeAcivity.getAPNType(welcome));
		assertEquals("无法连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateOkSignsInAndHandsTheSessionToTheGameScreen() {
		WelcomeAcivity welcome = Robolectric.setupActivity(WelcomeAcivity.class);
		Intent update = shadowOf(welcome).getNextStartedActivityForResult().intent;
		shadowOf(welcome).receiveResult(update, Activity.RESULT_OK, null);
		// At 1999 ms nothing has happened yet; the sign-in starts at exactly 2000 ms.
		ShadowLooper.idleMainLooper(1999, MILLISECONDS);
		assertNull(ShadowDialog.getLatestDialog());

		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// The dialog has already been dismissed by the time the sign-in answers.
		assertFalse(dialog.isShowing());
		// The second entry under the UCGameSDK tag records the init call: log level, debug flag
		// and the four ids.
		assertEquals("initSDK ERROR debug=false cpId=521 gameId=104806 channelId=2 serverId=1197",
				ShadowLog.getLogsForTag("UCGameSDK").get(1).msg);
		Intent game = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MiddleActivity.class.getName(), game.getComponent().getClassName());
		assertNotNull(game.getStringExtra("sid"));
		// The session id handed to the game screen is the one the SDK keeps from login.
		assertEquals(UCGameSDK.defaultSDK().getSid(), game.getStringExtra("sid"));
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void leavingDuringTheDelayStartsNoSignIn() {
		ActivityController<WelcomeAcivity> controller = Robolectric.buildActivity(WelcomeAcivity.class).setup();
		Intent update = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		shadowOf(controller.get()).receiveResult(update, Activity.RESULT_OK, null);
		// Destroying the screen before 2000 ms must drop the pending sign-in, so no dialog ever
		// appears.
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(2000, MILLISECONDS);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void updateCanceledEndsTheApp() {
		WelcomeAcivity welcome = Robolectric.setupActivity(WelcomeAcivity.class);
		Intent update = shadowOf(welcome).getNextStartedActivityForResult().intent;
		final int[] status = { -1 };
		SecurityManager host = System.getSecurityManager();
		// System.exit would end the test JVM: record it and stop there instead.
		System.setSecurityManager(new SecurityManager() {
			// Left empty so every other check, including restoring the old manager, passes.
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops the exit and unwinds out of receiveResult, which the catch below
				// expects.
				throw new SecurityException("exit " + code);
			}
		});
		try {
			shadowOf(welcome).receiveResult(update, Activity.RESULT_CANCELED, null);
			fail("the app goes on");
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally so later tests run without the exit trap.
			System.setSecurityManager(host);
		}
		assertTrue(welcome.isFinishing());
		assertEquals(0, status[0]);
	}
}
