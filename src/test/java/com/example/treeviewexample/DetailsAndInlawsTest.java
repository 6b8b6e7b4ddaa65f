/*
 * Tests the member detail screens and the in-law list that are reached from a child tree. Each
 * test writes rows into either the app's local file (the guest path) or the database of the API
 * that run.startApi starts (the path after signIn). It then opens a MainActivity child tree,
 * either through a search or directly with the extras a search row's menu puts. It waits with
 * settle until the app's Volley queue is empty, and then taps a tree button and checks what the
 * next screen shows. The static helpers are package-visible, and other test classes call settle.
 */
package com.example.treeviewexample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.treeviewexample.memlist.MemberlistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

/** Member details (online Memberdetail, offline DetailActivity) and in-laws from the child tree. */
@RunWith(RobolectricTestRunner.class)
public class DetailsAndInlawsTest {
    private final AppRun run = new AppRun();
    /**
     * Expected address text: seed's village and VDC joined as "village, vdc_mpc". childTree also
     * passes it as the "address" extra.
     */
    private static final String PLACE = "कोइलाडी, राजबिराज";
    /**
     * The order is the same as assertFields' expected arguments: name, contact, education,
     * occupation, address, sex, pusta.
     */
    private static final int[] FIELDS = {R.id.txtName, R.id.txtContactNo, R.id.txtEducation, R.id.txtOccupation,
            R.id.txtAddress, R.id.txtSex, R.id.txtPusta};

    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    public void stop() {
        run.stop();
    }

    /** Member 5 with all details, the given rows, then closes db. */
    static void seed(SQLiteDatabase db, String... more) {
        // The lookup rows go in before the member row so that each of member 5's ids resolves to a
        // name. For example, sex_id 1 gives "पुरुष", pusta_no 2 gives "दोस्रो" and
        // qualification_id 1 gives "स्नातक".
        for (String sql : new String[] {"district(id, district) values (1, 'सप्तरी')",
                "vdcmpc(id, district_id, vdc_mpc) values (1, 1, 'राजबिराज')",
                "village(id, vdc_mpc, district_id, vdc_mpc_id, village) values (1, 'राजबिराज', 1, 1, 'कोइलाडी')",
                "pusta(id, pusta) values (2, 'दोस्रो')", "sex(id, sex) values (1, 'पुरुष')",
                "occupation(id, occupation) values (1, 'शिक्षक')", "qualification(id, qualification) values (1, 'स्नातक')",
                "member(id, bans_id, parent_id, text, sex_id, district_id, vdc_mpc_id, village_id, pusta_no, contactNo,"
                        + " email, occupation_id, qualification_id, l1, l2)"
                        + " values (5, 1, 0, 'राम', 1, 1, 1, 1, 2, '98005', 'ram@example.org', 1, 1, 1, 5)"}) {
            // Each entry leaves out "insert into", which is added here. The same holds for the
            // extra rows.
            db.execSQL("insert into " + sql);
        }
        // Extra rows go in after the base rows, so they can refer to the ids those rows define.
        for (String sql : more) db.execSQL("insert into " + sql);
        // The handle is closed here, so callers hand in one they do not use again.
        db.close();
    }

    /** Searches "राम" on the screen the hub button opens; the first row's child tree. */
    static MainActivity searchToTree(AppRun run, Activity hub, int button, Class<? extends Activity> screen) {
        // run.tap presses the hub button and yields the started screen of the given class.
        Activity search = run.tap(hub, button, screen);
        ((EditText) search.findViewById(R.id.txtMemberName)).setText("राम");
        search.findViewById(R.id.btnSearch).performClick();
        // Lets the search's requests finish before the list is read.
        settle();
        ListView lv = search.findViewById(R.id.lvMember);
        // The long-click listener is called directly on row 0 before the menu choice, in the same
        // order as a real long press followed by a pick from the context menu.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
        search.onContextItemSelected(new RoboMenuItem(R.id.childTree));
        return run.next(search, MainActivity.class);
    }

    /** The child tree as the search's context menu opens it. */
    static MainActivity childTree(String id, String name) {
        // The extras match those a search row's menu gives. pusta and sex match seeded member 5,
        // and gformName selects the child tree.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("gformName", "childTree")
                .putExtra("memberId", id).putExtra("memberName", name).putExtra("address", PLACE)
                .putExtra("pusta", "दोस्रो").putExtra("sex", "पुरुष");
        // setup() takes the activity through create, start and resume, so the tree has already
        // made its own requests when it is returned.
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    static void signIn() {
        // User id "7" and role "1" stand for a signed-in user, as opposed to the guest defaults.
        // commit() writes at once, so the next screen reads them.
        AppRun.prefs().edit().putString("gUserId", "7").putString("gRoleId", "1").commit();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles until the app's Volley queue has delivered every answer. */
    static void settle() {
        // Reads MySingleton's requestQueue field and then that queue's mCurrentRequests set by
        // reflection, and waits until the set is empty, meaning every request has finished.
        AppRun.waitUntil(() -> ((Set<?>) field(field(MySingleton.getInstance(RuntimeEnvironment.getApplication()),
                "requestQueue"), "mCurrentRequests")).isEmpty());
    }

    /**
     * getDeclaredField looks only at the exact runtime class, not at its superclasses. Any
     * reflective failure becomes an AssertionError, so the test fails instead of needing a checked
     * exception.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a child-tree button once the tree's requests are answered; it must be shown. */
    static <T extends Activity> T tapShown(AppRun run, MainActivity tree, int button, Class<T> screen) {
        // The wait comes first because the button's visibility is only checked once the tree's
        // answers have arrived.
        settle();
        assertEquals(View.VISIBLE, tree.findViewById(button).getVisibility());
        return run.tap(tree, button, screen);
    }

    private static void assertFields(Activity a, String... expected) {
        // expected must hold at least FIELDS.length values, or the loop runs past its end.
        for (int i = 0; i < FIELDS.length; i++) assertEquals(expected[i], text(a, FIELDS[i]));
    }

    /**
     * Opens the marriage screen from a child tree, waits for its requests, and checks that the
     * loading dialog is gone and the member name was carried over.
     */
    private ListView inlaws(String id, String name) {
        MaritalActivity m = tapShown(run, childTree(id, name), R.id.imgCouple, MaritalActivity.class);
        settle();
        assertFalse(m.pDialog.isShowing());
        assertEquals(name, text(m, R.id.txtMemberName));
        return m.findViewById(R.id.lvInlaw);
    }

    @Test
    public void guestSearchesOfflineAndSeesTheLocalDetails() {
        Activity hub = run.toHub();
        seed(AppRun.appDb());
        MainActivity tree = searchToTree(run, hub, R.id.banshabalidata, MemberlistActivity.class);

        DetailActivity d = tapShown(run, tree, R.id.imgDetail, DetailActivity.class);

        // Each value traces back to seed's lookup rows, for example qualification 1 giving
        // "स्नातक" and occupation 1 giving "शिक्षक".
        assertFields(d, "राम", "98005", "स्नातक", "शिक्षक", PLACE, "पुरुष", "दोस्रो");
        assertEquals("ram@example.org", text(d, R.id.txtEmail));
    }

    @Test
    public void offlineMemberWithoutOccupationOrQualificationShowsTheRest() {
        run.toHub();
        // Member 6 has no occupation or qualification, so those two fields are expected empty.
        seed(AppRun.appDb(), "member(id, text, pusta_no, contactNo, l1) values (6, 'श्याम', 1, '98006', 6)");

        DetailActivity d = tapShown(run, childTree("6", "श्याम"), R.id.imgDetail, DetailActivity.class);

        // The address, sex and pusta expected here match childTree's extras, not member 6's row:
        // its pusta_no 1 has no pusta row, and it has no sex or village.
        assertFields(d, "श्याम", "98006", "", "", PLACE, "पुरुष", "दोस्रो");
    }

    @Test
    public void signedInUserSeesTheServerDetails() throws Exception {
        run.toHub();
        run.startApi();
        signIn();
        // Online, the rows go into the API's database, not the local file.
        seed(run.apiDb());

        Memberdetail d = tapShown(run, childTree("5", "राम"), R.id.imgDetail, Memberdetail.class);
        // A second wait covers the detail screen's own request, made after the tap.
        settle();

        assertFields(d, "राम", "98005", "स्नातक", "शिक्षक", PLACE, "पुरुष", "दोस्रो");
        assertFalse(d.pDialog.isShowing());
    }

    @Test
    public void unknownMemberOnlineSaysDataNotFound() throws Exception {
        run.toHub();
        run.startApi();
        signIn();
        // Member 99 is seeded nowhere.
        Memberdetail d = tapShown(run, childTree("99", "कोही"), R.id.imgDetail, Memberdetail.class);
        settle();

        // The dialog is left showing the API's not-found message, and the fields stay empty.
        assertEquals("Data not found!", String.valueOf(shadowOf(d.pDialog).getMessage()));
        assertEquals("", text(d, R.id.txtName));
    }

    @Test
    public void marriageButtonListsTheSpousesWithTheirFamilies() throws Exception {
        run.toHub();
        run.startApi();
        signIn();
        // Member 5 gets two in-laws and member 6 gets one, which must not appear. The second
        // in-law uses district 1 and village 1 from seed.
        seed(run.apiDb(), "district(id, district) values (2, 'सिराहा')", "village(id, village) values (2, 'बस्तीपुर')",
                "inlawbansh(id, inlaw_bansh) values (1, 'चौधरी'), (2, 'महतो')",
                "inlaw(member_id, husb_wife_name, father_in_law, inlaw_district_id, inlaw_village_id, banshabali_id)"
                        + " values (5, 'सीता', 'जनक', 2, 2, 1), (5, 'गीता', 'हरि', 1, 1, 2), (6, 'अरू', 'अरू', 1, 1, 1)");

        ListView lv = inlaws("5", "राम");

        assertEquals(2, lv.getAdapter().getCount());
        // A row's texts are spouse, father-in-law, village, district and in-law clan. For row 0,
        // village 2 gives "बस्तीपुर", district 2 gives "सिराहा" and banshabali_id 1 gives "चौधरी".
        assertEquals(List.of("सीता", "जनक", "बस्तीपुर", "सिराहा", "चौधरी"), AppRun.texts(lv.getAdapter().getView(0, null, lv)));
        assertEquals(List.of("गीता", "हरि", "कोइलाडी", "सप्तरी", "महतो"), AppRun.texts(lv.getAdapter().getView(1, null, lv)));
    }

    @Test
    public void memberWithoutInlawsGetsAnEmptyList() throws Exception {
        run.toHub();
        run.startApi();
        // The API is started, but its database gets no in-law rows. Member 6 is written only to
        // the local file, and there is no signIn.
        seed(AppRun.appDb(), "member(id, text, pusta_no, l1) values (6, 'श्याम', 1, 6)");

        // the guest's offline child tree shows the marriage button for anyone
        assertEquals(0, inlaws("6", "श्याम").getAdapter().getCount());
    }
}
