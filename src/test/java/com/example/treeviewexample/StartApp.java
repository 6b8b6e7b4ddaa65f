/*
 * A runnable walk-through, not a check. It fills the API's database with one district and one
 * member, builds the launcher, presses select, and opens the online member search from the hub. It
 * prints each screen's class, title and texts, the number of flipper images, and each search row.
 */
package com.example.treeviewexample;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the API stand-in, then the app from its launcher in
 * Robolectric, and prints what each screen shows on the way to an online member search.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        // The API is started before the launcher, so its base address exists when the hub is
        // reached.
        run.startApi();
        try {
            SQLiteDatabase db = run.apiDb();
            db.execSQL("insert into district(id, bans_id, district) values (1, 1, 'सप्तरी')");
            db.execSQL("insert into member(id, bans_id, parent_id, text, district_id, pusta_no, sex_id, l1) values (1, 1, 0, 'राम खोनमा', 1, 1, 1, 1)");
            // The handle is closed before any screen opens.
            db.close();
            Activity launcher = org.robolectric.Robolectric.buildActivity(BanshabaliActivity.class).setup().get();
            show("Launcher", launcher);
            System.out.println("   flipper images: " + ((android.widget.ViewFlipper) launcher.findViewById(R.id.flipper)).getChildCount());
            launcher.findViewById(R.id.btnSelectBansh).performClick();
            Activity hub = run.next(launcher, ServiceActivity.class);
            // This comes after select because select writes its own banspath, which would
            // overwrite an earlier value.
            AppRun.prefs().edit().putString("banspath", run.api.base()).commit();
            show("Hub (API stand-in at " + run.api.base() + ")", hub);
            Activity search = run.tap(hub, R.id.banshabalikhoj, MemlistActivity.class);
            // The search is pressed with every filter empty.
            search.findViewById(R.id.btnSearch).performClick();
            ListView rows = search.findViewById(R.id.lvMember);
            // The adapter appears only once the answer has arrived.
            AppRun.waitUntil(() -> rows.getAdapter() != null);
            System.out.println("== Online member search, " + rows.getAdapter().getCount() + " row(s)");
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                System.out.println("   " + AppRun.texts(rows.getAdapter().getView(i, null, rows)));
            }
        } finally {
            run.stop();
        }
    }

    private static void show(String title, Activity screen) {
        System.out.println("== " + title + ": " + screen.getClass().getSimpleName()
                + ", title " + screen.getTitle());
        // Prints every text in the window's view tree.
        System.out.println("   " + AppRun.texts(screen.getWindow().getDecorView()));
    }
}
