/*
 * One test presses six hub buttons in turn on the same hub and checks that each opens its expected
 * screen class. The API is started before the taps, and the finally block stops the run.
 */
package com.example.treeviewexample;

import android.app.Activity;

import com.example.treeviewexample.memlist.MemberlistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void eachHubButtonOpensItsScreen() throws Exception {
        AppRun run = new AppRun();
        try {
            Activity hub = run.toHub();
            run.startApi();
            run.tap(hub, R.id.banshabalikhoj, MemlistActivity.class);
            run.tap(hub, R.id.banshabalidata, MemberlistActivity.class);
            run.tap(hub, R.id.address, DistrictActivity.class);
            run.tap(hub, R.id.optDistrictSetup, MasterActivity.class);
            run.tap(hub, R.id.btnSamiti, SamitiActivity.class);
            run.tap(hub, R.id.messagefromchairperson, Message.class);
        } finally {
            run.stop();
        }
    }
}
