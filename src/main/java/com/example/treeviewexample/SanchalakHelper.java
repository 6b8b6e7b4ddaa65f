/*
 * Opens the local "Banshabali.db" SQLite database at version 1, creates the "commeettee" table on
 * first use and reads committee rows joined with their designation names. The constructor forces
 * the database open, so onCreate runs at construction. getAllData returns an open cursor that the
 * caller must close.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SanchalakHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";
    public static final String TABLE_NAME = "commeettee";
    public static final String COL_1 = "id";
    public static final String COL_2 = "name";
    public static final String COL_3 = "post_id";
    public static final String COL_4 = "status";
    public static final String COL_5 = "address";
    public static final String COL_6 = "period";
    public static final String COL_7 = "image";
    public static final String COL_8 = "post";
    public static final String COL_9 = "contactno";

    public SanchalakHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // Opening the database here makes SQLite create the file and call onCreate immediately
        // rather than on the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, period_id integer, member_name_np TEXT, member_name_en TEXT,  designation_id integer, image_url TEXT, contactNo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and then recreating the table discards every stored row whenever the version
        // changes.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // The left join keeps members whose designation_id has no designation row, with post set
        // to null. Only rows with period_id 4 are returned.
        Cursor res = db.rawQuery("select c.*, d.designation_np as post from "+TABLE_NAME+" c left join designation d on c.designation_id = d.id where c.period_id=4",null);
        return res;
    }
}
