/*
 * Checks the chairperson message screen. It shows the message that the launcher's select stored in
 * preferences, a non-empty name caption, and the bundled adyakcha.html page.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messageShowsStoredClanMessageCaptionAndPage() throws Exception {
        AppRun run = new AppRun();
        Activity message = run.tap(run.toHub(), R.id.messagefromchairperson, Message.class);

        // The expected text is read from preferences rather than fixed, so any stored message
        // passes as long as it is shown unchanged.
        String stored = AppRun.prefs().getString("message", "");
        assertTrue(stored.length() > 0);
        assertEquals(stored, ((TextView) message.findViewById(R.id.txtMessage)).getText().toString());
        assertTrue(((TextView) message.findViewById(R.id.txtChairpersonName)).getText().length() > 0);
        WebView page = message.findViewById(R.id.messageFromAdyakcha);
        assertEquals("file:///android_asset/adyakcha.html", shadowOf(page).getLastLoadedUrl());
        // Opens the asset directly to check that it exists and holds an HTML body, since the
        // WebView check above only covers the URL.
        try (InputStream in = message.getAssets().open("adyakcha.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<body>"));
        }
    }
}
