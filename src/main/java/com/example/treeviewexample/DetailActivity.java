/*
 * Shows one member's details: onCreate parses the memberId extra, reads that member's row through
 * DetailHelper and fills name, contact number, email, education and occupation, while address, sex
 * and pusta come straight from intent extras. The action bar title is the bansName preference, and
 * its up arrow finishes the activity.
 */
package com.example.treeviewexample;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class DetailActivity extends AppCompatActivity {

    DetailHelper dh;

    TextView txtName, txtAddress, txtSex, txtPusta, txtContactNo, txtEmail, txtEducation, txtOccupation;

    String tmpMemberId;

    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Preferences file shared with the district screens; a missing bansName gives a null
        // title.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);

        dh = new DetailHelper(this);

        //+++++++++++++++++++++++++++++++ Custom Action bar +++++++++++++
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle( pref.getString("bansName", null));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        txtName = findViewById(R.id.txtName);
        txtAddress = findViewById(R.id.txtAddress);
        txtSex = findViewById(R.id.txtSex);
        txtPusta = findViewById(R.id.txtPusta);

        txtContactNo = findViewById(R.id.txtContactNo);
        txtEmail = findViewById(R.id.txtEmail);
        txtEducation = findViewById(R.id.txtEducation);
        txtOccupation = findViewById(R.id.txtOccupation);

        //+++++++++++++++Accessing passed value from previous intent

        Intent intent=this.getIntent();

        final String memberId = intent.getStringExtra("memberId");

        // Integer.parseInt throws NumberFormatException when the memberId extra is absent or not
        // numeric, so callers must pass a numeric string.
        Cursor res = dh.getMemberDetail( Integer.parseInt(memberId) );

        // Only the first row is read. Indexes follow the select order in getMemberDetail: 2 text, 5
        // email, 6 contactNo, 7 occupation, 8 qualification.
        if (res.getCount() > 0) {
            // The cursor starts before the first row, so this step is needed before any getString.
            res.moveToNext();
            txtName.setText(res.getString(2));
            txtContactNo.setText(res.getString(6));
            txtEmail.setText(res.getString(5));

            txtEducation.setText(res.getString(8));
            txtOccupation.setText(res.getString(7));
        }
        // The cursor is closed before the helper that opened the database.
        res.close();
        dh.close();

        // An extra that was not passed sets null, which shows as empty text.
        txtAddress.setText( intent.getStringExtra("address") );

        txtSex.setText(intent.getStringExtra("sex"));
        txtPusta.setText(intent.getStringExtra("pusta"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items appear; the up arrow still
        // reaches onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
