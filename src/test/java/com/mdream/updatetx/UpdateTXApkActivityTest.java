/*
 * Runs the update screen under Robolectric against a local HTTP server on a free port, covering
 * each exit: no update, "later", a completed download, a failed download and a cancel. The server
 * answers three version files of its own and otherwise serves files from the stubs folder, with
 * 404 for anything else. slow.apk promises 100 bytes, sends 10 and then holds until the release
 * latch opens. open points the static versionUrl at the server, builds a screen and pumps the main
 * looper through Host.waitFor while the screen's own threads do the network work.
 */
package com.mdream.updatetx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import com.sm.main.uc.Host;
import com.sm.main.uc.R;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTXApkActivityTest {
	/**
	 * Holds the slow.apk response open; stop also counts it down, so the server thread is never
	 * left blocked after a test.
	 */
	private final CountDownLatch release = new CountDownLatch(1);

	private HttpServer server;

	private UpdateTXApkActivity screen;

	// Serves stubs/update, the update server's files, and a few version files of the tests' own.
	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which open reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// old.txt claims version 1, which the tests expect not to be newer; broken.txt and
			// slow.txt claim 2, which they expect to be newer, and point at a missing package and
			// at the held response. Both paths are relative to the version file.
			byte[] body = path.equals("/old.txt") ? "1\nupdate/update.apk\n".getBytes()
					: path.equals("/broken.txt") ? "2\nupdate/none.apk\n".getBytes()
					: path.equals("/slow.txt") ? "2\nslow.apk\n".getBytes() : null;
			// The request path keeps its leading slash, so "/update/version.txt" reads
			// stubs/update/version.txt relative to the working directory.
			File file = new File("stubs" + path);
			if (body == null && file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			}
			if (path.equals("/slow.apk")) {
				// The declared length of 100 reaches the client as its content length, so it
				// expects more than the 10 bytes sent and blocks in read.
				exchange.sendResponseHeaders(200, 100);
				OutputStream out = exchange.getResponseBody();
				out.write(new byte[10]);
				out.flush();
				try {
					release.await();
				} catch (InterruptedException e) {
				}
			} else if (body == null) {
				// A length of -1 means the response has no body.
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		release.countDown();
		server.stop(0);
	}

	@Test
	public void noNewerVersionOrNoVersionFileGoesOn() throws Exception {
		open("/old.txt");
		assertEquals(Activity.RESULT_OK, finished());
		// An old version finishes without ever showing a dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// none.txt is neither built in nor a file, so the 404 makes the check fail, and the screen
		// still goes on.
		open("/none.txt");
		assertEquals(Activity.RESULT_OK, finished());
	}

	@Test
	public void newerVersionAsksAndLaterGoesOn() throws Exception {
		AlertDialog dialog = open("/update/version.txt");
		// While the question is open, the screen must not finish.
		assertFalse(screen.isFinishing());
		assertEquals(screen.getString(R.string.soft_update_title), shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Activity.RESULT_OK, finished());
	}

	@Test
	public void updateDownloadsAndOpensTheInstallerOrGoesOnWhenItFails() throws Exception {
		open("/update/version.txt").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The install path ends with RESULT_CANCELED, so the caller ends the app.
		assertEquals(Activity.RESULT_CANCELED, finished());
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(progress.isShowing());
		// The content length is known and every byte was read, so the bar reaches 100.
		assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress());
		Intent installer = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The installer intent points at the cached file, which must match the served package byte
		// for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/update/update.apk").toPath()),
				Files.readAllBytes(new File(installer.getData().getPath()).toPath()));

		// none.apk gives a 404, so opening the download stream throws, and the screen goes on with
		// RESULT_OK and opens no installer.
		open("/broken.txt").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Activity.RESULT_OK, finished());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		final AlertDialog notice = open("/slow.txt");
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the progress dialog has replaced the notice as the latest dialog.
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != notice);
		// Cancels while the download thread is blocked in read on the held response.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Activity.RESULT_CANCELED, finished());
		// Releasing the response lets the read return, so the loop sees the flag, ends and posts
		// installApk.
		release.countDown();
		// The sleep gives the download thread time to post; the idle then runs the post, which
		// must return without starting an activity.
		Thread.sleep(200);
		Host.waitFor(() -> true);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	// Opens the screen on a version file, until it closes or asks; gives the dialog that asks.
	private AlertDialog open(String versionPath) throws Exception {
		// The field is static, so each call redirects the next screen built.
		UpdateTXApkActivity.versionUrl = "http://127.0.0.1:" + server.getAddress().getPort() + versionPath;
		screen = Robolectric.buildActivity(UpdateTXApkActivity.class).setup().get();
		// The && binds tighter than the ||: the wait ends when the screen finishes or when a
		// dialog exists and is showing.
		Host.waitFor(() -> screen.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private int finished() throws Exception {
		Host.waitFor(() -> screen.isFinishing());
		return shadowOf(screen).getResultCode();
	}
}
