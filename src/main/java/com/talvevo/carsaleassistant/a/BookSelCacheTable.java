/*
 * Creates and migrates the SQLite table bookSelCacheTable (id, studId, subjectId, bookCode, data)
 * through the SchemaCallback hooks. upgradeTable checks whether the table exists and does one of
 * three things: creates it, drops and rebuilds it when it is empty, or renames it to
 * bookSelCacheTable_tmp, builds the new layout and copies across the columnNames the old table
 * still has. The same CREATE TABLE text is built in three places, so a schema change must be made
 * in each. Each change runs in its own transaction on the passed database and is rolled back if a
 * statement throws.
 */
package com.talvevo.carsaleassistant.a;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.talvevo.carsaleassistant.manager.DatabaseManager;
import com.talvevo.carsaleassistant.utils.Logger;

public class BookSelCacheTable implements BookSelCacheColumns, SchemaCallback {
	
	private DatabaseManager manager;
	
	public BookSelCacheTable(DatabaseManager manager){
		this.manager = manager;
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		Logger.debug("DBManager", "BookSelCacheManager createTable");

		// There is no catch here, so an SQL error is rolled back by endTransaction and then
		// propagates to the caller.
		db.beginTransaction();

		try {
			StringBuilder builder = new StringBuilder();
			builder.append("CREATE TABLE ");
			builder.append("bookSelCacheTable");
			builder.append(" ( id INTEGER PRIMARY KEY autoincrement, ");
			builder.append("studId VARCHAR(200), ");
			builder.append("subjectId VARCHAR(200), ");
			builder.append("bookCode VARCHAR(200), ");
			builder.append("data TEXT);");
			db.execSQL(builder.toString());
			System.out.println("创建：" + builder.toString());
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	@Override
	public boolean upgradeTable(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Logger.debug("DBManager", "BookSelCacheManager upgradeTable");
		
		// A missing table is simply created, and the version numbers are not consulted on any
		// branch.
		if (DatabaseManager.tableExists(db, "bookSelCacheTable")) {
			// One row is enough, because the cursor shows both whether the table holds data and
			// which columns it has.
			String select = "SELECT * FROM " + "bookSelCacheTable" + " LIMIT 1" + ";";
			Cursor cursor = db.rawQuery(select, null);
			
			try {
				// An empty table has nothing to keep, so it is dropped and rebuilt instead of
				// migrated.
				if (cursor == null || !cursor.moveToNext()) {
					// Empty table
					Logger.debug("BookSelCacheManager", "Drop old empty table and recreate new version of table.");
					recreateTable(db);
				} else {
					StringBuilder builder = new StringBuilder();
					// getColumnIndex returns -1 for a column the old table lacks, so only shared
					// columns are listed; an old table with id, studId and data gives
					// ",id,studId,data".
					for (String column : columnNames) {
						if (cursor.getColumnIndex(column) > -1) {
							builder.append(",");
							builder.append(column);
						}
					}
					
					if (builder.length() > 0) {
						// Drops the leading comma, giving "id,studId,data"; if none of the listed
						// columns exists the builder stays empty and the old table is left
						// untouched.
						builder.delete(0, 1);
						
						db.beginTransaction();
						try {
							Logger.debug("BookSelCacheManager", "Import old data - begin");
							
							// Rename old table
							String rename = "ALTER TABLE " + "bookSelCacheTable" + " RENAME TO " + "bookSelCacheTable" + "_tmp" + ";";
							// Renaming first frees the name for the new table while keeping the
							// old rows readable for the copy.
							db.execSQL(rename);
							
							// Create table
							StringBuilder builder_table = new StringBuilder();
							builder_table.append("CREATE TABLE ");
							builder_table.append("bookSelCacheTable");
							builder_table.append(" ( id INTEGER PRIMARY KEY autoincrement, ");
							builder_table.append("studId VARCHAR(200), ");
							builder_table.append("subjectId VARCHAR(200), ");
							builder_table.append("bookCode VARCHAR(200), ");
							builder_table.append("data TEXT);");
							db.execSQL(builder_table.toString());
							
							// Import old data
							String importSql = "INSERT INTO " + "bookSelCacheTable" + " (" + builder.toString() + ")" + " SELECT " + builder.toString() + " FROM " + "bookSelCacheTable" + "_tmp" + ";";
				            Logger.debug("BookSelCacheManager", "importSql: " + importSql);
							db.execSQL(importSql);
							
							// Delete old table.
							String drop = "DROP TABLE " + "bookSelCacheTable" + "_tmp" + ";";
							db.execSQL(drop);
							
							Logger.debug("BookSelCacheManager", "Import old data - done ");
							db.setTransactionSuccessful();
						} catch (SQLException e) {
							Logger.debug("BookSelCacheManager", "Error occurs while upgrading - " + e);
							// The transaction is never marked successful on this path, so
							// endTransaction undoes the rename and the old table survives.
							return false;
						} finally {
							db.endTransaction();
						}
					}
				}
				
			} finally {
				// The cursor is closed here even when the migration returns early from the catch.
				if (cursor != null) {
					cursor.close();
				}
			}
			
		} else {
			// Create table
			createTable(db);
		}
		// false is returned on every path, whether the table was created, rebuilt, migrated or the
		// import failed.
		return false;
	}
	
	/**
	 * Drops the table if present and creates it afresh, discarding all rows; errors are logged and
	 * rolled back rather than thrown.
	 */
	public void recreateTable(SQLiteDatabase db) {
		Logger.debug("DBManager", "BookSelCacheManagerrecreat table");
		
		db.beginTransaction();
		
		try {
			if (DatabaseManager.tableExists(db, "bookSelCacheTable")) {
				// drop table
				Logger.debug("BookSelCacheManager", "drop table");
				String sql = "DROP TABLE " + "bookSelCacheTable" + ";";
				db.execSQL(sql);
				System.out.println(sql);
			}

			// Create table
			StringBuilder builder = new StringBuilder();
			builder.append("CREATE TABLE ");
			builder.append("bookSelCacheTable");
			builder.append(" ( id INTEGER PRIMARY KEY autoincrement, ");
			builder.append("studId VARCHAR(200), ");
			builder.append("subjectId VARCHAR(200), ");
			builder.append("bookCode VARCHAR(200), ");
			builder.append("data TEXT);");
			db.execSQL(builder.toString());

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			Logger.debug("BookSelCacheManager", "Error while recreating table - " + e);
		} finally {
			db.endTransaction();
		}
	}
}
