/*
 * End-to-end tests of the favourite button on DetailUINew, run against the local back office that
 * DetailScreen starts. They check the toast, the button's drawable, the server's click count and
 * the rows in DetailManager's tables. The first test stops the server midway to show that a
 * collected detail can be displayed from the database alone.
 */
package com.evdazo.f3.android.module.pica;

import static com.evdazo.f3.android.module.pica.DetailScreen.click;
import static com.evdazo.f3.android.module.pica.DetailScreen.idle;
import static com.evdazo.f3.android.module.pica.DetailScreen.open;
import static com.evdazo.f3.android.module.pica.DetailScreen.server;
import static com.evdazo.f3.android.module.pica.DetailScreen.signIn;
import static com.evdazo.f3.android.module.pica.DetailScreen.text;
import static com.evdazo.f3.android.module.pica.DetailUINewTest.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.evdazo.f3.ec690087.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

	@Before
	public void startServer() throws Exception {
		DetailScreen.startServer();
	}

	/**
	 * Reads which drawable resource the button's background was created from; this is how the
	 * collected and uncollected states are told apart.
	 */
	private static int favoriteIcon(DetailUINew ui) {
		return shadowOf(ui.findViewById(R.id.btn_favorite).getBackground()).getCreatedFromResId();
	}

	@Test
	public void collectThenOpenCollectedSetWithoutServer() throws Exception {
		signIn("u1");
		DetailUINew ui = open(1, "ListUI");
		// Read before the click, so the check below measures exactly one added count.
		int counted = server.count(1);
		click(ui, R.id.btn_favorite);
		assertEquals("添加收藏~", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.module_pica_detail_collect_p, favoriteIcon(ui));
		assertEquals(counted + 1, server.count(1));
		// Three pages match the three pictures in the detail the server returns for msgId 1.
		assertEquals(3, pager(ui).getAdapter().getCount());

		// From here on no server is running, so every value must come from the local tables.
		DetailScreen.stopServer();
		// With className CollectUI and no server, the assertions below can pass only from the
		// stored copy.
		DetailUINew collected = open(1, "CollectUI");
		assertEquals(R.drawable.module_pica_detail_collect_p, favoriteIcon(collected));
		assertEquals(3, pager(collected).getAdapter().getCount());
		assertEquals("春日花园", text(collected, R.id.tv_title));
		assertEquals("1/3", text(collected, R.id.tv_page));
		assertEquals("园门前的樱花", text(collected, R.id.tv_detail));
		assertEquals("查看更多春日花园的...", text(collected, R.id.btn_link));
		// Page indexes are zero-based, so item 2 shows the label 3/3 and the third caption.
		pager(collected).setCurrentItem(2);
		idle();
		assertEquals("3/3", text(collected, R.id.tv_page));
		assertEquals("湖边的柳树", text(collected, R.id.tv_detail));
	}

	@Test
	public void secondTapUncollects() throws Exception {
		signIn("u1");
		DetailUINew ui = open(1, "ListUI");
		click(ui, R.id.btn_favorite);
		// The second tap finds the key collected and removes it, following the toggle in
		// GetDetailFromServerTask.
		click(ui, R.id.btn_favorite);
		assertEquals("取消收藏~", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.module_pica_detail_collect_n, favoriteIcon(ui));
		// Keys 7, 3 and 1 are the moduleType, categoryId and msgId that DetailScreen.open puts in
		// the intent.
		assertFalse(DetailManager.isHaveMsgId(ui, 7, 3, 1));
		assertTrue(DetailManager.getCollectImgFromDB(ui, 7, 3, 1).isEmpty());
	}

	@Test
	public void notSignedInNothingIsCountedOrCollected() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		int counted = server.count(1);
		click(ui, R.id.btn_favorite);
		// No toast at all and no extra count: a signed-out tap stops before any request.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(counted, server.count(1));
		assertFalse(DetailManager.isHaveMsgId(ui, 7, 3, 1));
	}
}
