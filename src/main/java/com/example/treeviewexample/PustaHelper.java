/*
 * Lists the rows of the pusta table and maps a pusta label to its id. The constructor does not
 * open the database; the first query does.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Query helper for the pusta (generation) table of Banshabali.db (id, bans_id, pusta); the bundled
 * file holds the table.
 */
public class PustaHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";

    public PustaHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from pusta order by id", null);
    }

    public Integer getPustaId(String label) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select id from pusta where pusta = ?", new String[]{label});
        // An unknown label gives 0. If labels repeat, the first row returned is used.
        int id = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return id;
    }
}
