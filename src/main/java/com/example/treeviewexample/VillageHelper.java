package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Query helper for the village table of Banshabali.db (id, bans_id, vdc_mpc, district_id,
 * vdc_mpc_id, village); the bundled file holds the table.
 */
public class VillageHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";

    public VillageHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Whole village rows of one VDC/MPC; the village name is at column 5.
     */
    public Cursor getVillages(String vdcMpcName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matched by VDC/MPC name, not vdc_mpc_id, so two VDC/MPCs sharing a name list each
        // other's villages.
        return db.rawQuery("select * from village where vdc_mpc = ? order by id", new String[]{vdcMpcName});
    }

    public Integer getVillageId(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Gives 0 when no village has this name. The same name in several places gives the first
        // row SQLite returns.
        Cursor c = db.rawQuery("select id from village where village = ?", new String[]{name});
        int id = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return id;
    }
}
