package com.altetor.photo.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.altetor.photo.R;

import java.util.Scanner;

/**
 * 打开本地数据库文件（原生 SQL 使用），与 greenDAO 共用同一个文件
 */
public class DBManager {
	private final Context context;
	private SQLiteDatabase database;

	public DBManager(Context context) {
		this.context = context;
	}

	/**
	 * Opens (or creates) the file in the app's databases directory, where greenDAO's OpenHelper
	 * keeps it too. A file that lacks the tables of R.raw.lining gets them, whichever handle
	 * created it; existing tables and rows are left as they are.
	 */
	public void openDatabaseForFile(String fileName) {
		database = context.openOrCreateDatabase(fileName, Context.MODE_PRIVATE, null);
		// An existing ProductStatus table is taken to mean the schema is already there, so
		// existing rows are not touched.
		if (DatabaseUtils.queryNumEntries(database, "sqlite_master", "type='table' AND name='ProductStatus'") == 0) {
			createSchema(database);
		}
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	// 建表：greenDAO 的表 + res/raw/lining 中的表和数据（只建不删）
	private void createSchema(SQLiteDatabase db) {
		String schema;
		try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.lining), "UTF-8")) {
			// The "\\A" delimiter makes the whole resource one token.
			schema = scanner.useDelimiter("\\A").next();
		}
		// Everything runs in one transaction, so a failing statement rolls back all tables and the
		// next open tries again.
		db.beginTransaction();
		try {
			DaoMaster.createAllTables(db, true);
			// Removes "--" comment lines, then splits on ';'. A statement must not hold ';' inside
			// a literal, because quotes are not parsed.
			for (String sql : schema.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
				if (sql.trim().length() > 0) {
					db.execSQL(sql);
				}
			}
			// The version greenDAO's OpenHelper expects: it then neither creates nor drops tables.
			if (db.getVersion() == 0) {
				db.setVersion(DaoMaster.SCHEMA_VERSION);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
