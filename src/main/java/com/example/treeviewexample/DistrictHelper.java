/*
 * Reads and edits rows of the district table in Banshabali.db through SQLiteOpenHelper. Each
 * method gets the database from getWritableDatabase and runs one statement on it. Query methods
 * return cursors that the caller must close. getDistrictId closes its own cursor and reports a
 * missing name as 0.
 */
package com.example.treeviewexample;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Query helper for the district table of Banshabali.db (id, bans_id, district). It creates no
 * tables; the bundled file holds them.
 */
public class DistrictHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";
    public static final String TABLE_NAME = "district";

    public DistrictHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // Opening the database in the constructor runs SQLiteOpenHelper's open and version check
        // now, before the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from " + TABLE_NAME + " order by id", null);
    }

    public Integer getDistrictId(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select id from " + TABLE_NAME + " where district = ?", new String[]{name});
        // A name with no row gives 0. If several rows share the name, only the first row the query
        // returns is used.
        int id = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return id;
    }

    public boolean insertData(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bans_id", 1);
        values.put("district", name);
        // bans_id is always stored as 1. insert returns -1 when it fails, so true means a row was
        // added.
        return db.insert(TABLE_NAME, null, values) != -1;
    }

    public boolean updateData(String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("district", name);
        // update returns the number of rows changed, so an id that matches nothing gives false.
        return db.update(TABLE_NAME, values, "id = ?", new String[]{id}) > 0;
    }

    public Integer DeleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted, which is 0 when no row has that id.
        return db.delete(TABLE_NAME, "id = ?", new String[]{id});
    }

    public Cursor searchDistrict(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Prefix match: the text "Sap" becomes the pattern "Sap%". An empty text matches every
        // row, and a % or _ in the text acts as a wildcard.
        return db.rawQuery("select * from " + TABLE_NAME + " where district like ? order by id", new String[]{text + "%"});
    }
}
