/*
 * Static helpers over Android system services: the device id, whether a network is connected, and
 * opening a URL in another app.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class Engine {

	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static boolean hasInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, and a network that is still
		// connecting also counts as no internet.
		return info != null && info.isConnected();
	}

	/**
	 * 用浏览器打开链接
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(Intent.EXTRA_TITLE, title);
		// startActivity throws ActivityNotFoundException when no installed app handles the VIEW
		// intent for this URI.
		context.startActivity(intent);
	}
}
