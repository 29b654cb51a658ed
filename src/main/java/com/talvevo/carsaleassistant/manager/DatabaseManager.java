/*
 * Owns the app's SQLite database and the table schemas in it. The constructor registers each
 * SchemaCallback by name and then opens the database, which makes DatabaseOpenHelper call back
 * into onCreateTables or onUpgradeTables; those loop over every registered schema. Registration
 * must therefore happen before getDatabase runs, or new tables are never created. If the helper
 * cannot be built, openConnection retries under a numbered name.
 */
package com.talvevo.carsaleassistant.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvevo.carsaleassistant.a.BookSelCacheTable;
import com.talvevo.carsaleassistant.a.SchemaCallback;
import com.talvevo.carsaleassistant.utils.Logger;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class DatabaseManager implements IManager{

	private static final String TAG = "DBManager";

	private DatabaseOpenHelper dbHelper;

	int oldVersion;
	int newVersion;
	private HashMap<String, DataChangedListener> dataChangedListeners;
	private Context context;
	private static int databaseCounter = 0;
	/**
	 * Uses a static counter, so the first call gives database0 and the next database1, across all
	 * instances.
	 */
	private String nextDatabaseName()
	{
		return DATABASE_NAME + databaseCounter++;
	}

	public DatabaseManager(Context context){
        this.context = context;
		dataChangedListeners = new HashMap<String, DataChangedListener>();
		
		tableManagers = new HashMap<String, SchemaCallback>();
        registerTableManager("bookSelCacheTable", new BookSelCacheTable(this));
        
        getDatabase();
	}


	/**
	 * Written after the constructor in the file, but field initializers run before the constructor
	 * body, so this null is replaced by the map the constructor builds.
	 */
	private HashMap<String, SchemaCallback> tableManagers = null;

	private void registerTableManager(String name, SchemaCallback schema)
	{
		if ( name == null || schema == null ) {
			return;
		}

		Logger.debug(TAG, "addTableManager, table = " + name);
		tableManagers.put(name, schema);
	}

	/**
	 * Looks for a row in sqlite_master, where a null table name is sent as the text null by
	 * String.valueOf; the cursor is closed even when the query throws.
	 */
	public static boolean tableExists(SQLiteDatabase db, String table)
	{
		boolean retValue = false;
		Cursor cursor = null;
		String sql = "select 1 from sqlite_master where type='table' and name=?";

		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(table) });
			retValue = cursor.moveToNext();
		} finally {
			if(cursor != null) cursor.close();
		}

		return retValue;
	}
        
    private SQLiteDatabase getDatabase() {
    	
    	SQLiteDatabase database = null;
    	
    	if ( dbHelper == null )
    	{
    		openConnection(DATABASE_NAME);
    	}
    	
    	try {
    		// Opening here is what fires onCreate or onUpgrade; an error is printed and null
    		// returned.
    		database = dbHelper.getWritableDatabase();
    	}
    	catch (Exception e) {
			e.printStackTrace();
    	}
    	
    	return database;
	}
    
    //数据库名
    public static final String DATABASE_NAME = "database";
    //版本号
    public static final int DB_VERSION = 2;
    
    public void onCreateTables(SQLiteDatabase db){

		Logger.debug("DBManager", "create");
		// HashMap order is unspecified, so no schema may rely on another table being created
		// first.
		Set<Entry<String, SchemaCallback>> entries = tableManagers.entrySet();
		for (Entry<String, SchemaCallback> entry:entries){
			entry.getValue().createTable(db);
		}
	}

	public void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion){

		Logger.debug("DBManager", "upgrade, oldVersion = " + oldVersion + ", newVersion = " + newVersion);
		Set<Entry<String, SchemaCallback>> entries = tableManagers.entrySet();
		for (Entry<String, SchemaCallback> entry:entries){
			entry.getValue().upgradeTable(db, oldVersion, newVersion);
		}
	}
        
        
    public void openConnection(String databaseName) {
    		try {
    			Logger.debug(TAG, "openConnection");
    			dbHelper = new DatabaseOpenHelper(this, context, databaseName, null, DB_VERSION);
    		} catch (Exception e) {
    			openConnection(nextDatabaseName());
    		}
	}

}
