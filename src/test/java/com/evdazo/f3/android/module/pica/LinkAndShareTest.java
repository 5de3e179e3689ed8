/*
 * Robolectric tests of the link button, the share dialog and share points, each against the back
 * office started before every test. The link starts an ACTION_VIEW intent for the set's detail
 * page. Sharing goes through the dialog opened from rl_share and starts QQ or SMS for a result.
 * Points are then read back with server.points for the user who signed in. Each test signs in a
 * user of its own, and the back office keeps points per user id, so the total each test checks is
 * that test's alone.
 */
package com.evdazo.f3.android.module.pica;

import static com.evdazo.f3.android.module.pica.DetailScreen.click;
import static com.evdazo.f3.android.module.pica.DetailScreen.idle;
import static com.evdazo.f3.android.module.pica.DetailScreen.open;
import static com.evdazo.f3.android.module.pica.DetailScreen.server;
import static com.evdazo.f3.android.module.pica.DetailScreen.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690087.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LinkAndShareTest {

	@Before
	public void startServer() throws Exception {
		DetailScreen.startServer();
	}

	/** Taps rl_share, then the dialog's target: 1 QQ, 2 SMS. Answers the intent that was started. */
	private static ShadowActivity.IntentForResult share(DetailUINew ui, int target) {
		click(ui, R.id.rl_share);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's content view holds one layout: child 0 is the title TextView, and children
		// 1 and 2 are the QQ and SMS targets.
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("春日花园", ((TextView) layout.getChildAt(0)).getText().toString());
		layout.getChildAt(target).performClick();
		// Idling lets work posted by the click run, so the intent has been started before it is
		// read.
		idle();
		// Robolectric removes the intent it returns, so each call yields the next started intent
		// with its request code.
		return shadowOf(ui).getNextStartedActivityForResult();
	}

	@Test
	public void linkOpensDetailUrl() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		click(ui, R.id.btn_link);
		Intent intent = shadowOf(ui).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://bo.vendor.example/pica/garden.html", intent.getDataString());
	}

	@Test
	public void linkAfterFailedCollectFetchDoesNothing() throws Exception {
		signIn("link-user");
		DetailUINew ui = open(1, "ListUI");
		// The server is stopped only after the screen has loaded its set, so only the requests
		// made by the favorite and link taps meet a dead server.
		DetailScreen.stopServer();
		click(ui, R.id.btn_favorite);
		click(ui, R.id.btn_link);
		// A null result means the link tap started no activity at all.
		assertNull(shadowOf(ui).getNextStartedActivity());
	}

	@Test
	public void qqShareCarriesDetailAndOnlyCompletionAwardsPoints() throws Exception {
		signIn("qq-user");
		DetailUINew ui = open(1, "ListUI");
		ShadowActivity.IntentForResult started = share(ui, 1);
		// This is Tencent.REQUEST_QQ_SHARE, which shareToQQ passes to startActivityForResult.
		assertEquals(10103, started.requestCode);
		assertEquals("春日花园", started.intent.getStringExtra("title"));
		assertEquals("园门前的樱花", started.intent.getStringExtra("summary"));
		assertEquals("http://bo.vendor.example/pica/share?msgid=1", started.intent.getStringExtra("targetUrl"));
		// The back office rewrites each imageUrl value by prefixing its own address and
		// "/pictures/". A value of "1-1.png" in the data file therefore arrives as server.url() +
		// "/pictures/1-1.png".
		assertEquals(server.url() + "/pictures/1-1.png", started.intent.getStringExtra("imageUrl"));
		// Null data is what Tencent.handleResultData treats as a cancel, so no point is expected
		// yet. The later OK result carries an Intent, which counts as complete.
		shadowOf(ui).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(0, server.points("qq-user"));
		shadowOf(ui).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		idle();
		assertEquals(1, server.points("qq-user"));
	}

	@Test
	public void smsShareAwardsPoints() throws Exception {
		signIn("sms-user");
		DetailUINew ui = open(1, "ListUI");
		ShadowActivity.IntentForResult started = share(ui, 2);
		assertEquals(108, started.requestCode);
		// Unlike the QQ path, an OK result with null data still earns the SMS point.
		shadowOf(ui).receiveResult(started.intent, Activity.RESULT_OK, null);
		idle();
		assertEquals(1, server.points("sms-user"));
	}

	@Test
	public void weiXinShareBroadcastAwardsFlaggedPointsOnce() throws Exception {
		signIn("weixin-user");
		DetailUINew ui = open(1, "ListUI");
		PreferencesManager manager = new PreferencesManager(ui);
		manager.setWeiXinShareStatue(true);
		manager.setWeiXinCircleShareStatue(true);
		// With both WeiXin flags set, one sticky broadcast earns one point per flag, so 2 in all.
		ui.sendStickyBroadcast(new Intent("weixin_share"));
		idle();
		assertEquals(2, server.points("weixin-user"));
		// Both flags are cleared afterwards, so a repeated broadcast finds nothing left to award.
		assertFalse(manager.getWeiXinShareStatue());
		assertFalse(manager.getWeiXinCircleShareStatue());
	}
}
