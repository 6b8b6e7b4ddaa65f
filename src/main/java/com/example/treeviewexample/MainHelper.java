/*
 * Opens the prebuilt SQLite file "Banshabali.db" at version 1 with empty create and upgrade hooks,
 * so the member, district and village tables must already exist in it. getMemberlist finds a
 * member's generation number and returns the member rows whose matching generation column holds
 * that member's id.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class MainHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME ="Banshabali.db";
    public static final String TABLE_NAME = "member";
    public static final String COL_ID = "id";
    public static final String COL_PARENT_ID = "parent_id";
    public static final String COL_TEXT ="text";
    public static final String COL_PUSTA_NO ="pusta_no";
    public static final String COL_SEX_ID ="sex_id";
    /**
     * getWritableDatabase here opens or creates the file at construction time, on the calling
     * thread.
     */
    public MainHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * For example, if id "42" has pusta_no 3, the second query filters on column l3 = '42'. The
     * caller owns and must close the returned cursor, including the empty one.
     */
    public Cursor getMemberlist(String id){

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor tmpCursor;
        Integer pusta_no = 0 ;
        tmpCursor = db.rawQuery("select pusta_no from member where id = ?", new String[]{id});
        if(tmpCursor.getCount() > 0 ) {
            tmpCursor.moveToNext();
            pusta_no = tmpCursor.getInt(0);
            tmpCursor.close();
        } else {
            // no such member in the local file: no rows
            return tmpCursor;
        }
        // members whose column l<pusta_no> holds the given id
        Cursor c = db.rawQuery("SELECT t.id, t.parent_id, t.text, t.pusta_no, t.sex_id, d.district, v.vdc_mpc, v.village " +
                " FROM member t" +
                " left join district d on t.district_id = d.id" +
                " left join village v on t.village_id = v.id" +
                " WHERE l"+pusta_no+" = ? ORDER BY t.parent_id", new String[]{id});
        // Columns are, in order, id, parent_id, text, pusta_no, sex_id, district, vdc_mpc and
        // village, and MainActivity reads them by index. Rows come sorted by parent_id.
        return c;
    }
}
