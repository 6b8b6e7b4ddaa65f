/*
 * Manages the local SQLite file "Banshabali.db" at schema version 1 with a single table "moc". The
 * constructor opens the database at once, which runs onCreate on first use. getAllData returns a
 * cursor over every row, and the caller must close it. A version increase drops and recreates the
 * table, so all stored rows are lost.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MocHelper extends SQLiteOpenHelper {
    /**
     * The COL_ constants match the column names in the create statement below.
     */
    public static final String DATABASE_NAME="Banshabali.db";
    public static final String TABLE_NAME="moc";
    public static final String COL_1="id";
    public static final String COL_2="image";
    public static final String COL_3="name";
    public static final String COL_4="des";
    public static final String COL_5="status";


    public MocHelper(Context context){
        super(context,DATABASE_NAME,null,1);
        // Forces creation now, so the table exists before any query, at the cost of disk I/O on
        // the caller's thread.
        this.getWritableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from ever being reused, even after rows are deleted.
        db.execSQL("create table "+TABLE_NAME+"(id INTEGER PRIMARY KEY AUTOINCREMENT, image TEXT, name TEXT, des TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
    public Cursor getAllData(){
        SQLiteDatabase db=this.getWritableDatabase();
        // The cursor stays tied to the helper's open database; closing the helper first
        // invalidates it.
        Cursor res=db.rawQuery("select * from "+TABLE_NAME,null);
        return res;
    }
}
