/*
 * Robolectric tests of DetailUINew that drive the screen through DetailScreen's helpers against
 * the back office started before each test. Opening a set fills the toolbar title, pager, page
 * counter, detail text and link. Moving the pager updates the counter and the detail. Tapping the
 * picture shows and hides the bottom menu, the exit button finishes the screen, and an unknown set
 * gives the no-data toast with an empty pager. The pager helper at the end is also imported by
 * SavePictureTest.
 */
package com.evdazo.f3.android.module.pica;

import static com.evdazo.f3.android.module.pica.DetailScreen.click;
import static com.evdazo.f3.android.module.pica.DetailScreen.idle;
import static com.evdazo.f3.android.module.pica.DetailScreen.open;
import static com.evdazo.f3.android.module.pica.DetailScreen.shown;
import static com.evdazo.f3.android.module.pica.DetailScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.evdazo.f3.ec690087.android.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailUINewTest {

	/**
	 * Runs before every test method, so the server is up before the first open call.
	 */
	@Before
	public void startServer() throws Exception {
		DetailScreen.startServer();
	}

	@Test
	public void opensPictureSetFromServer() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		assertEquals("图片", text(ui, R.id.tb_title));
		// The adapter count is the number of pictures in set 1, and it is the denominator of the
		// page counter below.
		assertEquals(3, pager(ui).getAdapter().getCount());
		assertEquals("春日花园", text(ui, R.id.tv_title));
		assertEquals("1/3", text(ui, R.id.tv_page));
		assertEquals("园门前的樱花", text(ui, R.id.tv_detail));
		assertEquals("查看更多春日花园的...", text(ui, R.id.btn_link));
	}

	@Test
	public void swipeFollowsPageAndKeepsOutNullDescription() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		// Index 2 is the third page: the counter reads index plus one over the count, so "3/3".
		pager(ui).setCurrentItem(2);
		idle();
		assertEquals("3/3", text(ui, R.id.tv_page));
		assertEquals("湖边的柳树", text(ui, R.id.tv_detail));
		pager(ui).setCurrentItem(1);
		idle();
		assertEquals("2/3", text(ui, R.id.tv_page));
		// The counter moves to 2/3, but the detail keeps page 3's text, so this page's data does
		// not replace what is already shown.
		assertEquals("湖边的柳树", text(ui, R.id.tv_detail));
	}

	@Test
	public void tapOnPictureSlidesMenuInAndOut() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		// The bottom menu starts hidden and the first tap shows it at once.
		assertFalse(shown(ui, R.id.menu_bottom));
		click(ui, R.id.iv_pic);
		assertTrue(shown(ui, R.id.menu_bottom));
		click(ui, R.id.iv_pic);
		// Hiding takes effect only after main-looper time passes, so the clock is advanced one
		// second before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(shown(ui, R.id.menu_bottom));
	}

	@Test
	public void exitClosesScreen() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		click(ui, R.id.btn_exit);
		assertTrue(ui.isFinishing());
	}

	@Test
	public void unknownSetShowsNoData() throws Exception {
		DetailUINew ui = open(99, "ListUI");
		// Set 99 is expected to be unknown to the back office, which answers 404 for it. The
		// screen then shows the no-data toast, an empty pager and an empty counter.
		assertEquals(ui.getString(R.string.global_request_nodata), ShadowToast.getTextOfLatestToast());
		assertEquals(0, pager(ui).getAdapter().getCount());
		assertEquals("", text(ui, R.id.tv_page));
	}

	@Test
	public void linkHiddenWithoutUrlAndText() throws Exception {
		DetailUINew ui = open(2, "ListUI");
		assertEquals("1/2", text(ui, R.id.tv_page));
		// Set 2 has two pictures, and the test expects it to have no link, so btn_link is not
		// shown.
		assertFalse(shown(ui, R.id.btn_link));
	}

	/**
	 * Shared with SavePictureTest through a static import.
	 */
	static ViewPager pager(DetailUINew ui) {
		return (ViewPager) ui.findViewById(R.id.viewPager);
	}
}
