/*
 * Stand-in for the QQ share SDK's entry class (com.tencent.tauth.Tencent), which no registry here
 * serves. Only the members this app calls: sharing starts the QQ app for a result with request
 * 10103, and that result is handed back through handleResultData.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

	public static final int REQUEST_QQ_SHARE = 10103;
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";

	private Context context;

	private Tencent(Context context) {
		this.context = context;
	}

	/**
	 * The SDK's createInstance also takes the app id as its first argument; this stub takes only
	 * the context.
	 */
	public static Tencent createInstance(Context context) {
		return new Tencent(context.getApplicationContext());
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(QQ_PACKAGE);
		intent.putExtras(params);
		activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
	}

	/**
	 * The QQ app answers with data when the share went through; no data means it was cancelled.
	 */
	public static void handleResultData(Intent data, IUiListener listener) {
		if (data == null) {
			listener.onCancel();
		} else {
			listener.onComplete(data.getExtras());
		}
	}

	public void releaseResource() {
		context = null;
	}
}
