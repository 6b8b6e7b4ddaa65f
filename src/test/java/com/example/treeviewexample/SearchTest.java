/*
 * Runs the same member searches on the online screen, MemlistActivity, which reads the API's
 * database, and the offline screen, MemberlistActivity, which reads the local file. ClanRows.put
 * fills both with the same rows. choose picks a spinner entry once it has loaded, and search
 * presses Search and waits for a new list adapter. ids keeps each row's first column, open
 * long-presses row 0 and picks a menu item, and header reads a tree's header fields.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.treeviewexample.memlist.MemberlistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Member search, online (on the API) and offline (on Banshabali.db). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    private MemlistActivity online() throws Exception {
        Activity hub = run.toHub();
        run.startApi();
        ClanRows.put(run.apiDb());
        // The API is started and filled before the hub button is pressed.
        return run.tap(hub, R.id.banshabalikhoj, MemlistActivity.class);
    }

    private MemberlistActivity offline() {
        Activity hub = run.toHub();
        ClanRows.put(AppRun.appDb());
        return run.tap(hub, R.id.banshabalidata, MemberlistActivity.class);
    }

    @Test
    public void onlineSearchListsMatchesAndOpensTheChildTree() throws Exception {
        MemlistActivity s = online();
        choose(s, R.id.spnrDistrict, "सिराहा");
        // Online, the district choice is handled by waiting until districtId is set.
        AppRun.waitUntil(() -> !s.districtId.isEmpty());
        ((EditText) s.findViewById(R.id.txtMemberName)).setText("राम");
        // A row is id, name, father, address, pusta and a last column. Online that last column is
        // "1", where the offline row holds the sex name.
        assertEquals(List.of(List.of("4", "राम बहादुर", "हरि", "गोठ, लहान", "तेस्रो", "1")), search(s));
        MainActivity tree = open(s, R.id.childTree, MainActivity.class);
        // The tree's header repeats the chosen row after its form name.
        assertEquals(List.of("childTree", "4", "राम बहादुर", "हरि", "गोठ, लहान", "तेस्रो", "1"), header(tree));
        // a guest's tree reads the local file, which lacks 4: no tree, and no "loading" left up
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineSearchListsMatchesAndOpensTheParentTree() {
        MemberlistActivity s = offline();
        choose(s, R.id.spnrDistrict, "सप्तरी");
        ((EditText) s.findViewById(R.id.txtFatherName)).setText("हरि");
        assertEquals(List.of(List.of("5", "गीता", "हरि", "मलेठ, बोदे", "तेस्रो", "महिला")), search(s));
        ParentActivity tree = open(s, R.id.parentTree, ParentActivity.class);
        assertEquals(List.of("parentTree", "5", "गीता", "हरि", "मलेठ, बोदे", "तेस्रो", "महिला"), header(tree));
    }

    @Test
    public void onlineFiltersTakeSpacedDevanagariBlankRowsClearNoMatchIsEmpty() throws Exception {
        MemlistActivity s = online();
        // A name with a space, "राम ब", matches only member 4.
        assertEquals(List.of("4"), ids(s, "राम ब"));
        choose(s, R.id.spnrDistrict, "सिराहा");
        choose(s, R.id.spnrVdcMpc, "लहान");
        // The VDC list depends on the district, so the VDC choice is followed by waiting for
        // vdcmpcId.
        AppRun.waitUntil(() -> !s.vdcmpcId.isEmpty());
        // Clearing a filter widens the result. District and VDC give [4], district alone gives [3,
        // 4], and no filter gives all five. An unknown name gives an empty list.
        assertEquals(List.of("4"), ids(s, ""));
        choose(s, R.id.spnrVdcMpc, "");
        assertEquals(List.of("3", "4"), ids(s, ""));
        choose(s, R.id.spnrDistrict, "");
        assertEquals(List.of("1", "2", "3", "4", "5"), ids(s, ""));
        assertEquals(List.of(), ids(s, "श्याम"));
    }

    @Test
    public void offlineFiltersTakeSpacedDevanagariBlankRowsClearNoMatchIsEmpty() {
        MemberlistActivity s = offline();
        assertEquals(List.of("4"), ids(s, "राम ब"));
        choose(s, R.id.spnrDistrict, "सप्तरी");
        choose(s, R.id.spnrPustaNo, "तेस्रो");
        // The offline filters work the same way: district and pusta give [5], and district alone
        // gives [1, 2, 5].
        assertEquals(List.of("5"), ids(s, ""));
        choose(s, R.id.spnrPustaNo, "");
        assertEquals(List.of("1", "2", "5"), ids(s, ""));
        choose(s, R.id.spnrDistrict, "");
        assertEquals(List.of("1", "2", "3", "4", "5"), ids(s, ""));
        assertEquals(List.of(), ids(s, "श्याम"));
    }

    @SuppressWarnings("unchecked")
    private static void choose(Activity s, int spinnerId, String item) {
        Spinner sp = s.findViewById(spinnerId);
        // Waits until the entry is in the adapter, since getPosition returns -1 for a missing item
        // and entries may arrive later.
        AppRun.waitUntil(() -> sp.getAdapter() != null && ((ArrayAdapter) sp.getAdapter()).getPosition(item) >= 0);
        // one selection event as a tap gives; Robolectric's setSelection(int) fires two
        sp.setSelection(((ArrayAdapter) sp.getAdapter()).getPosition(item), false);
        AppRun.waitUntil(() -> true);
    }

    private static List<List<String>> search(Activity s) {
        ListView lv = s.findViewById(R.id.lvMember);
        Adapter before = lv.getAdapter();
        s.findViewById(R.id.btnSearch).performClick();
        // Waits for a different adapter object, not a different count, so a result with the same
        // count still counts as the new search.
        AppRun.waitUntil(() -> lv.getAdapter() != before);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) rows.add(AppRun.texts(lv.getAdapter().getView(i, null, lv)));
        return rows;
    }

    private static List<String> ids(Activity s, String name) {
        ((EditText) s.findViewById(R.id.txtMemberName)).setText(name);
        List<String> ids = new ArrayList<>();
        // Column 0 of each row is the member id.
        for (List<String> row : search(s)) ids.add(row.get(0));
        return ids;
    }

    /** Long-presses row 0, picks this context menu item and returns the screen it opens. */
    private <T extends Activity> T open(Activity s, int menuItem, Class<T> screen) {
        ListView lv = s.findViewById(R.id.lvMember);
        // Calls the long-click listener for row 0 first, then picks the menu item, as in
        // DetailsAndInlawsTest.searchToTree.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
        s.onContextItemSelected(new RoboMenuItem(menuItem));
        return run.next(s, screen);
    }

    /** Form name, id, name, father, address, pusta, sex. */
    private static List<String> header(Activity tree) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.formName, R.id.txtMemberId, R.id.txtMemberName, R.id.txtFatherName,
                R.id.txtAddress, R.id.txtPustaNo, R.id.txtSex}) {
            out.add(((TextView) tree.findViewById(id)).getText().toString());
        }
        return out;
    }
}
