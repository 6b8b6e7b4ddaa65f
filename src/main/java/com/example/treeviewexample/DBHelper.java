/*
 * Defines the village table of Banshabali.db through SQLiteOpenHelper callbacks: onCreate creates
 * it when this helper first creates the file, and onUpgrade drops and rebuilds it.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Owns the village table in Banshabali.db at schema version 1, the version every helper of the file
 * opens it at.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";
    public static final String TABLE_NAME = "village";
    public static final String COLUMN_id = "id";
    public static final String COLUMN_bans_id = "bans_id";
    public static final String COLUMN_vdc_mpc = "vdc_mpc";
    public static final String COLUMN_district_id = "district_id";
    public static final String COLUMN_village = "village";

    private HashMap hp;

    public DBHelper(Context context)
    {
        // DetailHelper opens the same file at the same version, so only whichever helper first
        // creates the file runs its onCreate.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "create table village " +
                        "(id integer primary key autoincrement, bans_id integer, vdc_mpc text, district_id integer, village text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are lost: the table is dropped before onCreate recreates it empty.
        db.execSQL("drop table if exists village");
        onCreate(db);
    }
}
