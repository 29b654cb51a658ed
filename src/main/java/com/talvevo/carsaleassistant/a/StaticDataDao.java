/*
 * Reads lookup data (regions, wear levels and price intervals) from a SQLite file that ships as a
 * raw resource and is copied to disk. initDatabase sets the shared static dbPath and copies the
 * resource on first run, so it must run before any query. Each query method opens the database,
 * runs one query, maps each row to a domain object, closes the cursor in finally and then closes
 * the database. Any exception during a query is swallowed, so callers get an empty list or an
 * object with default fields instead of an error.
 */
package com.talvevo.carsaleassistant.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.PriceInterval;
import com.talvevo.carsaleassistant.domain.WearInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 类名称：StaticDataDao   
 * 类描述：静态数据查询    
 */

public class StaticDataDao {
	/**
	 * Null until initDatabase sets it to the given directory plus staticdata.db.
	 */
	private static String dbPath;
	
	public static SQLiteDatabase openDatabase(){
		// Opens a new connection on every call, and each caller closes it. If no copy exists, an
		// empty database is created, the queries below then fail, and they return empty results.
		return SQLiteDatabase.openOrCreateDatabase(dbPath, null);
	}
	
	/**
	 * Returns the first region whose code matches the bound parameter; with no match, the returned
	 * AddressInfo keeps its default field values.
	 */
	public static AddressInfo getRegionByCode(String code){
		Cursor cursor = null;
		AddressInfo addressInfo = new AddressInfo();
		SQLiteDatabase db = openDatabase();
		try{
			cursor = db.rawQuery("select * from region where code=?", new String[]{code});
			if(cursor.moveToNext()){
				addressInfo = new AddressInfo();
				addressInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				addressInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
				addressInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				addressInfo.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return addressInfo;
	}
	
	public static ArrayList<AddressInfo> listRegionsByParentId(int parentId){
		Cursor cursor = null;
		ArrayList<AddressInfo> addressInfos = new ArrayList<AddressInfo>();
		SQLiteDatabase db = openDatabase();
		try{
			// The int is bound in its string form, so parentId 5 is passed as "5".
			cursor = db.rawQuery("select * from region where parentId=?", new String[]{String.valueOf(parentId)});
			while(cursor.moveToNext()){
				AddressInfo addressInfo = new AddressInfo();
				addressInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				addressInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
				addressInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				addressInfo.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				addressInfos.add(addressInfo);
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return addressInfos;
	}
	
	/**
	 * dir must end with a separator, as the result of getDbDir does, because the file name is
	 * appended directly.
	 */
	public static void initDatabase(Context context, String dir) {
		dbPath = dir+"staticdata.db";
		//判断数据库文件是否存在
		if (!(new File(dbPath).exists()) )
		{
			//读入原始数据库
			try {
				// This only runs when no copy exists, so a file already on disk is never replaced
				// by the bundled resource.
				InputStream is = context.getResources().openRawResource(R.raw.staticdata);
				FileOutputStream fos = new FileOutputStream(dbPath);
				// The copy streams in chunks of up to 400000 bytes; read returns -1 at the end of
				// the resource, which stops the loop.
				byte[] buffer = new byte[400000];
				 
				int count = 0;
				//开始复制db文件
				while((count = is.read(buffer)) > 0)
				{
					fos.write(buffer, 0, count);
				}
				 
				fos.close();
				is.close();
			} catch (FileNotFoundException e) {
				// FileOutputStream throws this when the path cannot be opened; nothing is copied
				// and no file is removed.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A copy cut short is removed, so that the next start copies the database again.
				new File(dbPath).delete();
			}			
		}
	}

	/**
	 * Returns the first wear row with the given value, or a WearInfo with default fields if none
	 * matches or the query fails.
	 */
	public static WearInfo getWearByValue(int value) {
		Cursor cursor = null;
		WearInfo wearInfo = new WearInfo();
		SQLiteDatabase db = openDatabase();
		try{
			cursor = db.rawQuery("select * from wear where value=?", new String[]{String.valueOf(value)});
			if(cursor.moveToNext()){
				wearInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				wearInfo.setValue(cursor.getInt(cursor.getColumnIndex("value")));
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return wearInfo;
	}
	
	public static ArrayList<AddressInfo> listProvinces(){
		Cursor cursor = null;
		ArrayList<AddressInfo> provinces = new ArrayList<AddressInfo>();
		SQLiteDatabase db = openDatabase();
		try{
			// Uses the same row mapping as listRegionsByParentId, with the parent fixed at 1 in
			// the SQL text.
			cursor = db.rawQuery("select * from region where parentId=1", null);
			while(cursor.moveToNext()){
				AddressInfo province = new AddressInfo();
				province.setId(cursor.getInt(cursor.getColumnIndex("id")));
				province.setCode(cursor.getString(cursor.getColumnIndex("code")));
				province.setName(cursor.getString(cursor.getColumnIndex("name")));
				province.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				provinces.add(province);
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return provinces;
	}
	
	public static ArrayList<WearInfo> listWears(){
		Cursor cursor = null;
		ArrayList<WearInfo> wears = new ArrayList<WearInfo>();
		SQLiteDatabase db = openDatabase();
		try{
			// Returns all wear rows in the order SQLite gives them, since no ORDER BY is set.
			cursor = db.rawQuery("select * from wear", null);
			while(cursor.moveToNext()){
				WearInfo wear = new WearInfo();
				wear.setName(cursor.getString(cursor.getColumnIndex("name")));
				wear.setValue(cursor.getInt(cursor.getColumnIndex("value")));
				wears.add(wear);
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return wears;
	}
	
	public static ArrayList<PriceInterval> listPriceIntervals(){
		Cursor cursor = null;
		ArrayList<PriceInterval> intervals = new ArrayList<PriceInterval>();
		SQLiteDatabase db = openDatabase();
		try{
			// The lowPrice column goes through setLowPrica and highPrice through setHighPrice, and
			// both are read as ints.
			cursor = db.rawQuery("select * from priceinterval", null);
			while(cursor.moveToNext()){
				PriceInterval interval = new PriceInterval();
				interval.setName(cursor.getString(cursor.getColumnIndex("name")));
				interval.setHighPrice(cursor.getInt(cursor.getColumnIndex("highPrice")));
				interval.setLowPrica(cursor.getInt(cursor.getColumnIndex("lowPrice")));
				intervals.add(interval);
			}
		}
		catch(Exception ex){
		}
		finally{
			if(cursor!=null)
				cursor.close();
		}
		db.close();
		return intervals;
	}
}
