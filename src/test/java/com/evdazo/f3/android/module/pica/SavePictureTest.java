/*
 * Robolectric tests of the btn_load save, which fetches the shown page's picture from the back
 * office and writes it under a camera folder relative to the working folder. A successful save
 * gives the success toast, one file with the served bytes and a media-scan broadcast for that
 * file. A picture the server lacks gives the failure toast and no file. With no active network the
 * screen shows the no-data toast and creates no folder. After each test the files and folders are
 * removed.
 */
package com.evdazo.f3.android.module.pica;

import static com.evdazo.f3.android.module.pica.DetailScreen.click;
import static com.evdazo.f3.android.module.pica.DetailScreen.idle;
import static com.evdazo.f3.android.module.pica.DetailScreen.open;
import static com.evdazo.f3.android.module.pica.DetailUINewTest.pager;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.evdazo.f3.ec690087.android.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavePictureTest {

	/** The camera folder path that DetailUINew builds, relative to the working folder. */
	private static final File CAMERA = new File("mnt/sdcard/DCIM/Camera");

	@Before
	public void startServer() throws Exception {
		DetailScreen.startServer();
	}

	/**
	 * Deletes the files first and the folders deepest first, because File.delete fails on a folder
	 * that still holds entries. Folders that never existed just return false.
	 */
	@After
	public void removeSavedFiles() {
		File[] files = CAMERA.listFiles();
		// listFiles gives null when the folder is missing, and the loop then does nothing.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		CAMERA.delete();
		// The parent of CAMERA is mnt/sdcard/DCIM.
		CAMERA.getParentFile().delete();
		new File("mnt/sdcard").delete();
		new File("mnt").delete();
	}

	@Test
	public void savesShownPictureAndAsksMediaScanner() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		// Index 1 is the second picture, so the saved bytes must match 1-2.png rather than
		// 1-1.png, which shows the save follows the shown page.
		pager(ui).setCurrentItem(1);
		idle();
		click(ui, R.id.btn_load);
		assertEquals("保存图片成功~", ShadowToast.getTextOfLatestToast());
		File[] saved = CAMERA.listFiles();
		assertEquals(1, saved.length);
		// DetailScreen.DATA is the folder the back office serves pictures from, so these bytes are
		// what the download should have received.
		assertArrayEquals(Files.readAllBytes(new File(DetailScreen.DATA, "1-2.png").toPath()),
				Files.readAllBytes(saved[0].toPath()));
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The scan request is the latest broadcast, and it carries the saved file's URI.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
	}

	@Test
	public void pictureMissingOnServerFails() throws Exception {
		DetailUINew ui = open(2, "ListUI");
		pager(ui).setCurrentItem(1);
		idle();
		click(ui, R.id.btn_load);
		assertEquals("保存图片失败~", ShadowToast.getTextOfLatestToast());
		// The folder may exist, but it must hold nothing.
		assertFalse(CAMERA.exists() && CAMERA.list().length > 0);
	}

	@Test
	public void noNetworkSavesNothing() throws Exception {
		DetailUINew ui = open(1, "ListUI");
		ConnectivityManager cm = (ConnectivityManager) ui.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the screen must not try the download, and the folder is
		// never created.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(ui, R.id.btn_load);
		assertEquals(ui.getString(R.string.global_request_nodata), ShadowToast.getTextOfLatestToast());
		assertTrue(!CAMERA.exists());
	}
}
