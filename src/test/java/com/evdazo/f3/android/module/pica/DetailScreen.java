/*
 * Test helpers that start the local back office once, open DetailUINew with the extras the picture
 * list would pass, and drive its views. open makes AsyncTasks run inline, then idle drains the
 * main looper, so callbacks and handler messages have run before any assertion.
 */
package com.evdazo.f3.android.module.pica;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backoffice.BackOffice;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Opens DetailUINew the way the picture list does, against the stand-in back office serving
 * stubs/back-office/data on this machine (the f3.server setting). Background tasks run at once.
 */
public class DetailScreen {

	public static final File DATA = new File("stubs/back-office/data");
	/**
	 * Static, so one server serves every test in the run; stopServer clears it so the next
	 * startServer begins another.
	 */
	public static BackOffice server;

	public static void startServer() throws IOException {
		if (server == null) {
			String address = System.getProperty("f3.server");
			server = BackOffice.start(DATA, address == null ? 0 : Integer.parseInt(address.replaceAll(".*:", "")));
			// Must be set before the app classes read it, because ClientConfig captures the
			// property only once.
			System.setProperty("f3.server", server.url());
		}
	}

	public static void stopServer() {
		server.stop();
		server = null;
	}

	public static DetailUINew open(int msgId, String className) {
		// Runs each AsyncTask body on the calling thread, so network and database work finish
		// before setup returns.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailUINew.class);
		intent.putExtra("moduleType", 7);
		intent.putExtra("categoryId", 3);
		intent.putExtra("categoryName", "风景");
		intent.putExtra("position", 0);
		intent.putExtra("msgId", msgId);
		intent.putExtra("time", "2026-12-14 10:00");
		intent.putExtra("imgHeight", 240);
		intent.putExtra("imgUrl", System.getProperty("f3.server") + "/pictures/" + msgId + "-1.png");
		intent.putExtra("className", className);
		// setup drives the activity through create, start and resume until it is visible.
		DetailUINew ui = Robolectric.buildActivity(DetailUINew.class, intent).setup().get();
		// Delivers the onPostExecute calls and handler messages that the inline tasks posted.
		idle();
		return ui;
	}

	/** Signing in is outside this app: a stored user id stands for it. */
	public static void signIn(String userId) {
		// Same file and key that PreferencesManager.getUserId reads and UI.isLogin checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("f3_settings", Context.MODE_PRIVATE).edit()
				.putString("userId", userId).commit();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(DetailUINew ui, int id) {
		ui.findViewById(id).performClick();
		// Each click is followed by idle, so its task's results are applied before the caller
		// checks them.
		idle();
	}

	public static String text(DetailUINew ui, int id) {
		return ((TextView) ui.findViewById(id)).getText().toString();
	}

	public static boolean shown(DetailUINew ui, int id) {
		return ui.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
