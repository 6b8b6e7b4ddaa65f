/*
 * Screen that only shows the activity_childtree layout and adds no behavior of its own.
 */
package com.example.treeviewexample;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChildtreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_childtree);
    }
}
