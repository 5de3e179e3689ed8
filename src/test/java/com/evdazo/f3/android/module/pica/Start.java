/*
 * Prints the toolbar, top and set titles, whether the link shows, and then every pager page,
 * idling after each move so the counter and detail have updated before they are read.
 */
package com.evdazo.f3.android.module.pica;

import static com.evdazo.f3.android.module.pica.DetailScreen.idle;
import static com.evdazo.f3.android.module.pica.DetailScreen.shown;
import static com.evdazo.f3.android.module.pica.DetailScreen.text;

import android.support.v4.view.ViewPager;

import com.evdazo.f3.ec690087.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: DetailUINew opened under Robolectric with the picture list's intent, against the
 * stand-in back office on this machine, and prints what the screen shows on each page. Run with
 * mvn -B test -Dtest=Start [-Dmsgid=N]; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		DetailScreen.startServer();
		System.out.println("back office: " + DetailScreen.server.url() + " serving " + DetailScreen.DATA);
		// Integer.getInteger reads the system property msgid and falls back to 1 when it is unset
		// or not a number.
		DetailUINew ui = DetailScreen.open(Integer.getInteger("msgid", 1), "ListUI");
		ViewPager pager = (ViewPager) ui.findViewById(R.id.viewPager);
		System.out.println("[" + text(ui, R.id.tb_title) + "] " + text(ui, R.id.tv_top_title) + " / " + text(ui, R.id.tv_title));
		System.out.println("link: " + (shown(ui, R.id.btn_link) ? text(ui, R.id.btn_link) : "(hidden)"));
		// For a set the server does not know the count is 0, so only the title and link lines
		// print.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i);
			idle();
			System.out.println("page " + text(ui, R.id.tv_page) + ": " + text(ui, R.id.tv_detail));
		}
	}
}
