/*
 * Fills an empty schema with a small fixed clan: lookup rows for places, generations, sex and
 * occupation, one in-law and five members across three generations. Each string is appended to
 * "insert into" and executed. The database is closed at the end, so callers cannot reuse the
 * handle.
 */
package com.example.treeviewexample;

import android.database.sqlite.SQLiteDatabase;

/** Three generations in two districts; 3 has no village; 2 is married, has an occupation and a photo. */
final class ClanRows {
    static void put(SQLiteDatabase db) {
        // In the member rows, l<k> holds the generation-k ancestor and l<pusta_no> the member's
        // own id. For example, member 4 has l1 1, l2 2 and l3 4.
        for (String r : new String[] {
            "district values (1, 1, 'सप्तरी'), (2, 1, 'सिराहा')",
            "vdcmpc values (1, 1, 1, 'बोदे'), (2, 1, 2, 'लहान')",
            "village values (1, 1, 'बोदे', 1, 1, 'मलेठ'), (2, 1, 'लहान', 2, 2, 'गोठ')",
            "pusta values (1, 1, 'पहिलो'), (2, 1, 'दोस्रो'), (3, 1, 'तेस्रो')",
            "sex values (1, 'पुरुष'), (2, 'महिला')",
            "occupation values (1, 'शिक्षक')",
            "inlaw(member_id, husb_wife_name) values (2, 'कमला')",
            "member(id, parent_id, text, sex_id, district_id, vdc_mpc_id, village_id, pusta_no, occupation_id,"
                    + " photo_url, l1, l2, l3) values (1, null, 'राम', 1, 1, 1, 1, 1, null, null, 1, null, null),"
                    + " (2, 1, 'हरि', 1, 1, 1, 1, 2, 1, 'hari.png', 1, 2, null), (3, 1, 'सीता', 2, 2, null, null, 2, null, null, 1, 3, null),"
                    + " (4, 2, 'राम बहादुर', 1, 2, 2, 2, 3, null, null, 1, 2, 4), (5, 2, 'गीता', 2, 1, 1, 1, 3, null, null, 1, 2, 5)"}) {
            db.execSQL("insert into " + r);
        }
        db.close();
    }
}
