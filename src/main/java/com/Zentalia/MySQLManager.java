/*
 * Stores player save data in an SQLite database named "Game", with one row per user in the User
 * table. The row holds an autoincrement _id and 19 integer columns. The constructor opens the
 * database for writing; on first use, DbHelper.onCreate creates the table. SaveNewUser and
 * SaveDatabase both build their values through getSaveCV. LoadData reads columns by position, so
 * the column order in onCreate must match its indexes 0 to 19. Queries splice the id straight into
 * the selection string.
 */
package com.Zentalia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLManager {
	DbHelper helper;
	SQLiteDatabase db;
	/**
	 * Database name passed to DbHelper together with version 1.
	 */
	public String db_name = "Game";
	public String table_name = "User";
	public MySQLManager(Context context){
		// Version 1. onUpgrade is empty, so a higher version would leave the table unchanged.
		helper = new DbHelper(context,db_name,null,1);
		// Opens the database now; on first run SQLiteOpenHelper calls onCreate to build the table.
		db = helper.getWritableDatabase();
	}
	
    public int getSize(){
    	int Size = 0;
    	// The row count is the number of saved users.
    	Cursor cursor = db.query("User",
    			          new String[]{"*"}, null, null, null, null, null);
    	if(cursor!=null){
    		Size = cursor.getCount();
    		cursor.close();
    	}
    	// 0 when the query returns no cursor.
    	return Size;
    }

    public boolean idFind(int pid){
    	boolean success = true;
    	Cursor cursor = db.query("User",
  		          new String[]{"*"},"_ID = "+pid, null, null, null, null,null);
    	if(cursor!=null){
    		// moveToFirst is true only if a row with that id exists.
    		success = cursor.moveToFirst();
    		cursor.close();
    	}
    	return success;
    }
    
    public void SaveNewUser(final UserData pUserData){
    	// A null argument does nothing.
    	if(pUserData != null){
    		ContentValues cv = getSaveCV(pUserData);
    		// _id is not in the values, so SQLite's AUTOINCREMENT assigns it.
    		db.insert("User","",cv);
    		cv.clear();
    	}
    }
    
    public void SaveDatabase(final UserData pUserData){
		if(pUserData != null){
			ContentValues cv = getSaveCV(pUserData);
			// Updates the row whose _id equals the user's id; if no row matches, nothing changes.
			db.update("User", cv, "_id = "+String.valueOf(pUserData.id), null);
			cv.clear();
		}
	}
    
    /**
     * Builds the 19 column values keyed by column name; the id is left out, so insert and update
     * never write _id.
     */
    private ContentValues getSaveCV(final UserData pUserData){
    	ContentValues cv = new ContentValues();
		// The key "Newbie" matches the column "NewBie" because SQLite column names ignore case.
		cv.put("Newbie",pUserData.newbie);
		cv.put("Score",pUserData.score);
		cv.put("Gold",pUserData.gold);
		cv.put("Day",pUserData.day);
		cv.put("AttackLv",pUserData.AttackLv);
		cv.put("AttackStaLv",pUserData.AttackStaLv);
		cv.put("AttackRegenLv",pUserData.AttackRegenLv);
		cv.put("SlipperLv",pUserData.SlipperLv);
		cv.put("SlipperCritLv",pUserData.SlipperCritLv);
		cv.put("SlipperMultiLv",pUserData.SlipperMultiLv);
		cv.put("BurnLv",pUserData.BurnLv);
		cv.put("BurnDurLv",pUserData.BurnDurLv);
		cv.put("BurnAreaLv",pUserData.BurnAreaLv);
		cv.put("BombLv",pUserData.BombLv);
		cv.put("BombDurLv",pUserData.BombDurLv);
		cv.put("BombAreaLv",pUserData.BombAreaLv);
		cv.put("BowlingLv",pUserData.BowlingLv);
		cv.put("BowlingCD",pUserData.BowlingCD);
		cv.put("BowlingSizeLv",pUserData.BowlingSizeLv);
		
		return cv;
    }
    
	/**
	 * Fills the given UserData in place and returns that same object.
	 */
	public UserData LoadData(final int ID,final UserData user) {
		Cursor cursor = db.query("User",
		          new String[]{"*"}, "_ID = "+ID, null, null, null, null, null);
		if(cursor!=null){
			cursor.moveToFirst();
			// "*" returns columns in table order: 0 is _id, 1 is NewBie, and so on up to 19,
			// BowlingSizeLv.
			user.id = cursor.getInt(0);
			user.newbie = cursor.getInt(1);
			user.score = cursor.getInt(2);
			user.gold = cursor.getInt(3);
			user.day = cursor.getInt(4);
			user.AttackLv = cursor.getInt(5);
			user.AttackStaLv = cursor.getInt(6);
			user.AttackRegenLv = cursor.getInt(7);
			user.SlipperLv = cursor.getInt(8);
			user.SlipperCritLv = cursor.getInt(9);
			user.SlipperMultiLv = cursor.getInt(10);
			user.BurnLv = cursor.getInt(11);
			user.BurnDurLv = cursor.getInt(12);
			user.BurnAreaLv = cursor.getInt(13);
			user.BombLv = cursor.getInt(14);
			user.BombDurLv = cursor.getInt(15);
			user.BombAreaLv = cursor.getInt(16);
			user.BowlingLv = cursor.getInt(17);
			user.BowlingCD = cursor.getInt(18);
			user.BowlingSizeLv = cursor.getInt(19);	
			cursor.close();
		}
		return user;
	}
	
	public class DbHelper extends SQLiteOpenHelper {
		public DbHelper(Context context, String name, CursorFactory factory, int version) {
			super(context, name, factory, version);
		}	
		@Override
		public void onCreate(SQLiteDatabase db) {
			// The order of columns here sets the indexes LoadData reads.
			String sql = "CREATE TABLE User (_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,"
				+"NewBie int,"
				+"Score int, "
				+"Gold int, "
				+"Day int, "
				+"AttackLv int,"
				+"AttackStaLv int,"
				+"AttackRegenLv int,"
				+"SlipperLv int,"
				+"SlipperCritLv int,"
				+"SlipperMultiLv int,"
				+"BurnLv int,"
				+"BurnDurLv int,"
				+"BurnAreaLv int,"
				+"BombLv int,"
				+"BombDurLv int,"  
				+"BombAreaLv int,"
				+"BowlingLv int,"
				+"BowlingCD int,"
				+"BowlingSizeLv int)";
			db.execSQL(sql);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int version_old,int current_version) {		
			
		}
	}
}
