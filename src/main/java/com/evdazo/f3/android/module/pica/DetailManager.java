/*
 * Stores collected picture details in a local SQLite file: one row per detail in pica_collect and
 * one row per picture in pica_collect_img, both keyed by moduleType, categoryId and msgId. Every
 * method opens its own helper and closes the database before returning, so no connection is held
 * between calls. A detail and its pictures are written together in one transaction and removed
 * together. They are read back by two separate queries that callers combine.
 */
package com.evdazo.f3.android.module.pica;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片收藏: the collected details and their pictures, in the local database.
 */
public class DetailManager {

	/**
	 * Selection shared by every query and delete here; the three keys together name one collected
	 * detail.
	 */
	private static final String WHERE = "moduleType=? AND categoryId=? AND msgId=?";

	private static class DBHelper extends SQLiteOpenHelper {

		DBHelper(Context context) {
			// The file name and version 1 fix the schema; onCreate runs only when the database
			// file does not exist yet.
			super(context, "module_pica.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The tables declare no primary key or unique constraint, so a second save of the same
			// key adds another row; GetDetailFromServerTask checks isHaveMsgId first.
			db.execSQL("CREATE TABLE pica_collect (moduleType INTEGER, categoryId INTEGER, categoryName TEXT,"
					+ " msgId INTEGER, time TEXT, imgHeight INTEGER, imgUrl TEXT, title TEXT, actionUrl TEXT,"
					+ " actiontxt TEXT, shareUrl TEXT)");
			db.execSQL("CREATE TABLE pica_collect_img (moduleType INTEGER, categoryId INTEGER, msgId INTEGER,"
					+ " position INTEGER, imgUrl TEXT, description TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Selection arguments must be strings. SQLite applies the INTEGER affinity of the compared
	 * column, so the text "3" still matches a stored 3.
	 */
	private static String[] args(int moduleType, int categoryId, int msgId) {
		return new String[] { "" + moduleType, "" + categoryId, "" + msgId };
	}

	public static boolean isHaveMsgId(Context context, int moduleType, int categoryId, int msgId) {
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		try {
			Cursor c = db.query("pica_collect", null, WHERE, args(moduleType, categoryId, msgId), null, null, null);
			// moveToFirst is true when at least one row matches, so duplicate rows still count as
			// collected.
			boolean have = c.moveToFirst();
			c.close();
			return have;
		} finally {
			db.close();
		}
	}

	/**
	 * 收藏详情及其图片. True when both were stored.
	 */
	public static boolean saveCollect(Context context, DetailBean detail, int moduleType, int categoryId,
			String categoryName, int msgId, String time, int imgHeight, String imgUrl) {
		SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
		// Every early return below skips setTransactionSuccessful, so endTransaction in the
		// finally block rolls back the detail row as well and nothing is left half saved.
		db.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put("moduleType", moduleType);
			cv.put("categoryId", categoryId);
			cv.put("categoryName", categoryName);
			cv.put("msgId", msgId);
			cv.put("time", time);
			cv.put("imgHeight", imgHeight);
			cv.put("imgUrl", imgUrl);
			cv.put("title", detail.getTitle());
			cv.put("actionUrl", detail.getActionUrl());
			cv.put("actiontxt", detail.getActiontxt());
			cv.put("shareUrl", detail.getShareUrl());
			// insert returns -1 on failure instead of throwing.
			if (db.insert("pica_collect", null, cv) == -1) {
				return false;
			}
			List<Content> contents = detail.getContent();
			// A null content list stores only the detail row; otherwise picture i gets position i,
			// so three pictures get positions 0, 1 and 2.
			for (int i = 0; contents != null && i < contents.size(); i++) {
				ContentValues img = new ContentValues();
				img.put("moduleType", moduleType);
				img.put("categoryId", categoryId);
				img.put("msgId", msgId);
				img.put("position", i);
				img.put("imgUrl", contents.get(i).getImageUrl());
				img.put("description", contents.get(i).getDescription());
				if (db.insert("pica_collect_img", null, img) == -1) {
					return false;
				}
			}
			db.setTransactionSuccessful();
			return true;
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 取消收藏. True when the detail was removed.
	 */
	public static boolean deleteCollect(Context context, int moduleType, int categoryId, int msgId) {
		SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
		try {
			// Picture rows are removed first. The boolean reflects only pica_collect, and every
			// matching row is deleted, duplicates included.
			db.delete("pica_collect_img", WHERE, args(moduleType, categoryId, msgId));
			return db.delete("pica_collect", WHERE, args(moduleType, categoryId, msgId)) > 0;
		} finally {
			db.close();
		}
	}

	/**
	 * 收藏的详情, or null when it is not collected.
	 */
	public static DetailBean getCollectDetailFromDB(Context context, int moduleType, int categoryId, int msgId) {
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		try {
			Cursor c = db.query("pica_collect", null, WHERE, args(moduleType, categoryId, msgId), null, null, null);
			DetailBean detail = null;
			// Only the first matching row is read; pictures are left to getCollectImgFromDB, so
			// content stays null.
			if (c.moveToFirst()) {
				detail = new DetailBean();
				detail.setTitle(c.getString(c.getColumnIndex("title")));
				detail.setActionUrl(c.getString(c.getColumnIndex("actionUrl")));
				detail.setActiontxt(c.getString(c.getColumnIndex("actiontxt")));
				detail.setShareUrl(c.getString(c.getColumnIndex("shareUrl")));
			}
			c.close();
			return detail;
		} finally {
			db.close();
		}
	}

	/**
	 * 收藏的图片, in their order in the detail.
	 */
	public static List<ImgUrl> getCollectImgFromDB(Context context, int moduleType, int categoryId, int msgId) {
		// Empty, never null, when nothing is collected for the key.
		List<ImgUrl> imgUrls = new ArrayList<ImgUrl>();
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		try {
			// Ordering by position gives the pictures back in their original list order; indices 0
			// and 1 below follow this projection.
			Cursor c = db.query("pica_collect_img", new String[] { "imgUrl", "description" }, WHERE,
					args(moduleType, categoryId, msgId), null, null, "position");
			while (c.moveToNext()) {
				imgUrls.add(new ImgUrl(c.getString(0), c.getString(1)));
			}
			c.close();
			return imgUrls;
		} finally {
			db.close();
		}
	}
}
