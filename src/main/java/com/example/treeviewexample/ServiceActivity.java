/*
 * Sets the action bar title from the bansName preference and wires six buttons. Each button starts
 * its own activity through the opens helper.
 */
package com.example.treeviewexample;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.treeviewexample.memlist.MemberlistActivity;

/**
 * The hub opened by the launcher: one button for each screen that no other screen starts.
 */
public class ServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // The title is read from the banspath preferences, and a missing bansName gives a null
        // title.
        getSupportActionBar().setTitle(getSharedPreferences("banspath", MODE_PRIVATE).getString("bansName", null));
        opens(R.id.banshabalikhoj, MemlistActivity.class);
        opens(R.id.banshabalidata, MemberlistActivity.class);
        opens(R.id.address, DistrictActivity.class);
        opens(R.id.optDistrictSetup, MasterActivity.class);
        opens(R.id.btnSamiti, SamitiActivity.class);
        opens(R.id.messagefromchairperson, Message.class);
    }

    /**
     * Binds one button to an Intent for the given class. Each call captures its own class, so each
     * listener starts its own screen. startActivity here is the activity's own method.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
