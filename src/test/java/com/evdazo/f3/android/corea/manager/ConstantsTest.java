/*
 * Robolectric tests for the static server and settings logic in Constants, driven through the
 * f3_settings file that PreferencesManager reads. Each test writes settings, calls a Constants
 * method, and checks the static fields or the returned URLs. Constants keeps its results in static
 * fields, so resetStatics restores every field after each test; values loaded in one test then
 * cannot satisfy another.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Writes straight to the preferences file by name, bypassing PreferencesManager, so the name
	 * must match its constant.
	 */
	private SharedPreferences.Editor settings() {
		return context.getSharedPreferences("f3_settings", Context.MODE_PRIVATE).edit();
	}

	@After
	public void resetStatics() {
		// These restore the exact values that initValueWithoutUdpServerKeepsDefaults asserts as
		// defaults, such as port 8080.
		Constants.MODULE_INTERFACE_SERVER = "";
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.userId = "";
		Constants.password = "";
		Constants.imei = "";
		Constants.TT_UDP_SERVER = "";
		Constants.TT_UDP_PORT = 8080;
		Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
		Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
		Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";
		Constants.hasUpdateModleList.clear();
	}

	@Test
	public void centralServerGetsHttpAndIsKept() {
		settings().putString("centralServer", "central.example:8000").commit();
		assertEquals("http://central.example:8000", Constants.getCentralInterfaceServer(context));
		settings().putString("centralServer", "other.example").commit();
		assertEquals("http://central.example:8000", Constants.getCentralInterfaceServer(context));
	}

	@Test
	public void serversFallBackToClientConfig() {
		// With nothing stored, both servers fall back to ClientConfig, whose values depend on
		// f3.server when that class loaded.
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
	}

	@Test
	public void moduleServerStoredWithHttpStaysAsItIs() {
		settings().putString("httpMainServer", "http://module.example").commit();
		assertEquals("http://module.example", Constants.getModuleInterfaceServer(context));
	}

	@Test
	public void initValueLoadsStoredSettings() {
		settings().putString("userId", "u7").putString("userPassword", "secret").putString("udpMainServer", "udp.example")
				.putInt("udpMainServerPort", 9000).putString("regToicpCMCC", "1065001").putString("regToicpUNICOM", "1069002")
				.putString("regToicpTELECOM", "1069003").putString("httpMainServer", "module.example").commit();
		// Robolectric's shadow supplies the device id that InitValue is expected to copy into
		// Constants.imei.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		Constants.InitValue(context);
		assertEquals("u7", Constants.userId);
		assertEquals("secret", Constants.password);
		assertEquals("356938035643809", Constants.imei);
		assertEquals("udp.example", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("1065001", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("1069002", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		assertEquals("1069003", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
		assertEquals("http://module.example", Constants.MODULE_INTERFACE_SERVER);
	}

	@Test
	public void initValueWithoutUdpServerKeepsDefaults() {
		// A stale userId is overwritten even though nothing is stored, so InitValue reloads it
		// rather than keeping the earlier value.
		Constants.userId = "earlier";
		// Without a udpMainServer value, the stored port 0 and the stored CMCC number are both
		// ignored, and the restored defaults remain.
		settings().putInt("udpMainServerPort", 0).putString("regToicpCMCC", "1065001").commit();
		Constants.InitValue(context);
		assertEquals("", Constants.userId);
		assertEquals("", Constants.TT_UDP_SERVER);
		assertEquals(8080, Constants.TT_UDP_PORT);
		assertEquals("106500000000000000", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals(ClientConfig.ModuleServer, Constants.MODULE_INTERFACE_SERVER);
	}

	@Test
	public void csaUrlTakesModuleTypeFromFirstParam() {
		// The first int argument becomes ModuleType; the second, 9, does not appear in the URL.
		assertEquals(Constants.domainUrl + "Csa/getmessage?ModuleType=3", Constants.GetCsaUrl("getmessage", 3, 9));
	}

	@Test
	public void updateStatsMatchIntAndStringModuleTypes() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		assertFalse(Constants.hasUpdate(activity, 3));
		// Registering the same module once as an int and once as a String leaves one entry, so
		// both forms act as one key.
		Constants.setUpdateStats(activity, 3);
		Constants.setUpdateStats(activity, "3");
		assertTrue(Constants.hasUpdate(activity, "3"));
		assertFalse(Constants.hasUpdate(activity, 4));
		assertEquals(1, Constants.hasUpdateModleList.size());
	}
}
