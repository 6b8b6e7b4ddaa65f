package com.example.treeviewexample;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a member's line of ancestors from Banshabali.db. Column l<k> of a member holds its
 * generation-k ancestor, and l<pusta_no> the member itself.
 */
public class ParentHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Banshabali.db";

    public ParentHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The ancestors of the member, oldest first, ending with the member, in the columns of
     * MainHelper.getMemberlist.
     */
    public Cursor getParentlist(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> ids = new ArrayList<>();
        // An unknown id leaves ids empty, which falls through to the single-id query below.
        Cursor m = db.rawQuery("select * from member where id = ?", new String[]{id});
        if (m.moveToFirst()) {
            int pustaNo = m.getInt(m.getColumnIndexOrThrow("pusta_no"));
            // Reads at most l1 to l30, and never past the member's own generation. A null column
            // is skipped.
            for (int k = 1; k <= pustaNo && k <= 30; k++) {
                String ancestor = m.getString(m.getColumnIndexOrThrow("l" + k));
                if (ancestor != null) ids.add(ancestor);
            }
        }
        m.close();
        // One placeholder per id, e.g. 3 ids give "?,?,?". With no ids it stays a single "?".
        StringBuilder marks = new StringBuilder("?");
        for (int k = 1; k < ids.size(); k++) marks.append(",?");
        // With no ancestors the lone "?" is bound to the member's own id. The result is then that
        // member alone, or empty if the id is unknown.
        if (ids.isEmpty()) ids.add(id);
        // Left joins keep members without a district or village, with nulls in columns 5–7. IN
        // collapses repeated ids, and pusta_no puts the oldest first.
        return db.rawQuery("SELECT t.id, t.parent_id, t.text, t.pusta_no, t.sex_id, d.district, v.vdc_mpc, v.village " +
                " FROM member t" +
                " left join district d on t.district_id = d.id" +
                " left join village v on t.village_id = v.id" +
                " WHERE t.id in (" + marks + ") ORDER BY t.pusta_no", ids.toArray(new String[0]));
    }
}
