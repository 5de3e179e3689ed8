/*
 * Dialog offering two ways to share one item: QQ through the Tencent SDK, or SMS through the
 * system messaging app. Callers set the share text with setShareData before showing it. A
 * completed QQ share triggers shareGetPoint, which posts the signed-in user's id and the share
 * type in the background. When the server answers with points, it shows them in a toast and tells
 * the listener. release dismisses the dialog and frees the SDK instance.
 */
package com.evdazo.f3.android.util.udview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.NetworkUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享对话框: QQ or SMS. A finished share earns the signed-in user points of its type (4 QQ,
 * 5 SMS, 6 WeiXin friend, 7 WeiXin moments).
 */
public class ShareDialogNew extends Dialog {

	public static final int SHARE_TYPE_QQ = 4;
	public static final int REQUEST_SMS_SHARE = 108;
	/**
	 * Built from Constants.domainUrl once, when this class loads.
	 */
	private static final String SHARE_POINT_URL = Constants.domainUrl + "FrameworkA/ShareGetPoint";

	public interface OnShareListener {
		public void onShareSuccess(int shareType);
	}

	private Activity activity;
	private OnShareListener listener;
	private Tencent mTencent;
	private TextView tvShareTitle;
	private String title;
	private String content;
	private String url;
	private String imageUrl;

	/**
	 * onComplete is the only path in this class that reaches shareGetPoint; a cancelled share does
	 * nothing.
	 */
	public IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onComplete(Object response) {
			shareGetPoint(SHARE_TYPE_QQ);
		}

		@Override
		public void onCancel() {
		}
	};

	public ShareDialogNew(Context context, OnShareListener listener) {
		super(context);
		// The context must be an Activity, since both shares start from it; anything else fails
		// this cast.
		this.activity = (Activity) context;
		this.listener = listener;
		mTencent = Tencent.createInstance(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		tvShareTitle = new TextView(context);
		layout.addView(tvShareTitle);
		Button btnQQ = new Button(context);
		btnQQ.setText("QQ");
		btnQQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are read at tap time, so setShareData must have run first or the
				// Bundle carries nulls.
				Bundle params = new Bundle();
				params.putString("title", title);
				params.putString("summary", content);
				params.putString("targetUrl", url);
				params.putString("imageUrl", imageUrl);
				// The dialog is dismissed right after the hand-off; the listener still receives
				// the outcome.
				mTencent.shareToQQ(activity, params, qqShareListener);
				dismiss();
			}
		});
		layout.addView(btnQQ);
		Button btnSms = new Button(context);
		btnSms.setText("短信");
		btnSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URI has no recipient, so the user picks one; the result returns to the host
				// activity's onActivityResult under request code 108.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				intent.putExtra("sms_body", title + " " + url);
				activity.startActivityForResult(intent, REQUEST_SMS_SHARE);
				dismiss();
			}
		});
		layout.addView(btnSms);
		setTitle("分享");
		setContentView(layout);
	}

	public void setShareData(String title, String content, String url, String imageUrl) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
		// Only the title is shown in the dialog; the other values are kept for the share buttons.
		tvShareTitle.setText(title);
	}

	/**
	 * 分享获取积分: posts the signed-in user's id and the share type; no user, no points.
	 */
	public void shareGetPoint(final int type) {
		final String userId = new PreferencesManager(activity).getUserId("");
		// Without a stored user id no request is made, no toast appears and the listener is not
		// called.
		if (StringUtil.isNullOrEmpty(userId)) {
			return;
		}
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					JSONObject jo = new JSONObject();
					jo.put("userid", userId);
					jo.put("type", type);
					String answer = NetworkUtils.postJson(SHARE_POINT_URL, jo.toString());
					// A missing points key throws JSONException, so no answer, a malformed answer
					// and a reply without points all end as null.
					return answer == null ? null : new JSONObject(answer).getString("points");
				} catch (JSONException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(String points) {
				// Runs on the main thread; the listener hears of success only when the server
				// returned a points value.
				if (points != null) {
					Toast.makeText(activity, "分享成功，当前积分" + points, Toast.LENGTH_SHORT).show();
					listener.onShareSuccess(type);
				}
			}
		}.execute();
	}

	public void release() {
		dismiss();
		// mTencent is nulled after release, so a second call only dismisses.
		if (mTencent != null) {
			mTencent.releaseResource();
			mTencent = null;
		}
	}
}
