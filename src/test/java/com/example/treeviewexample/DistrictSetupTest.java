/*
 * Tests the district setup screen, MasterActivity. It lists districts, fills the id and name
 * fields when a row is tapped, and switches between Add and Edit/Delete. Adds, edits and deletes
 * are checked in the app's local file through local(), while rows() reads what the list shows.
 * open() writes the same three rows into both the API's database and the local file, so ids agree
 * from the start. The third test uses its own HTTP server that holds its answer until the screen
 * is destroyed, to check that a late answer crashes nothing.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.treeviewexample.inc.Server;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DistrictSetupTest {
    /**
     * These are written to both databases, so the list and the local file begin equal.
     */
    private static final String ROWS = "insert into district(id, bans_id, district) values"
            + " (1, 1, 'सप्तरी'), (2, 1, 'Rukum-East'), (3, 1, 'सिरहा')";
    private final AppRun run = new AppRun();
    /**
     * screen, lv, name and id are set by open(), so each helper that uses them needs open() to
     * have run.
     */
    private Activity screen;
    private ListView lv;
    private EditText name;
    private TextView id;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void setupListsSelectsClearsAddsSearchesEditsAndDeletes() throws Exception {
        open();
        // List rows read as "id - district".
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-East", "3 - सिरहा"), rows());

        select(0);
        assertEquals("1|सप्तरी", id.getText() + "|" + name.getText());
        // A selected row enables Edit and Delete and disables Add. Clear does the reverse.
        assertTrue(button(R.id.btnEdit) && button(R.id.btnDelete));
        assertFalse(button(R.id.btnAdd));

        click(R.id.btnClear);
        assertEquals("", id.getText().toString() + name.getText());
        assertTrue(button(R.id.btnAdd));
        assertFalse(button(R.id.btnEdit) || button(R.id.btnDelete));

        name.setText("उदयपुर");
        click(R.id.btnAdd);
        // The new district takes id 4, one past the highest seeded id.
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-East", "3 - सिरहा", "4 - उदयपुर"), local());

        name.setText("स");
        click(R.id.btnSrchDistrict);
        // Searching "स" leaves the two names containing it.
        assertEquals(asList("1 - सप्तरी", "3 - सिरहा"), rows());

        // Position 1 in the narrowed list is id 3, so the edit renames row 3, not row 2.
        select(1);
        name.setText("Siraha");
        click(R.id.btnEdit);
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-East", "3 - Siraha", "4 - उदयपुर"), local());

        select(0);
        click(R.id.btnDelete);
        // Delete asks first, so the row is still there until yes().
        assertEquals(4, local().size());
        yes();
        assertEquals(asList("2 - Rukum-East", "3 - Siraha", "4 - उदयपुर"), local());
    }

    @Test
    public void editAndDeleteTouchOnlyTheSelectedRowAndAddWithARowSelectedInsertsNothing() throws Exception {
        open();
        select(1);
        assertEquals("2|Rukum-East", id.getText() + "|" + name.getText());
        name.setText("Rukum-Purba");
        click(R.id.btnEdit);
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-Purba", "3 - सिरहा"), local());

        select(2);
        click(R.id.btnDelete);
        yes();
        // Only the selected row 3 is removed.
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-Purba"), local());

        // Waits for the refreshed list before selecting, so that Add then runs with a row
        // selected.
        AppRun.waitUntil(() -> rows().equals(asList("3 - सिरहा")));
        select(0);
        click(R.id.btnAdd);
        // With a row selected, Add leaves the local file unchanged.
        assertEquals(asList("1 - सप्तरी", "2 - Rukum-Purba"), local());
    }

    @Test
    public void leavingTheSetupBeforeTheListArrivesCrashesNothing() throws Exception {
        // Holds the server's answer back until the screen has been torn down.
        CountDownLatch left = new CountDownLatch(1);
        // Port 0 lets the system pick a free loopback port.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", ex -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = "{\"success\":true,\"districts\":[]}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        slow.start();
        try {
            // Points the app's Server.server at this server, so the setup's list request waits on
            // the latch.
            Server.server = "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
            Activity hub = run.toHub();
            hub.findViewById(R.id.optDistrictSetup).performClick();
            // Builds the setup from the intent the hub started, then pauses, stops and destroys it
            // before any answer comes.
            Robolectric.buildActivity(MasterActivity.class, shadowOf(hub).getNextStartedActivity()).setup().pause().stop().destroy();
            // The answer is released only after destroy. settle then waits for Volley to deliver
            // it to the destroyed screen.
            left.countDown();
            DetailsAndInlawsTest.settle();
        } finally {
            // stop(0) stops the server without waiting for exchanges in progress.
            slow.stop(0);
        }
    }

    /** Puts the districts in the stand-in's file and the app's, then opens the setup from the hub. */
    private void open() throws Exception {
        Activity hub = run.toHub();
        run.startApi();
        // Each handle is closed right after its insert.
        for (SQLiteDatabase db : new SQLiteDatabase[] {run.apiDb(), AppRun.appDb()}) {
            db.execSQL(ROWS);
            db.close();
        }
        screen = run.tap(hub, R.id.optDistrictSetup, MasterActivity.class);
        lv = screen.findViewById(R.id.lvDistrict);
        name = screen.findViewById(R.id.edtDistrict);
        id = screen.findViewById(R.id.txtDistrictId);
        AppRun.waitUntil(() -> lv.getAdapter() != null);
    }

    /** Answers YES in the delete question. */
    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int i) {
        // Position and id are both i, with a row view built by the adapter.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    private void click(int viewId) {
        screen.findViewById(viewId).performClick();
    }

    private boolean button(int viewId) {
        return screen.findViewById(viewId).isEnabled();
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // The list's items are the "id - name" strings themselves.
        for (int i = 0; i < lv.getCount(); i++) out.add((String) lv.getItemAtPosition(i));
        return out;
    }

    private static List<String> local() {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = AppRun.appDb();
        // Ordering by id keeps the comparison stable. The cursor closes with the try block, and
        // the handle closes after it.
        try (Cursor c = db.rawQuery("select id, district from district order by id", null)) {
            while (c.moveToNext()) out.add(c.getString(0) + " - " + c.getString(1));
        }
        db.close();
        return out;
    }
}
