/*
 * One test drives the district list screen, opened from the hub, against the API's database. It
 * checks the full list, narrowing by a typed name, and a toast when nothing matches.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DistrictListTest {

    @Test
    public void listsDistrictsNarrowsByTypedNameAndSaysWhenNoneMatch() throws Exception {
        // The class has no @After, so the finally block stops the run.
        AppRun run = new AppRun();
        try {
            Activity hub = run.toHub();
            run.startApi();
            SQLiteDatabase db = run.apiDb();
            // Two names share "Morang", so the search has to narrow to exactly one of them.
            db.execSQL("insert into district(id, bans_id, district) values (1, 1, 'सप्तरी'), (2, 1, 'सिरहा'),"
                    + " (3, 1, 'Morang East'), (4, 1, 'Morang West')");
            db.close();

            Activity screen = run.tap(hub, R.id.address, DistrictActivity.class);
            ListView lv = screen.findViewById(R.id.lvDistrict);
            // The adapter is only set once the first answer arrives.
            AppRun.waitUntil(() -> lv.getAdapter() != null);
            assertEquals(4, lv.getAdapter().getCount());
            // A row's texts are id, bans_id and district name.
            assertEquals(Arrays.asList("1", "1", "सप्तरी"), AppRun.texts(lv.getAdapter().getView(0, null, lv)));

            EditText name = screen.findViewById(R.id.edtDistrict);
            name.setText("Morang E");
            screen.findViewById(R.id.btnSrchDistrict).performClick();
            // Typing part of a name, "Morang E", leaves only "Morang East".
            AppRun.waitUntil(() -> lv.getAdapter().getCount() == 1);
            assertEquals(Arrays.asList("3", "1", "Morang East"), AppRun.texts(lv.getAdapter().getView(0, null, lv)));

            name.setText("Kathmandu");
            screen.findViewById(R.id.btnSrchDistrict).performClick();
            // An unmatched name is checked only through the toast text.
            AppRun.waitUntil(() -> "Districts Not Found.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            run.stop();
        }
    }
}
