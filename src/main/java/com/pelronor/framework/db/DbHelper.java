/*
 * One helper over insurance.db at version 1, kept in a static field and handed out by getInstance,
 * with a Database bound to it. Table creation is left to Database, so both callbacks do nothing.
 */
package com.pelronor.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用的本地数据库，每个应用上下文一个
 */
public class DbHelper extends SQLiteOpenHelper {
	private static DbHelper instance = null;
	final Context context;
	/**
	 * 实体的查询、保存、修改和删除
	 */
	public final Database database = new Database(this);

	private DbHelper(Context context) {
		super(context, "insurance.db", null, 1);
		this.context = context;
	}

	public static synchronized DbHelper getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A different application context replaces the helper and its Database, whose set of
		// created tables then starts empty.
		if (instance == null || instance.context != appContext) {
			instance = new DbHelper(appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 各实体的表在首次使用时创建
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
