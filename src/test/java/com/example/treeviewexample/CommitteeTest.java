/*
 * A single Robolectric test of the committee screen. On a fresh install it shows an empty list.
 * After rows are written into the app's installed database, it lists only the period-4 members.
 * Each list row shows id, name, designation and contact number, in the order AppRun.texts collects
 * them.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommitteeTest {

    @Test
    public void committeeListsPeriodFourMembersWithDesignationsAndEmptyTableShowsNothing() {
        AppRun run = new AppRun();
        Activity hub = run.toHub();

        ListView empty = run.tap(hub, R.id.btnSamiti, SamitiActivity.class).findViewById(R.id.lvSamiti);
        // The adapter may be unset or empty, and both count as showing nothing.
        assertTrue(empty.getAdapter() == null || empty.getAdapter().getCount() == 0);

        SQLiteDatabase db = AppRun.appDb();
        db.execSQL("insert into designation(id, designation_np) values (1, 'अध्यक्ष'), (2, 'सचिव')");
        // Row 2 belongs to period 3 and must be left out, so two of the three rows are expected.
        db.execSQL("insert into commeettee(id, period_id, member_name_np, designation_id, contactNo) values"
                + " (1, 4, 'रमेश खोनमा', 1, '9800000001'), (2, 3, 'पुरानो सदस्य', 2, '9800000009'),"
                + " (3, 4, 'सीता खोनमा', 2, '9800000002')");
        db.close();

        // The screen is opened again so that it reads the newly inserted rows.
        ListView lv = run.tap(hub, R.id.btnSamiti, SamitiActivity.class).findViewById(R.id.lvSamiti);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(Arrays.asList("1", "रमेश खोनमा", "अध्यक्ष", "9800000001"),
                AppRun.texts(lv.getAdapter().getView(0, null, lv)));
        assertEquals(Arrays.asList("3", "सीता खोनमा", "सचिव", "9800000002"),
                AppRun.texts(lv.getAdapter().getView(1, null, lv)));
    }
}
