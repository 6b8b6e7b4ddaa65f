/*
 * Robolectric tests of the add-child form. Before each test, it reaches the hub from the launcher
 * and starts the API server on a fresh copy of the bundled database. It then signs in and seeds
 * extra places, a second member and in-law rows. Tests open ChildActivity from a member's tree,
 * pick district, VDC/MPC and village rows, and save. They then read the stored row back from the
 * API database as one space-separated string.
 */
package com.example.treeviewexample;

import static com.example.treeviewexample.DetailsAndInlawsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a child (ChildActivity) from the child tree of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AddChildTest {
    /**
     * A new AppRun per test clears the shared request-queue singleton.
     */
    private final AppRun run = new AppRun();
    private Activity hub;

    @Before
    public void start() throws Exception {
        hub = run.toHub();
        run.startApi();
        signIn();
        // Seeds district 2, VDC/MPC 2 under district 1 and villages 2 and 3. It adds member 6,
        // whose l1 is its own id, and spouses: one for member 5 and two for member 6.
        // motherIsFilledForOneSpouseOnly relies on those spouse counts.
        seed(run.apiDb(), "district(id, district) values (2, 'सिराहा')",
                "vdcmpc(id, district_id, vdc_mpc) values (2, 1, 'हनुमाननगर')",
                "village(id, district_id, vdc_mpc_id, village) values (2, 1, 2, 'बेल्ही'), (3, 1, 1, 'मलेकपुर')",
                "member(id, text, sex_id, district_id, pusta_no, l1) values (6, 'श्याम', 1, 2, 1, 6)",
                "inlaw(member_id, husb_wife_name) values (5, 'सीता'), (6, 'गीता'), (6, 'मीना')");
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Taps add-child once the tree has the member's details; lets the form load. */
    private ChildActivity form(MainActivity tree) {
        ChildActivity c = tapShown(run, tree, R.id.imgAddChild, ChildActivity.class);
        // settle lets the form's requests be answered before the test reads its fields.
        settle();
        return c;
    }

    private static void choose(ChildActivity c, int spinner, int row) {
        ((Spinner) c.findViewById(spinner)).setSelection(row);
        settle();
    }

    private static void save(ChildActivity c, String name) {
        ((EditText) c.findViewById(R.id.edtChildrenName)).setText(name);
        c.findViewById(R.id.btnSave).performClick();
        settle();
    }

    /** The saved child: parent, sex, alive, sunakar, district, VDC/MPC, village, pusta, l1, l2, l3 = own id. */
    private String saved(String name) {
        // The database is closed in finally, so the handle is released even when no row matches
        // and stringForQuery throws.
        SQLiteDatabase db = run.apiDb();
        try {
            // printf turns nulls into empty strings, so an unset VDC/MPC or village shows as
            // adjacent spaces. The last field is 1 when l3 equals the row's own id.
            return DatabaseUtils.stringForQuery(db, "select printf('%s %s %s %s %s %s %s %s %s %s %s', parent_id, sex_id,"
                    + " is_alive, is_sunakar, district_id, vdc_mpc_id, village_id, pusta_no, l1, l2, l3 = id)"
                    + " from member where text = ?", new String[] {name});
        } finally {
            db.close();
        }
    }

    @Test
    public void signedInUserAddsAChildFromTheSearch() {
        ChildActivity c = form(searchToTree(run, hub, R.id.banshabalikhoj, MemlistActivity.class));

        assertEquals("राम", text(c, R.id.lblFatherName));
        assertEquals("खोनमा थारु बंशावली", text(c, R.id.lblBanshName));
        assertEquals("1", text(c, R.id.lblDistrictId));
        assertEquals("1", text(c, R.id.lblVillageId));
        assertEquals("सीता", text(c, R.id.txtMotherName));
        choose(c, R.id.spinrDistrict, 1);
        choose(c, R.id.spinrVdcmpc, 1);
        choose(c, R.id.spinrVillage, 2); // मलेकपुर, 2nd of राजबिराज's villages (बेल्ही is 2nd in the district)
        ((Switch) c.findViewById(R.id.switchSunakar)).setChecked(true);
        save(c, "लक्ष्मण");

        // The string reads: parent 5, sex 1, alive, sunakar on, district 1, VDC/MPC 1, village 3,
        // pusta 3, l1 1, l2 5, and l3 equal to its own id.
        assertEquals("5 1 1 1 1 1 3 3 1 5 1", saved("लक्ष्मण"));
        // Saving opens the member's tree again, and the new child must appear in it.
        MainActivity tree = run.next(c, MainActivity.class);
        settle();
        assertEquals("5", text(tree, R.id.txtMemberId));
        assertTrue(AppRun.texts(tree.findViewById(R.id.ll_parent)).contains("लक्ष्मण"));
    }

    @Test
    public void blankVdcmpcRowClearsTheChosenVdcmpc() {
        ChildActivity c = form(childTree("5", "राम"));
        choose(c, R.id.spinrDistrict, 1);
        choose(c, R.id.spinrVdcmpc, 1);
        choose(c, R.id.spinrVdcmpc, 0);
        save(c, "भरत");

        // After the blank VDC/MPC row is chosen, vdc_mpc_id and village_id are stored empty, which
        // shows as spaces, and sunakar stays 0.
        assertEquals("5 1 1 0 1   3 1 5 1", saved("भरत"));
    }

    @Test
    public void motherIsFilledForOneSpouseOnly() {
        ChildActivity one = form(childTree("5", "राम"));
        assertEquals("सीता", text(one, R.id.txtMotherName));
        assertEquals(View.GONE, one.findViewById(R.id.btnSearchMother).getVisibility());

        ChildActivity two = form(childTree("6", "श्याम"));
        // With two spouses, the mother field stays empty and the search button appears so the user
        // can pick one.
        assertEquals("", text(two, R.id.txtMotherName));
        assertEquals(View.VISIBLE, two.findViewById(R.id.btnSearchMother).getVisibility());
    }

    @Test
    public void refusedSaveKeepsTheFormAndCancelClosesIt() {
        ChildActivity c = form(childTree("5", "राम"));
        choose(c, R.id.spinrDistrict, 1);
        // With an empty name, the dialog reports the failure, no screen starts and the form stays
        // open.
        save(c, "");

        assertEquals("Data not found!", String.valueOf(shadowOf(c.pDialog).getMessage()));
        assertNull(shadowOf(c).peekNextStartedActivity());
        assertFalse(c.isFinishing());
        c.findViewById(R.id.btnCancel).performClick();
        assertTrue(c.isFinishing());
    }
}
