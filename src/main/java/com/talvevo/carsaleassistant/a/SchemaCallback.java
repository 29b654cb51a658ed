package com.talvevo.carsaleassistant.a;

import android.database.sqlite.SQLiteDatabase;

/**
 * Interface for schema setup.
 */
public interface SchemaCallback {
	/**
	 * Creates the table.
	 *
	 * @param db Database object
	 */
	void createTable(SQLiteDatabase db);

	/**
	 * Upgrades an existing table, or creates it if it does not exist.
	 *
	 * @param db Database object
	 * @param oldVersion Old schema identifier before change
	 * @param newVersion New schema identifier after change
	 */
	boolean upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);
}
