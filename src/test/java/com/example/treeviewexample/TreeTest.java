/*
 * Checks the child and parent trees drawn in R.id.ll_parent. nodes() walks only visible views and
 * pairs each R.id.text label with its parent's left padding, so depth shows as a number: the
 * header at 25, the member at 50 and its children at 100. guest() fills the local file and opens a
 * tree with just a member id. online() signs in with a given role, starts and fills the API on
 * first use, and waits for the header and nodes. In the expected labels, guest nodes carry a place
 * suffix, while online nodes show only the name.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Child tree (guest, signed-in), its node holder, parent tree. */
@RunWith(RobolectricTestRunner.class)
public class TreeTest {
    /**
     * TOP is the header node with its padding. AT is the place suffix that guest labels for these
     * seeded members carry.
     */
    private static final String TOP = "सन्तती क्रम@25", AT = " (मलेठ, बोदे, सप्तरी)", RAM = "राम" + AT, HARI = "हरि" + AT,
            GITA = "गीता" + AT, BAHADUR = "राम बहादुर (गोठ, लहान, सिराहा)";
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void guestChildTreeShowsTheDescendantsFromTheLocalFile() {
        MainActivity tree = guest(MainActivity.class, "1");
        // grandchildren hide under the collapsed children
        assertEquals(List.of(TOP, RAM + "@50", HARI + "@100", "सीता (सिराहा)@100"), nodes(tree));
        // A guest's tree hides add-child.
        assertEquals(GONE, tree.findViewById(R.id.imgAddChild).getVisibility());
    }

    @Test
    public void nodeArrowTurnsAsTheNodeCollapsesAndExpands() {
        MainActivity tree = guest(MainActivity.class, "2");
        List<String> all = List.of(TOP, HARI + "@50", BAHADUR + "@100", GITA + "@100");
        // Node 1 starts expanded with the up arrow. A tap hides its two children and turns the
        // arrow down, and a second tap restores both.
        assertEquals(R.drawable.ic_arrow_drop_up, arrow(tree, 1));
        tap(tree, 1);
        assertEquals(all.subList(0, 2), nodes(tree));
        assertEquals(R.drawable.ic_arrow_drop_down, arrow(tree, 1));
        tap(tree, 1);
        assertEquals(all, nodes(tree));
        assertEquals(R.drawable.ic_arrow_drop_up, arrow(tree, 1));
    }

    @Test
    public void signedInChildTreeComesFromTheApiWithTheDetails() throws Exception {
        MainActivity tree = online("2", "1");
        // Online labels have no place suffix, and the header's sex comes from the API.
        assertEquals(List.of(TOP, "हरि@50", "राम बहादुर@100", "गीता@100"), nodes(tree));
        assertEquals("पुरुष", ((TextView) tree.findViewById(R.id.txtSex)).getText().toString());
        // Member 2 with role "1" shows all three buttons.
        assertEquals(List.of(VISIBLE, VISIBLE, VISIBLE), buttons(tree));
        ImageView photo = tree.findViewById(R.id.memberImage);
        // The photo loads after the tree, and width 3 matches the 3×2 PNG that online() writes as
        // hari.png.
        AppRun.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals(3, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void signedInChildTreeSaysSoWhenTheApiIsDown() throws Exception {
        run.toHub();
        run.startApi();
        // The run is stopped right after the API starts, so the signed-in tree's request gets no
        // answer.
        run.stop();
        AppRun.prefs().edit().putString("gUserId", "7").putString("gRoleId", "1").commit();
        MainActivity tree = open(MainActivity.class, "2");
        DetailsAndInlawsTest.settle();
        // A failed request leaves a toast, a dismissed dialog and no nodes.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(tree.pDialog.isShowing());
        assertEquals(List.of(), nodes(tree));
    }

    @Test
    public void memberIdsFromTenThousandUpStandInBothTrees() throws Exception {
        // Member 10001, a child of 5, is added to both databases before the shared rows.
        String lav = "insert into member(id, parent_id, text, district_id, village_id, pusta_no, l1, l2, l3, l4)"
                + " values (10001, 5, 'लव', 1, 1, 4, 1, 2, 5, 10001)";
        run.toHub();
        run.startApi();
        for (SQLiteDatabase db : new SQLiteDatabase[] {AppRun.appDb(), run.apiDb()}) {
            db.execSQL(lav);
            ClanRows.put(db);
        }
        // Both the guest tree and the online tree show 10001 under member 5.
        assertEquals(List.of(TOP, GITA + "@50", "लव" + AT + "@100"), nodes(open(MainActivity.class, "5")));
        assertEquals(List.of(TOP, "गीता@50", "लव@100"), nodes(online("5", "1")));
    }

    @Test
    public void parentTreeShowsTheAncestorsOldestFirstDownToTheMember() {
        ParentActivity tree = guest(ParentActivity.class, "4");
        // The parent tree's header uses the parentTree string. Ancestors come first, and the
        // member ends at 150.
        assertEquals(List.of(tree.getString(R.string.parentTree) + "@25", RAM + "@50", HARI + "@100", BAHADUR + "@150"),
                nodes(tree));
    }

    @Test
    public void leafStandsAloneAndAddChildNeedsARoleAndAMan() throws Exception {
        // Member 5 has no children, so her tree is only the header and herself.
        assertEquals(List.of(TOP, GITA + "@50"), nodes(guest(MainActivity.class, "5")));
        MainActivity woman = online("5", "1");
        assertEquals(List.of(TOP, "गीता@50"), nodes(woman));
        // 4 and 5 are neither married nor have an occupation on record
        assertEquals(List.of(GONE, GONE, GONE), buttons(woman));
        // With role "0", member 4's buttons are hidden as well.
        assertEquals(List.of(GONE, GONE, GONE), buttons(online("4", "0")));
    }

    private <T extends Activity> T guest(Class<T> screen, String id) {
        run.toHub();
        ClanRows.put(AppRun.appDb());
        return open(screen, id);
    }

    /** A signed-in user's child tree, on the stand-in started on first use. */
    private MainActivity online(String id, String role) throws Exception {
        // Only the first online() call in a test starts and fills the API and writes the photo.
        // Later calls only change the role.
        if (run.api == null) {
            run.toHub();
            run.startApi();
            ClanRows.put(run.apiDb());
            // A 3×2 RGB PNG goes into the upload directory as hari.png for the photo check.
            ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", new File(run.uploadDir, "hari.png"));
        }
        AppRun.prefs().edit().putString("gUserId", "7").putString("gRoleId", role).commit();
        MainActivity tree = open(MainActivity.class, id);
        // Waits until both the header's sex and at least one node are shown.
        AppRun.waitUntil(() -> ((TextView) tree.findViewById(R.id.txtSex)).length() > 0 && !nodes(tree).isEmpty());
        return tree;
    }

    /** Started as a search row's menu does (SearchTest checks the header it makes). */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        // Only memberId is passed, so the header fields other than those the tree fills stay
        // unset.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("memberId", id);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Marriage, detail, add-child. */
    private static List<Integer> buttons(Activity tree) {
        List<Integer> out = new ArrayList<>();
        for (int id : new int[] {R.id.imgCouple, R.id.imgDetail, R.id.imgAddChild}) out.add(tree.findViewById(id).getVisibility());
        return out;
    }

    /** The nodes shown, as "label@left padding". */
    private static List<String> nodes(Activity tree) {
        List<String> out = new ArrayList<>();
        for (TextView t : labels(tree.findViewById(R.id.ll_parent), new ArrayList<>())) {
            // The padding is read from the label's parent row, which is what nodes are indented
            // by.
            out.add(t.getText() + "@" + ((View) t.getParent()).getPaddingLeft());
        }
        return out;
    }

    private static List<TextView> labels(View v, List<TextView> out) {
        // A hidden view is skipped with its whole subtree, so children under a collapsed node are
        // not counted.
        if (v.getVisibility() != VISIBLE) return out;
        if (v.getId() == R.id.text) out.add((TextView) v);
        // Children are visited depth-first in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The view of the node shown at this place. */
    private static View node(Activity tree, int place) {
        // place counts only visible labels, in the same order as nodes().
        return (View) labels(tree.findViewById(R.id.ll_parent), new ArrayList<>()).get(place).getParent();
    }

    private static void tap(Activity tree, int place) {
        View v = node(tree, place);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.waitUntil(() -> true);
    }

    private static int arrow(Activity tree, int place) {
        ImageView image = node(tree, place).findViewById(R.id.image);
        // getCreatedFromResId gives the drawable resource the arrow image was made from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
