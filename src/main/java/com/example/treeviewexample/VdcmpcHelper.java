package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Query helper for the vdcmpc table of Banshabali.db; the bundled file holds the table.
 */
public class VdcmpcHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";

    public VdcmpcHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The VDC/MPC names of one district, at column 0.
     */
    public Cursor loadVdcmpc(int districtId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as text. 0, the not-found value of the other helpers, matches only a
        // district whose id is 0, and otherwise gives an empty cursor.
        return db.rawQuery("select vdc_mpc from vdcmpc where district_id = ? order by id", new String[]{String.valueOf(districtId)});
    }
}
