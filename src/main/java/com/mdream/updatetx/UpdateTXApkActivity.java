/*
 * Checks a remote version file on a background thread and, when it names a newer versionCode than
 * the installed package, asks on the main thread whether to update. On yes, it downloads the
 * package into the external cache under a progress dialog, opens the system installer and finishes
 * with RESULT_CANCELED; every other path finishes with RESULT_OK. All dialog and result steps
 * reach the main looper through the one handler, and done is where each path ends. apkUrl is
 * written by the check thread and read by the download thread, and cancelUpdate is shared between
 * the cancel button and the download loop.
 */
package com.mdream.updatetx;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.sm.main.uc.R;

/**
 * 检查更新：RESULT_OK 继续进入游戏，RESULT_CANCELED 结束程序。
 */
public class UpdateTXApkActivity extends Activity {
	/**
	 * 版本文件：第一行是最新的 versionCode，第二行是安装包地址（可相对于版本文件）
	 */
	public static String versionUrl = "http://game.example/update/version.txt";

	/**
	 * Created when the activity is constructed on the main thread, so every post runs on the main
	 * looper.
	 */
	private Handler handler = new Handler();

	/**
	 * Assigned in checkUpdate before the notice dialog is posted, so it is set by the time
	 * downloadApk reads it.
	 */
	private URL apkUrl;

	private Dialog mDownloadDialog;

	private ProgressBar mProgress;

	/**
	 * Volatile because the cancel button sets it on the main thread while the download thread and
	 * installApk read it.
	 */
	private volatile boolean cancelUpdate = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Network access is refused on the main thread, so the check runs on its own thread.
		new Thread() {
			public void run() {
				checkUpdate();
			}
		}.start();
	}

	// 没有新版本或读不到版本文件时，继续
	private void checkUpdate() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(versionUrl).openStream(), "utf-8"))) {
			// A missing first line gives a NullPointerException and a non-number gives a
			// NumberFormatException; both fall into the catch and end with RESULT_OK.
			int versionCode = Integer.parseInt(reader.readLine().trim());
			apkUrl = new URL(new URL(versionUrl), reader.readLine().trim());
			// Only a strictly greater code asks; an equal or lower one goes on.
			if (versionCode > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
				handler.post(new Runnable() {
					public void run() {
						showNoticeDialog();
					}
				});
				// Returning skips done, so the screen stays open until a dialog button answers.
				return;
			}
		} catch (Exception e) {
			// Any failure here (no network, an HTTP error such as a 404 raised by openStream, or
			// bad content) falls through to RESULT_OK.
			e.printStackTrace();
		}
		done(RESULT_OK);
	}

	private void showNoticeDialog() {
		// Not cancelable, so back cannot close it without one of the two buttons deciding the
		// result.
		new AlertDialog.Builder(this)
				.setTitle(R.string.soft_update_title)
				.setMessage(R.string.soft_update_info)
				.setCancelable(false)
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showDownloadDialog();
					}
				})
				.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						done(RESULT_OK);
					}
				}).show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(this).inflate(R.layout.softupdate_progress, null);
		mProgress = v.findViewById(R.id.update_progress);
		// Kept in a field so done can dismiss it before finishing.
		mDownloadDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.soft_updating)
				.setView(v)
				.setCancelable(false)
				.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Set before done, so the download loop stops at its next check and
						// installApk returns without opening the installer.
						cancelUpdate = true;
						done(RESULT_CANCELED);
					}
				}).show();
		new Thread() {
			public void run() {
				downloadApk();
			}
		}.start();
	}

	// 下载安装包到外部缓存目录，进度条跟随已下载的字节
	private void downloadApk() {
		// The fixed name means each download overwrites the previous file.
		final File apkFile = new File(getExternalCacheDir(), "update.apk");
		try {
			URLConnection conn = apkUrl.openConnection();
			// The length is -1 when the server sends none; the bar then stays at 0.
			int length = conn.getContentLength();
			try (InputStream is = conn.getInputStream();
					OutputStream fos = new FileOutputStream(apkFile)) {
				byte[] buf = new byte[1024];
				long count = 0;
				int numread;
				// The flag is checked before each read, so a read that is waiting for data only
				// sees a cancel once the next chunk arrives or the stream ends.
				while (!cancelUpdate && (numread = is.read(buf)) > 0) {
					fos.write(buf, 0, numread);
					count += numread;
					if (length > 0) {
						// Example: 512 of 2048 bytes gives 25. count is a long, so count * 100
						// cannot overflow an int for large files.
						mProgress.setProgress((int) (count * 100 / length));
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A failed download lets the game go on as before; any partial file stays in the
			// cache.
			done(RESULT_OK);
			return;
		}
		// The installer is opened from the main looper, and installApk checks the flag again
		// because a cancel can land after the loop has ended.
		handler.post(new Runnable() {
			public void run() {
				installApk(apkFile);
			}
		});
	}

	// 打开安装程序，程序结束以便被替换
	private void installApk(File apkFile) {
		if (cancelUpdate) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		startActivity(intent);
		done(RESULT_CANCELED);
	}

	/**
	 * The work is posted even when done is called on the main thread, so it runs after anything
	 * already queued.
	 */
	private void done(final int resultCode) {
		handler.post(new Runnable() {
			public void run() {
				if (mDownloadDialog != null) {
					mDownloadDialog.dismiss();
				}
				setResult(resultCode);
				finish();
			}
		});
	}
}
