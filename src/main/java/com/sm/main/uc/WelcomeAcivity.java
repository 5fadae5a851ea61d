/*
 * Startup flow: shows a full-screen splash, toasts the network state and launches
 * UpdateTXApkActivity for a result. A RESULT_OK reply schedules, two seconds later, a switch to
 * the login layout and SDK initialisation. A successful init leads to SDK login, and a successful
 * login passes the session id to MiddleActivity and closes this activity. A RESULT_CANCELED reply
 * ends the activity and the process.
 */
package com.sm.main.uc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.mdream.updatetx.UpdateTXApkActivity;

public class WelcomeAcivity extends Activity {
	private static int cpid = 521;
	private static int gameid = 104806;
	private static int channelid = 2;
	private static int serverid = 1197;
	private int requestCode = 1;

	Handler handler = new Handler();
	/**
	 * Posted by onActivityResult and removed in onDestroy, so it cannot touch a destroyed
	 * activity's views.
	 */
	Runnable chenkUpdate = new Runnable() {
		public void run() {			
			setContentView(R.layout.login);
			callInit(false, true);
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		// The returned flag is not used here; the call only shows its toast.
		getAPNType(this);

		Intent intent = new Intent();
		intent.setClass(this, UpdateTXApkActivity.class);
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("LOG", "<onActivityResult><resultCode>" + resultCode);
		// Only the result code is checked; any code other than OK or CANCELED leaves the splash on
		// screen with nothing scheduled.
		switch (resultCode) {
		case Activity.RESULT_OK:
			handler.postDelayed(chenkUpdate, 2000);
			break;
		case Activity.RESULT_CANCELED:
			finish();
			System.exit(0);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(chenkUpdate);
		super.onDestroy();
	}

	private void callInit(boolean debug, final boolean callLoginFlag) {
		// The dialog cannot be cancelled, so it stays up until the init callback dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "加载等待。。。",true);
		dialog.setCancelable(false);
		GameParamInfo gpi = new GameParamInfo();
		gpi.setChannelId(channelid);
		gpi.setCpId(cpid);
		gpi.setGameId(gameid);
		gpi.setServerId(serverid);

		try {
			UCGameSDK.defaultSDK().setFullScreen(true);
			UCGameSDK.defaultSDK().initSDK(getApplicationContext(),
					UCLogLevel.ERROR, debug, gpi,
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							Toast.makeText(getApplicationContext(), "end",
									Toast.LENGTH_SHORT).show();
							dialog.dismiss();
							// The dialog is dismissed for every code, but login starts only on
							// code 0 with callLoginFlag set.
							switch (code) {
							case 0:
								if (callLoginFlag) {
									callLogin();
								}
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	private void callLogin() {
		try {
			UCGameSDK.defaultSDK().login(getApplicationContext(),
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							// Non-zero codes are ignored and this activity stays open.
							if (code == 0) {
								try {
									String sid = UCGameSDK.defaultSDK()
											.getSid();
									
									Bundle bundle = new Bundle();
							        // MiddleActivity receives the session id under the key "sid".
							        bundle.putString("sid", sid);
							        
									Intent intent = new Intent(WelcomeAcivity.this,MiddleActivity.class);
									intent.putExtras(bundle);//添加参数
									startActivity(intent);
									finish();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when there is no active network and false when one exists, toasting its type
	 * name in that case.
	 */
	public static boolean getAPNType(Context context){ 
		boolean bflag=true;
		
		ConnectivityManager connMgr = (ConnectivityManager) context 
				.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo(); 
		// 如果未连接网络 
		if (networkInfo == null) { 
			Toast.makeText(context,"无法连接",Toast.LENGTH_LONG).show();
		} else { 
			String nType = networkInfo.getTypeName(); 
			Toast.makeText(context,"正在使用" + nType,Toast.LENGTH_LONG).show();
			bflag=false;
		}
		return bflag; 
	}
}
