/*
 * Opens Banshabali.db for read queries on the member and in-law tables; its onCreate and onUpgrade
 * do nothing, so the tables it queries must already exist. Each query returns an open cursor that
 * the caller must close.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DetailHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Banshabali.db";
    public static final String TABLE_NAME = "bans";

    public DetailHelper(Context context)
    {
        super(context, DATABASE_NAME, null, 1);
        // Opening here creates the file at version 1 if it is absent, running the empty onCreate.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Cursor getMemberDetail (Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Left joins keep a member with no occupation or qualification, giving null in those
        // columns; a null id makes the text m.id=null, which matches no row.
        Cursor res =  db.rawQuery( "SELECT m.id, m.parent_id, m.text, m.pusta_no, m.sex_id, m.email, m.contactNo, " +
                "o.occupation, q.qualification  FROM member m left join occupation o on m.occupation_id=o.id " +
                "left join qualification q on m.qualification_id=q.id where m.id=" + id + "", null );
        return res;
    }

    public Cursor getMarriageList (Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =  db.rawQuery( "SELECT i.husb_wife_name, i.father_in_law, d.district, v.village, " +
                "ib.inlaw_bansh from inlaw i left join district d on i.inlaw_district_id=d.id " +
                "left join village v on i.inlaw_village_id=v.id left join inlawbansh ib on i.banshabali_id=ib.id " +
                "where i.id=" + id + "", null );
        return res;
    }
}
