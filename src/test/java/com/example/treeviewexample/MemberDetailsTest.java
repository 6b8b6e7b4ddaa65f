package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** Member details, online (Memberdetail) and offline (DetailActivity), from the child tree. */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailsTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Place, pusta, sex, occupation and qualification rows, and the member with everything. */
    static void seed(SQLiteDatabase db) {
        db.execSQL("insert into district(id, bans_id, district) values (1, 1, 'सप्तरी')");
        db.execSQL("insert into vdcmpc(id, bans_id, district_id, vdc_mpc) values (1, 1, 1, 'राजबिराज')");
        db.execSQL("insert into village(id, bans_id, vdc_mpc, district_id, vdc_mpc_id, village) values (1, 1, 'राजबिराज', 1, 1, 'कोइलाडी')");
        db.execSQL("insert into pusta(id, bans_id, pusta) values (2, 1, 'दोस्रो')");
        db.execSQL("insert into sex(id, sex) values (1, 'पुरुष')");
        db.execSQL("insert into occupation(id, occupation) values (1, 'शिक्षक')");
        db.execSQL("insert into qualification(id, qualification) values (1, 'स्नातक')");
        db.execSQL("insert into member(id, bans_id, parent_id, text, sex_id, district_id, vdc_mpc_id, village_id, pusta_no,"
                + " contactNo, email, occupation_id, qualification_id, l1, l2) values"
                + " (5, 1, 0, 'राम खोनमा', 1, 1, 1, 1, 2, '9800000005', 'ram@example.org', 1, 1, 1, 5)");
    }

    /** The child tree as the search's context menu opens it. */
    static MainActivity childTree(String id, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("gformName", "childTree").putExtra("memberId", id).putExtra("memberName", name)
                .putExtra("address", "कोइलाडी, राजबिराज").putExtra("fatherName", "").putExtra("pusta", "दोस्रो")
                .putExtra("sex", "पुरुष");
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    static void signIn() {
        AppRun.prefs().edit().putString("gUserId", "7").putString("gRoleId", "1").commit();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestSearchesOfflineAndSeesTheLocalDetails() {
        Activity hub = run.toHub();
        SQLiteDatabase db = AppRun.appDb();
        seed(db);
        db.close();
        MemberlistActivity search = run.tap(hub, R.id.banshabalidata, MemberlistActivity.class);
        ((EditText) search.findViewById(R.id.txtMemberName)).setText("राम");
        search.findViewById(R.id.btnSearch).performClick();
        ListView lv = search.findViewById(R.id.lvMember);
        View row = lv.getAdapter().getView(0, null, lv);
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, 0, 0);
        search.onContextItemSelected(new RoboMenuItem(R.id.childTree));
        MainActivity tree = run.next(search, MainActivity.class);

        DetailActivity d = run.tap(tree, R.id.imgDetail, DetailActivity.class);

        assertEquals("राम खोनमा", text(d, R.id.txtName));
        assertEquals("9800000005", text(d, R.id.txtContactNo));
        assertEquals("ram@example.org", text(d, R.id.txtEmail));
        assertEquals("स्नातक", text(d, R.id.txtEducation));
        assertEquals("शिक्षक", text(d, R.id.txtOccupation));
        assertEquals("कोइलाडी, राजबिराज", text(d, R.id.txtAddress));
        assertEquals("पुरुष", text(d, R.id.txtSex));
        assertEquals("दोस्रो", text(d, R.id.txtPusta));
    }

    @Test
    public void offlineMemberWithoutOccupationOrQualificationShowsTheRest() {
        run.toHub();
        SQLiteDatabase db = AppRun.appDb();
        db.execSQL("insert into member(id, bans_id, parent_id, text, sex_id, pusta_no, contactNo, email, l1)"
                + " values (6, 1, 0, 'श्याम खोनमा', 1, 1, '9800000006', '', 6)");
        db.close();

        DetailActivity d = run.tap(childTree("6", "श्याम खोनमा"), R.id.imgDetail, DetailActivity.class);

        assertEquals("श्याम खोनमा", text(d, R.id.txtName));
        assertEquals("9800000006", text(d, R.id.txtContactNo));
        assertEquals("", text(d, R.id.txtEducation));
        assertEquals("", text(d, R.id.txtOccupation));
        assertEquals("पुरुष", text(d, R.id.txtSex));
    }

    @Test
    public void signedInUserSeesTheServerDetails() throws Exception {
        run.toHub();
        run.startApi();
        signIn();
        SQLiteDatabase db = run.apiDb();
        seed(db);
        db.close();
        MainActivity tree = childTree("5", "राम खोनमा");
        // the member has no in-laws: once its details arrive the marriage button hides
        AppRun.waitUntil(() -> tree.findViewById(R.id.imgCouple).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tree.findViewById(R.id.imgDetail).getVisibility());

        Memberdetail d = run.tap(tree, R.id.imgDetail, Memberdetail.class);
        AppRun.waitUntil(() -> text(d, R.id.txtName).length() > 0);

        assertEquals("राम खोनमा", text(d, R.id.txtName));
        assertEquals("कोइलाडी, राजबिराज", text(d, R.id.txtAddress));
        assertEquals("पुरुष", text(d, R.id.txtSex));
        assertEquals("दोस्रो", text(d, R.id.txtPusta));
        assertEquals("9800000005", text(d, R.id.txtContactNo));
        assertEquals("स्नातक", text(d, R.id.txtEducation));
        assertEquals("शिक्षक", text(d, R.id.txtOccupation));
        assertFalse(d.pDialog.isShowing());
    }

    @Test
    public void unknownMemberOnlineSaysDataNotFound() throws Exception {
        run.toHub();
        run.startApi();
        signIn();
        Memberdetail d = run.tap(childTree("99", "कोही"), R.id.imgDetail, Memberdetail.class);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

        AppRun.waitUntil(() -> "Data not found!".equals(String.valueOf(shadowOf(dialog).getMessage())));

        assertEquals("", text(d, R.id.txtName));
        assertFalse(d.isFinishing());
    }
}
