/*
 * Fetches one picture detail from the server on a background thread and, when asked, toggles its
 * local collection in the same pass. The POST answer is parsed into a DetailBean. With the toggle
 * flag, the DetailManager calls choose a handler message for DetailUINew, which is sent from the
 * background thread. The stored callback then gets the bean on the main thread in onPostExecute.
 */
package com.evdazo.f3.android.module.pica;

import android.content.Context;
import android.os.AsyncTask;

import com.evdazo.f3.android.corea.listener.CallBack;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.NetworkUtils;
import com.evdazo.f3.android.util.base.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取图片详情. Params: callBack, context, json, moduleType, categoryId, categoryName, msgId,
 * time, imgHeight, imageUrl, isCollectToLocal. With isCollectToLocal the detail is collected,
 * or removed when it is collected already, and DetailUINew's handler is told the result. The
 * callback gets the detail, or null when there is none.
 */
public class GetDetailFromServerTask extends AsyncTask<Object, Void, DetailBean> {

	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
	 * visible to the main thread.
	 */
	private CallBack callBack;

	@Override
	protected DetailBean doInBackground(Object... params) {
		callBack = (CallBack) params[0];
		Context context = (Context) params[1];
		// Indexes 3, 4, 6 and 8 must hold boxed Integers; another numeric type fails the cast, and
		// null fails the unboxing.
		int moduleType = (Integer) params[3];
		String answer = NetworkUtils.postJson(Constants.getPicA.GET_PICA_DETAIL_PATH + "?ModuleType=" + moduleType,
				params[2].toString());
		DetailBean detail = parse(answer);
		// A collected key is removed without needing the server answer. A new one is saved only
		// when the answer parsed, so a null detail yields HANDLER_SAVE_PIC_FAIL and nothing is
		// written.
		if ((Boolean) params[10]) {
			int categoryId = (Integer) params[4];
			int msgId = (Integer) params[6];
			int what;
			if (DetailManager.isHaveMsgId(context, moduleType, categoryId, msgId)) {
				what = DetailManager.deleteCollect(context, moduleType, categoryId, msgId)
						? DetailUINew.HANDLER_PIC_CACLE_COLLECT_SUCESS : DetailUINew.HANDLER_PIC_CACLE_COLLECT_FAIL;
			} else {
				what = detail != null && DetailManager.saveCollect(context, detail, moduleType, categoryId,
						(String) params[5], msgId, (String) params[7], (Integer) params[8], (String) params[9])
						? DetailUINew.HANDLER_SAVE_PIC_SUCCESS : DetailUINew.HANDLER_SAVE_PIC_FAIL;
			}
			((DetailUINew) context).getmHandler().sendEmptyMessage(what);
		}
		return detail;
	}

	@Override
	protected void onPostExecute(DetailBean result) {
		callBack.doCallBack(result);
	}

	static DetailBean parse(String answer) {
		// No answer, whether from a failed request or an empty body, gives null.
		if (StringUtil.isNullOrEmpty(answer)) {
			return null;
		}
		try {
			JSONObject jo = new JSONObject(answer);
			DetailBean detail = new DetailBean();
			// optString gives "" for a missing key, so {"title":"t"} yields title "t", empty
			// action and share fields, and an empty content list.
			detail.setTitle(jo.optString("title"));
			detail.setActionUrl(jo.optString("actionUrl"));
			detail.setActiontxt(jo.optString("actiontxt"));
			detail.setShareUrl(jo.optString("shareUrl"));
			List<Content> contents = new ArrayList<Content>();
			JSONArray ja = jo.optJSONArray("content");
			for (int i = 0; ja != null && i < ja.length(); i++) {
				// getJSONObject throws when an item is not an object, which turns the whole answer
				// into null rather than a partial detail.
				JSONObject item = ja.getJSONObject(i);
				contents.add(new Content(item.optString("imageUrl"), item.optString("description")));
			}
			detail.setContent(contents);
			return detail;
		} catch (JSONException e) {
			return null;
		}
	}
}
