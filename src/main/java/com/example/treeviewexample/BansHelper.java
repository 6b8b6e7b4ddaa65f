/*
 * Opens the Banshabali.db SQLite database at schema version 1 and creates a bans table holding an
 * autoincrement id plus four TEXT columns. getAllData returns a cursor over every row of that
 * table.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BansHelper extends SQLiteOpenHelper {
    private Context mContext;
    public static final String DBLOCATION ="data/data/com.example.treeviewexample/databases/" ;
    public static final String DBNAME = "Banshabali.db";
    public static final String TABLE_NAME = "bans";
    public static final String COL_1 = "id";
    public static final String COL_2 = "bans";
    public static final String COL_3 = "origin";
    public static final String COL_4 = "description";
    public static final String COL_5 = "status";
    private SQLiteDatabase mDatabase;

    public BansHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file has no schema yet, so later
        // column changes reach existing installs only through onUpgrade.
        db.execSQL("create table "+ TABLE_NAME +
                "("+COL_1 + " integer not null primary key autoincrement,"+
                COL_2 +" TEXT," +
                COL_3 + " TEXT," +
                COL_4 + " TEXT," +
                COL_5 + " TEXT" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and every row in it, then rebuilds it empty.
        db.execSQL("drop table if exists " +TABLE_NAME);
        onCreate(db);
    }

    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();

        // With no selection arguments this returns every column of every row; the caller owns the
        // cursor and closes it.
        Cursor resp = db.rawQuery("select * from "+TABLE_NAME,null);
        return resp;
    }
}
