/*
 * Single-method listener; the AsyncTasks here call it on the main thread with their result, or
 * null.
 */
package com.evdazo.f3.android.corea.listener;

public interface CallBack {
	public void doCallBack(Object obj);
}
