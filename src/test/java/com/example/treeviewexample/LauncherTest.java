/*
 * Checks the launcher: its flipper, its bundled database file, and what pressing select stores
 * before it opens the hub.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsThreeImagesAndSelectStoresTheClanThenOpensTheHub() {
        BanshabaliActivity launcher = Robolectric.buildActivity(BanshabaliActivity.class).setup().get();
        ViewFlipper flipper = launcher.findViewById(R.id.flipper);
        // The flipper holds three children, and the first is an image.
        assertEquals(3, flipper.getChildCount());
        assertTrue(flipper.getChildAt(0) instanceof ImageView);
        Button select = launcher.findViewById(R.id.btnSelectBansh);
        // The database file is already in place after setup, before select is pressed.
        assertTrue(launcher.getDatabasePath("Banshabali.db").exists());

        // Pressing select writes the "banspath" preferences and starts the hub.
        select.performClick();

        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("banspath", Context.MODE_PRIVATE);
        // A fresh start stores the guest ids "0" for user and role and clan id "1".
        assertEquals("0", pref.getString("gUserId", null));
        assertEquals("0", pref.getString("gRoleId", null));
        assertEquals("1", pref.getString("gBanshId", null));
        // banspath must look like a URL, and the clan message must not be empty.
        assertTrue(pref.getString("banspath", "").startsWith("http"));
        assertTrue(pref.getString("message", "").length() > 0);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The next screen is ServiceActivity, the hub other tests start from.
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
    }
}
