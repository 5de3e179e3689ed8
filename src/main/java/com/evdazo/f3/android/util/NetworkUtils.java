/*
 * Blocking HTTP helpers over HttpURLConnection. One downloads a URL to a file; the other posts a
 * JSON body and returns the reply as text. Both report failure by return value, log the
 * IOException, and always disconnect. Android forbids network calls on the main thread, and the
 * callers here run them inside AsyncTasks.
 */
package com.evdazo.f3.android.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

	/**
	 * Milliseconds, applied separately to connecting and to each read, so a slow but steady stream
	 * can take longer than 15 seconds in total.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * 下载文件到指定路径, creating its folders. True only when the file was written.
	 */
	public static boolean getRemoteFile(String url, String path) {
		File file = new File(path);
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			// Checked before touching the disk, so a non-200 reply leaves any existing file
			// unchanged.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			File parent = file.getAbsoluteFile().getParentFile();
			// exists is tested first because mkdirs returns false for a folder that is already
			// there.
			if (!parent.exists() && !parent.mkdirs()) {
				return false;
			}
			OutputStream out = new FileOutputStream(file);
			try {
				copy(conn.getInputStream(), out);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			LogManager.d("getRemoteFile " + url + ": " + e);
			// Any IOException, including one before writing began, deletes the file at path, so no
			// truncated download is left behind.
			file.delete();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 提交JSON, answers the response body, or null when the server gives no answer.
	 */
	public static String postJson(String url, String json) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			// The body is always encoded as UTF-8, matching the charset declared in the header.
			out.write(json.getBytes("UTF-8"));
			out.close();
			// Any status other than 200, even another 2xx, is treated like no answer.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(conn.getInputStream(), body);
			// The reply is decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} catch (IOException e) {
			LogManager.d("postJson " + url + ": " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	/**
	 * Closes only the input; the caller owns and closes the output stream.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
	}
}
