/*
 * Thin wrapper over one private SharedPreferences file, f3_settings, which the tests and
 * DetailScreen.signIn also write directly. Getters return a fixed default when the key is absent.
 * The two share-status setters commit synchronously, so the value is on disk before they return.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 客户端设置, kept in SharedPreferences.
 */
public class PreferencesManager {

	/**
	 * The tests write this file by name, so a change here must also be made there, or stored ids
	 * and servers are no longer seen.
	 */
	private static final String PREFERENCES_NAME = "f3_settings";
	private SharedPreferences preferences;

	public PreferencesManager(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public String getUserId(String defValue) {
		// The caller chooses what a missing id reads as; UI.isLogin treats its empty default as
		// signed out.
		return preferences.getString("userId", defValue);
	}

	public String getUserPassword(String defValue) {
		return preferences.getString("userPassword", defValue);
	}

	public String getUDPMainServer() {
		return preferences.getString("udpMainServer", "");
	}

	public int getUDPMainServerPort() {
		return preferences.getInt("udpMainServerPort", 0);
	}

	public String getRegToicpCMCC() {
		return preferences.getString("regToicpCMCC", "");
	}

	public String getRegToicpUNICOM() {
		return preferences.getString("regToicpUNICOM", "");
	}

	public String getRegToicpTELECOM() {
		return preferences.getString("regToicpTELECOM", "");
	}

	public String getHttpMainServer() {
		return preferences.getString("httpMainServer", "");
	}

	public String getCentralServer() {
		return preferences.getString("centralServer", "");
	}

	public boolean getWeiXinShareStatue() {
		return preferences.getBoolean("weiXinShareStatue", false);
	}

	public void setWeiXinShareStatue(boolean statue) {
		// commit writes synchronously and returns whether it succeeded; that result is dropped
		// here.
		preferences.edit().putBoolean("weiXinShareStatue", statue).commit();
	}

	public boolean getWeiXinCircleShareStatue() {
		return preferences.getBoolean("weiXinCircleShareStatue", false);
	}

	public void setWeiXinCircleShareStatue(boolean statue) {
		preferences.edit().putBoolean("weiXinCircleShareStatue", statue).commit();
	}
}
