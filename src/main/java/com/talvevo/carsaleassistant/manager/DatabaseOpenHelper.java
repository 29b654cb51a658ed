/*
 * Connects Android's SQLiteOpenHelper lifecycle to DatabaseManager: the framework calls onCreate
 * for a new database file and onUpgrade when DB_VERSION rises, and each call is passed on so the
 * manager runs its registered schemas.
 */
package com.talvevo.carsaleassistant.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvevo.carsaleassistant.utils.Logger;

class DatabaseOpenHelper extends SQLiteOpenHelper
{
    final DatabaseManager manager;

    public DatabaseOpenHelper(DatabaseManager manager, Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
        
        this.manager = manager;
        Logger.debug("DBManager", "OpenHelper");
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        
        Logger.debug("DBManager", "OpenHelper, onCreate");
        manager.onCreateTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        
        Logger.debug("DBManager", "OpenHelper, onUpgrade");
        // The versions are stored on the manager before the table upgrades run, so they can be
        // read during them.
        manager.oldVersion = oldVersion;
        manager.newVersion = newVersion;
        manager.onUpgradeTables(db, oldVersion, newVersion);
    }
}
