package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.treeviewexample.inc.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import clanapi.ClanApiServer;

/**
 * Drives the app as a person would, from its launcher, and holds the API stand-in of a test.
 */
public final class AppRun {
    public ClanApiServer api;
    public File apiDb;
    /** The folder the stand-in serves upload/mem/NAME from. */
    public File uploadDir;

    /**
     * Each test is a fresh install, as if in a new process: the app's one request queue of an
     * earlier test (with answers still posted to its looper) must not carry over.
     */
    public AppRun() {
        try {
            // Found by field name through reflection, so renaming MySingleton.mInstance fails
            // every test here.
            java.lang.reflect.Field queue = MySingleton.class.getDeclaredField("mInstance");
            queue.setAccessible(true);
            // With the instance cleared, the next getInstance builds a new queue on this test's
            // application.
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher, taps select and returns the hub it opens. */
    public Activity toHub() {
        Activity launcher = Robolectric.buildActivity(BanshabaliActivity.class).setup().get();
        launcher.findViewById(R.id.btnSelectBansh).performClick();
        return next(launcher, ServiceActivity.class);
    }

    /** Starts the API stand-in on a copy of the bundled database and points the app at it. */
    public void startApi() throws IOException {
        apiDb = File.createTempFile("api", ".db");
        // REPLACE_EXISTING is needed because createTempFile already made the file. Copying keeps
        // the tests' writes out of the asset.
        Files.copy(new File("src/main/assets/Banshabali.db").toPath(), apiDb.toPath(), StandardCopyOption.REPLACE_EXISTING);
        uploadDir = Files.createTempDirectory("upload").toFile();
        api = ClanApiServer.start(apiDb, uploadDir);
        Server.server = api.base();
        // commit rather than apply, so the URL is written before the app reads it.
        prefs().edit().putString("banspath", api.base()).commit();
    }

    public void stop() {
        // The null check lets tests that never called startApi still call stop.
        if (api != null) api.stop();
    }

    /** Taps the view with this id and returns the screen it opens, which must be of this class. */
    public <T extends Activity> T tap(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return next(from, expected);
    }

    /** Builds and shows the activity that `from` last started. */
    public <T extends Activity> T next(Activity from, Class<T> expected) {
        // Removes the intent from the started list, so a second next for one tap finds nothing and
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // Compares exact class names, so a subclass of the expected screen fails.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the extras the app passed reach the new screen.
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        return c.get();
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("banspath", Context.MODE_PRIVATE);
    }

    /** The installed Banshabali.db of the app (after the launcher ran). */
    public static SQLiteDatabase appDb() {
        Context c = RuntimeEnvironment.getApplication();
        // OPEN_READWRITE does not create the file, so toHub must have run for the file to exist.
        return SQLiteDatabase.openDatabase(c.getDatabasePath("Banshabali.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The API stand-in's database, opened the same way. */
    public SQLiteDatabase apiDb() {
        return SQLiteDatabase.openDatabase(apiDb.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Runs the main looper until the condition holds (Volley answers on it), or fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // Deadline 10 000 ms from now. The condition is checked after every idle pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs tasks posted to the main looper, where Volley delivers its responses.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // Gives the network threads time to answer between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown under this view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so a blank field adds no "" entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
