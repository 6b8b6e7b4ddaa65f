package com.example.treeviewexample;

import static com.example.treeviewexample.MemberDetailsTest.childTree;
import static com.example.treeviewexample.MemberDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** In-laws (MaritalActivity) from the child tree's marriage button. */
@RunWith(RobolectricTestRunner.class)
public class InlawsTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void marriageButtonListsTheSpousesWithTheirFamilies() throws Exception {
        run.toHub();
        run.startApi();
        MemberDetailsTest.signIn();
        SQLiteDatabase db = run.apiDb();
        MemberDetailsTest.seed(db);
        db.execSQL("insert into district(id, bans_id, district) values (2, 1, 'सिराहा')");
        db.execSQL("insert into village(id, bans_id, vdc_mpc, district_id, vdc_mpc_id, village) values (2, 1, 'लहान', 2, 2, 'बस्तीपुर')");
        db.execSQL("insert into inlawbansh(id, inlaw_bansh) values (1, 'चौधरी'), (2, 'महतो')");
        db.execSQL("insert into inlaw(member_id, husb_wife_name, father_in_law, inlaw_district_id, inlaw_village_id, banshabali_id)"
                + " values (5, 'सीता', 'जनक', 2, 2, 1), (5, 'गीता', 'हरि', 1, 1, 2), (6, 'अरू', 'अरू', 1, 1, 1)");
        db.close();

        MaritalActivity m = run.tap(childTree("5", "राम खोनमा"), R.id.imgCouple, MaritalActivity.class);
        ListView lv = m.findViewById(R.id.lvInlaw);
        AppRun.waitUntil(() -> lv.getAdapter() != null);

        assertEquals("राम खोनमा", text(m, R.id.txtMemberName));
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(List.of("सीता", "जनक", "बस्तीपुर", "सिराहा", "चौधरी"), AppRun.texts(lv.getAdapter().getView(0, null, lv)));
        assertEquals(List.of("गीता", "हरि", "कोइलाडी", "सप्तरी", "महतो"), AppRun.texts(lv.getAdapter().getView(1, null, lv)));
        assertFalse(m.pDialog.isShowing());
    }

    @Test
    public void memberWithoutInlawsGetsAnEmptyList() throws Exception {
        run.toHub();
        run.startApi();
        SQLiteDatabase db = AppRun.appDb();
        db.execSQL("insert into member(id, bans_id, parent_id, text, sex_id, pusta_no, l1) values (6, 1, 0, 'श्याम खोनमा', 1, 1, 6)");
        db.close();

        // the guest's offline child tree always shows the marriage button
        MaritalActivity m = run.tap(childTree("6", "श्याम खोनमा"), R.id.imgCouple, MaritalActivity.class);
        ListView lv = m.findViewById(R.id.lvInlaw);
        AppRun.waitUntil(() -> lv.getAdapter() != null);

        assertEquals(0, lv.getAdapter().getCount());
        assertFalse(m.pDialog.isShowing());
    }
}
