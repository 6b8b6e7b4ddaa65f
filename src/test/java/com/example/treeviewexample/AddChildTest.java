package com.example.treeviewexample;

import static com.example.treeviewexample.MemberDetailsTest.childTree;
import static com.example.treeviewexample.MemberDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Adding a child (ChildActivity) from the child tree of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AddChildTest {
    private final AppRun run = new AppRun();
    private Activity hub;

    @Before
    public void start() throws Exception {
        hub = run.toHub();
        run.startApi();
        MemberDetailsTest.signIn();
        SQLiteDatabase db = run.apiDb();
        MemberDetailsTest.seed(db); // member 5, pusta 2, in सप्तरी / राजबिराज / कोइलाडी
        db.execSQL("insert into district(id, bans_id, district) values (2, 1, 'सिराहा')");
        db.execSQL("insert into vdcmpc(id, bans_id, district_id, vdc_mpc) values (2, 1, 1, 'हनुमाननगर')");
        db.execSQL("insert into village(id, bans_id, vdc_mpc, district_id, vdc_mpc_id, village) values"
                + " (2, 1, 'हनुमाननगर', 1, 2, 'बेल्ही'), (3, 1, 'राजबिराज', 1, 1, 'मलेकपुर')");
        db.execSQL("insert into member(id, bans_id, parent_id, text, sex_id, district_id, pusta_no, l1)"
                + " values (6, 1, 0, 'श्याम खोनमा', 1, 2, 1, 6)");
        db.execSQL("insert into inlaw(member_id, husb_wife_name) values (5, 'सीता'), (6, 'गीता'), (6, 'मीना')");
        db.close();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Idles until the app's Volley queue has delivered every answer (a choice may fire twice). */
    static void settle() {
        AppRun.waitUntil(() -> {
            try {
                Object q = field(MySingleton.getInstance(RuntimeEnvironment.getApplication()), "requestQueue");
                Set<?> s = (Set<?>) field(q, "mCurrentRequests");
                synchronized (s) {
                    return s.isEmpty();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps add-child once the tree has the member's details, and lets the form load. */
    private ChildActivity form(MainActivity tree) {
        settle();
        ChildActivity c = run.tap(tree, R.id.imgAddChild, ChildActivity.class);
        settle();
        return c;
    }

    private static void choose(ChildActivity c, int spinner, int row) {
        ((Spinner) c.findViewById(spinner)).setSelection(row);
        settle();
    }

    private static List<String> rows(ChildActivity c, int spinner) {
        Spinner s = c.findViewById(spinner);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.getAdapter().getCount(); i++) out.add(s.getAdapter().getItem(i).toString());
        return out;
    }

    private static void save(ChildActivity c, String name) {
        ((EditText) c.findViewById(R.id.edtChildrenName)).setText(name);
        c.findViewById(R.id.btnSave).performClick();
        settle();
    }

    private Cursor savedRow(String name) {
        SQLiteDatabase db = run.apiDb();
        Cursor r = db.rawQuery("select parent_id, sex_id, is_alive, is_sunakar, district_id, vdc_mpc_id, village_id,"
                + " pusta_no, l1, l2, l3 = id from member where text = ?", new String[] {name});
        assertTrue("no row saved for " + name, r.moveToFirst());
        return r;
    }

    @Test
    public void signedInUserAddsAChildFromTheSearch() {
        MemlistActivity search = run.tap(hub, R.id.banshabalikhoj, MemlistActivity.class);
        ((EditText) search.findViewById(R.id.txtMemberName)).setText("राम");
        search.findViewById(R.id.btnSearch).performClick();
        settle();
        ListView lv = search.findViewById(R.id.lvMember);
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
        search.onContextItemSelected(new RoboMenuItem(R.id.childTree));
        ChildActivity c = form(run.next(search, MainActivity.class));

        assertEquals("राम खोनमा", text(c, R.id.lblFatherName));
        assertEquals("खोनमा थारु बंशावली", text(c, R.id.lblBanshName));
        assertEquals("1", text(c, R.id.lblDistrictId));
        assertEquals("1", text(c, R.id.lblVillageId));
        assertEquals("सीता", text(c, R.id.txtMotherName));
        assertEquals(List.of("", "सप्तरी", "सिराहा"), rows(c, R.id.spinrDistrict));
        choose(c, R.id.spinrDistrict, 1);
        assertEquals(List.of("", "राजबिराज", "हनुमाननगर"), rows(c, R.id.spinrVdcmpc));
        choose(c, R.id.spinrVdcmpc, 1);
        assertEquals(List.of("", "कोइलाडी", "मलेकपुर"), rows(c, R.id.spinrVillage));
        choose(c, R.id.spinrVillage, 2);
        ((Switch) c.findViewById(R.id.switchSunakar)).setChecked(true);
        save(c, "लक्ष्मण खोनमा");

        try (Cursor r = savedRow("लक्ष्मण खोनमा")) {
            // parent, sex, alive, sunakar, district, VDC/MPC, village, pusta, l1, l2, l3 = own id
            assertEquals("5 1 1 1 1 1 3 3 1 5 1", join(r));
        }
        MainActivity tree = run.next(c, MainActivity.class);
        settle();
        assertEquals("5", text(tree, R.id.txtMemberId));
        assertTrue(AppRun.texts(tree.findViewById(R.id.ll_parent)).contains("लक्ष्मण खोनमा"));
    }

    @Test
    public void blankVdcmpcRowClearsTheChosenVdcmpc() {
        ChildActivity c = form(childTree("5", "राम खोनमा"));
        choose(c, R.id.spinrDistrict, 1);
        choose(c, R.id.spinrVdcmpc, 1);
        choose(c, R.id.spinrVdcmpc, 0);
        assertEquals(List.of("", "कोइलाडी", "बेल्ही", "मलेकपुर"), rows(c, R.id.spinrVillage));
        save(c, "भरत खोनमा");

        try (Cursor r = savedRow("भरत खोनमा")) {
            assertEquals("1", r.getString(4));
            assertNull(r.getString(5));
        }
    }

    @Test
    public void motherIsFilledForOneSpouseOnly() {
        ChildActivity one = form(childTree("5", "राम खोनमा"));
        assertEquals("सीता", text(one, R.id.txtMotherName));
        assertEquals(View.GONE, one.findViewById(R.id.btnSearchMother).getVisibility());

        ChildActivity two = form(childTree("6", "श्याम खोनमा"));
        assertEquals("", text(two, R.id.txtMotherName));
        assertEquals(View.VISIBLE, two.findViewById(R.id.btnSearchMother).getVisibility());
    }

    @Test
    public void refusedSaveKeepsTheFormAndCancelClosesIt() {
        ChildActivity c = form(childTree("5", "राम खोनमा"));
        choose(c, R.id.spinrDistrict, 1);
        save(c, "");

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Data not found!", String.valueOf(shadowOf(dialog).getMessage()));
        assertNull(shadowOf(c).peekNextStartedActivity());
        assertFalse(c.isFinishing());
        c.findViewById(R.id.btnCancel).performClick();
        assertTrue(c.isFinishing());
    }

    private static String join(Cursor r) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.getColumnCount(); i++) sb.append(i == 0 ? "" : " ").append(r.getString(i));
        return sb.toString();
    }
}
