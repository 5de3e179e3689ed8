/*
 * Stand-in for the listener type of the QQ share SDK (com.tencent.tauth), which no registry here
 * serves. Only the members this app calls.
 */
package com.tencent.tauth;

/**
 * The SDK's listener also declares onError, which this stub leaves out.
 */
public interface IUiListener {

	void onComplete(Object response);

	void onCancel();
}
