/*
 * Lists the in-laws of the member named in the launching Intent. onCreate shows the member's name
 * and the stored bansName. loadInlawDetails then GETs a JSON array, turns the "inlaws" array found
 * in its second element into ModelInlaw objects, and binds them to the list view through
 * InlawHelper. A progress dialog covers the request and is dismissed on success, parse failure or
 * network error.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaritalActivity extends AppCompatActivity {
    TextView orgName, memberName;
    public String marital_url = "api/inlaw/list.php";
    String tmpMemberId;
    SharedPreferences pref;
    public ProgressDialog pDialog;
    /**
     * Only added to, never cleared; each activity instance runs one load, from onCreate.
     */
    final ArrayList<ModelInlaw> modelInlawArrayList = new ArrayList<>();
    ListView lv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marital);
        lv = findViewById(R.id.lvInlaw);
        memberName = findViewById(R.id.txtMemberName);
        orgName = findViewById(R.id.txtOrgName);
        pref = getSharedPreferences("banspath", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(pref.getString("bansName", null));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        Intent mIntent = getIntent();
        tmpMemberId = mIntent.getStringExtra("memberId");
        String tmpMemberName = mIntent.getStringExtra("memberName");
        memberName.setText(tmpMemberName);
        orgName.setText(pref.getString("bansName", null));
        //get inlaw details of member id
        loadInlawDetails(tmpMemberId);
    }
    private void loadInlawDetails(String memberId) {
        pDialog = new ProgressDialog(MaritalActivity.this);
        pDialog.setMessage("\u0921\u093e\u091f\u093e \u0932\u094b\u0921 \u092d\u0907\u0930\u0939\u0947\u0915\u094b\u091b....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // For example, base + "api/inlaw/list.php?member_id=" + the id.
        String url = pref.getString("banspath", null) + marital_url + "?member_id=" +memberId ;
        JsonArrayRequest objectRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Index 1 must exist and hold "inlaws". Otherwise the exception is
                            // caught, no adapter is set and the list stays empty.
                            JSONArray jsonarray = response.getJSONObject(1).getJSONArray("inlaws");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject object = jsonarray.getJSONObject(i);
                                // Nine strings in this fixed order. A missing key in any element
                                // throws and ends the loop, so no adapter is set.
                                modelInlawArrayList.add(new ModelInlaw(object.getString("id"), object.getString("father_in_law"),object.getString("husb_wife_name"),
                                        object.getString("inlaw_village_id"),object.getString("inlaw_district_id"),object.getString("banshabali_id"),
                                        object.getString("inlaw_village"),object.getString("district_name"),object.getString("banshabali_name") ));
                            }
                            InlawHelper inlawHelper = new InlawHelper(getApplicationContext(), R.layout.inlaw_adapter_table,modelInlawArrayList);
                            lv.setAdapter(inlawHelper);
                            pDialog.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs on both the success path and the exception path, so the dialog
                        // never stays open after a response.
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(MaritalActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
        // No retry policy is set, so Volley's default timeout and retries apply.
        MySingleton.getInstance(MaritalActivity.this).addToRequestque(objectRequest);
    }
}
