/*
 * Shows the activity_master layout and places a DistrictFragment in its container.
 */
package com.example.treeviewexample;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the district setup, DistrictFragment, in its container.
 */
public class MasterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        // The fragment is added only on first creation. After a restore, the fragment manager
        // brings the fragment back itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DistrictFragment())
                    .commit();
        }
    }
}
