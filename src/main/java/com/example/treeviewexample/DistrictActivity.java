/*
 * Lists server districts for the bansh id in preferences, filtered by the text in edtDistrict;
 * srchDistricts runs once in onCreate and again on each search click. It shows a progress dialog,
 * posts a Volley request to the banspath base URL plus the district endpoint, and when the JSON
 * success flag is true turns the districts array into ModelDistrict rows for
 * CustomdistrictAdapter. The list, not-found, parse-failure and network-error paths each dismiss
 * the dialog.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictActivity extends AppCompatActivity {

    ListView lvDistrict;
    EditText edtDistrict;
    Button btnSrchDistrict;

    String tmpMemberId, tmpMemberName;

    ProgressDialog pDialog;

    SharedPreferences pref;

    /**
     * Path relative to the banspath preference, which supplies the base URL.
     */
    String url_district = "api/district/list.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);

        pref = getSharedPreferences("banspath", MODE_PRIVATE);

        Intent i=this.getIntent();
        tmpMemberId = i.getStringExtra("memberId");
        tmpMemberName = i.getStringExtra("memberName");

        //+++++++++++++++++++++++++++++++++++++ OBJECT DECLARING
        lvDistrict = findViewById(R.id.lvDistrict);
        edtDistrict = findViewById(R.id.edtDistrict);

        btnSrchDistrict = findViewById(R.id.btnSrchDistrict);


        btnSrchDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gBanshId is read again on each click, so a changed preference takes effect on
                // the next search.
                srchDistricts(pref.getString("gBanshId", null));
            }
        });


        srchDistricts(pref.getString("gBanshId", null));

    } //end of onCreate

    /**
     * bansId is the bansh id. A null from preferences becomes the literal text "null" in the query
     * string.
     */
    private void srchDistricts(final String bansId) {

        //+++++++++++++++++++++++++++++++++++++++++++++++ ProgressDialog
        pDialog = new ProgressDialog(DistrictActivity.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        // Cancelable, so the user can close the dialog; the request carries on and its listener
        // still fills the list.
        pDialog.setCancelable(true);
        pDialog.show();

        // Example: base B/, bansId 3 and typed text Kaski Valley give
        // B/api/district/list.php?bans_id=3&district=Kaski%20Valley; a missing banspath puts the
        // text null at the front.
        String district_url = pref.getString("banspath", null ) + url_district + "?bans_id=" + bansId + "&district=" + Uri.encode(edtDistrict.getText().toString());

        // Each call builds its own list, captured by its listener, so overlapping searches never
        // add to the same list.
        ArrayList<ModelDistrict> modelDistricts = new ArrayList<>();

        // POST with every parameter in the query string and no body.
        final StringRequest postRequest = new StringRequest(Request.Method.POST, district_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            //Converting the string to JSONObject
                            JSONObject o = new JSONObject(response);

                            //if no error in response
                            if (o.getBoolean("success")) {
                                JSONArray dataList = o.getJSONArray("districts");

                                // A malformed element is skipped with its stack trace; the rest
                                // are still added.
                                for (int i = 0; i < dataList.length(); i++) {
                                    try {
                                        //getting District object from the json array
                                        JSONObject json = dataList.getJSONObject(i);

                                        //adding the district to district list
                                        modelDistricts.add(new ModelDistrict(
                                                json.getString("id"),
                                                json.getString("bans_id"),
                                                json.getString("district")
                                        ));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                                // A new adapter replaces the previous rows instead of appending to
                                // them.
                                CustomdistrictAdapter myCustomAdapter = new CustomdistrictAdapter(getApplicationContext(), R.layout.district_adapter_table , modelDistricts );

                                //+++++++++++++++++++++++++++++++++++++++++++++++ ProgressDialog
                                pDialog.dismiss();

                                lvDistrict.setAdapter(myCustomAdapter);


                            } else {
                                //if there is an error
                                pDialog.dismiss();
                                Toast.makeText(DistrictActivity.this, "Districts Not Found.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.dismiss();
                            Toast.makeText(DistrictActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(DistrictActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();

            }
        });

        // 30 seconds per attempt with Volley's default retry count and backoff, so the error
        // listener may fire only after several timeouts.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs asynchronously on the shared queue; Volley calls the listeners back on
        // the main thread, where dismissing the dialog and setting the adapter are allowed.
        MySingleton.getInstance(DistrictActivity.this).addToRequestque(postRequest);
    }


}
