/*
 * Shows the committee members stored locally in a list. onCreate reads the rows returned by
 * SanchalakHelper.getAllData, turns each into a ModelSamiti and hands the list to
 * CustomsamitiAdapter for the lvSamiti ListView, with a progress dialog shown during the load. The
 * action bar title comes from the "bansName" entry of the "banspath" preferences. getMeBitmap
 * queues a Volley image request through MySingleton, and its listener stores the result in the
 * shared downloadedBitmap field.
 */
package com.example.treeviewexample;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;

public class SamitiActivity extends AppCompatActivity {
    ProgressDialog pDialog;
    SharedPreferences pref;
    SanchalakHelper sh;
    ListView lvSamiti;
    Bitmap downloadedBitmap;
    Bitmap bmp;
    TextView txtPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samiti);

        pref = getSharedPreferences("banspath", MODE_PRIVATE);
        sh = new SanchalakHelper(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            // getString falls back to null when "bansName" has not been saved.
            actionBar.setTitle(pref.getString("bansName",null));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        lvSamiti = findViewById(R.id.lvSamiti);
        txtPeriod = findViewById(R.id.txtPeriod);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        Cursor res = sh.getAllData();
        // An empty cursor is closed and the dialog dismissed before returning, so the list is left
        // without an adapter.
        if(res.getCount()==0){
            res.close();
            pDialog.dismiss();
            return;
        }else{
            ArrayList<ModelSamiti> lst = new ArrayList<>();
            ArrayList<String> periodLst = new ArrayList<>();
            while(res.moveToNext()){
              // Indexes follow the query's column order: c.* gives id 0, period_id 1,
              // member_name_np 2, member_name_en 3, designation_id 4, image_url 5 and contactNo 6,
              // and the joined post is 7. The model therefore gets id, Nepali name, post, image
              // URL and contact number.
              ModelSamiti model = new ModelSamiti(res.getString(0),res.getString(2),res.getString(7),res.getString(5),res.getString(6));
              lst.add(model);
            }
            res.close();

            CustomsamitiAdapter samitiAdapter = new CustomsamitiAdapter(getApplicationContext(),R.layout.samiti_adapter_table,lst);
            lvSamiti.setAdapter(samitiAdapter);
            // The dialog is dismissed only after the adapter is set, so it covers the whole
            // synchronous load.
            pDialog.dismiss();
        }
    }

    // Queues an image download; returns the bitmap from the last completed download, if any
    private Bitmap getMeBitmap(String imgU, Activity act){
        ImageRequest imgR = new ImageRequest(imgU, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // Runs when the download finishes and overwrites the field shared by every call.
                downloadedBitmap = response;
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SamitiActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        });
        MySingleton.getInstance(this.getApplicationContext()).addToRequestque(imgR);
    return downloadedBitmap;
    }
}
