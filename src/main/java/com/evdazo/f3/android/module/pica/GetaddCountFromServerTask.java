/*
 * Posts a click-count request in the background and passes the raw response body, unparsed, to the
 * callback on the main thread; it reads only indexes 0, 2 and 3 of the params.
 */
package com.evdazo.f3.android.module.pica;

import android.os.AsyncTask;

import com.evdazo.f3.android.corea.listener.CallBack;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.NetworkUtils;

/**
 * 添加收藏点击数. Params: callBack, context, json, moduleType. The callback gets the server's
 * answer, or null when there is none.
 */
public class GetaddCountFromServerTask extends AsyncTask<Object, Void, String> {

	private CallBack callBack;

	@Override
	protected String doInBackground(Object... params) {
		callBack = (CallBack) params[0];
		// The module type is appended by string concatenation, so any object at index 3 works;
		// index 2 must be non-null for toString.
		return NetworkUtils.postJson(Constants.getPicA.GET_PICA_ADDCOUNT_PATH + "?ModuleType=" + params[3],
				params[2].toString());
	}

	@Override
	protected void onPostExecute(String result) {
		callBack.doCallBack(result);
	}
}
