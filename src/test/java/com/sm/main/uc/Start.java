/*
 * Runs the whole app as a walk-through rather than checking results: versionUrl and url can be
 * overridden by system properties, and the update screen makes real network calls. It starts
 * WelcomeAcivity, feeds its for-result intent to a real UpdateTXApkActivity and presses the
 * positive button if a dialog appears. On RESULT_OK it returns the result to the welcome screen,
 * advances 2 s for the sign-in and opens MiddleActivity with the intent it started, printing what
 * happens at each step.
 */
package com.sm.main.uc;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.mdream.updatetx.UpdateTXApkActivity;

/**
 * Starts the app from WelcomeAcivity with Robolectric as its host, through the update screen and
 * sign-in to the game screen (see README). Where the update screen asks, it answers 更新.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		// Each property falls back to the value already in the field.
		UpdateTXApkActivity.versionUrl = System.getProperty("versionUrl", UpdateTXApkActivity.versionUrl);
		Constant.url = System.getProperty("url", Constant.url);
		WelcomeAcivity welcome = Robolectric.setupActivity(WelcomeAcivity.class);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent check = shadowOf(welcome).getNextStartedActivityForResult().intent;
		final UpdateTXApkActivity update = Robolectric.buildActivity(UpdateTXApkActivity.class, check).setup().get();
		// Unlike the unit tests, this wait does not require the dialog to be showing.
		Host.waitFor(() -> update.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Host.waitFor(() -> update.isFinishing());
			// Answering yes ends either with the installer opened, whose file URI is printed, or
			// with RESULT_OK when the download fails.
			System.out.println("installer opened on " + shadowOf(update).getNextStartedActivity().getDataString());
		}
		// RESULT_CANCELED stops here, since it would make WelcomeAcivity call System.exit and end
		// the JVM.
		if (shadowOf(update).getResultCode() != Activity.RESULT_OK) {
			System.out.println("update screen: RESULT_CANCELED, so WelcomeAcivity ends the app (System.exit)");
			return;
		}
		shadowOf(welcome).receiveResult(check, Activity.RESULT_OK, null);
		// The welcome screen waits 2000 ms before signing in and then starts the game screen.
		ShadowLooper.idleMainLooper(2000, MILLISECONDS);
		Intent game = shadowOf(welcome).getNextStartedActivity();
		MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class, game).setup().get();
		// The game screen loads its page 100 ms after opening.
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		System.out.println("game screen: " + shadowOf((WebView) middle.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
