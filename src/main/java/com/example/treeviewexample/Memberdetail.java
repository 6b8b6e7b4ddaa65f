/*
 * Shows one member's details fetched from the server. onCreate sets the action-bar title from the
 * "banspath" preferences, binds the text views and passes the "memberId" intent extra to
 * showMemberDetail. That method builds a GET URL from the stored base path, shows a progress
 * dialog and queues a Volley string request on the shared MySingleton queue. The response listener
 * fills the views only when the JSON "success" value reads "true"; on every other outcome it
 * rewrites the dialog's message instead of closing it. The action bar's up arrow finishes the
 * activity.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Memberdetail extends AppCompatActivity {
    SharedPreferences pref;
    String tmpMemberId;
    TextView txtName, txtAddress, txtSex, txtPusta, txtContactNo, txtEmail, txtEducation, txtOccupation;
    public ProgressDialog pDialog;
    /**
     * Relative endpoint appended to the stored base path; with member id "12" the URL ends in
     * "api/member/memberdetails.php?member_id=12", so the stored base must end with "/".
     */
    public static final String  urlMemberDetail="api/member/memberdetails.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberdetail);

        // The preferences file "banspath" holds both the server base path (key "banspath") and the
        // display title (key "bansName").
        pref = getSharedPreferences("banspath", Context.MODE_PRIVATE);

        ActionBar actionBar=getSupportActionBar();
        if (actionBar!=null){
            actionBar.setTitle(pref.getString("bansName",null));
            // Shows the up arrow that onOptionsItemSelected handles as android.R.id.home.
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

        // get member id from intent
        Intent i = getIntent();

        // request for member detail json
        String memberId = i.getStringExtra("memberId");
        // If the extra is absent memberId is null, and the string concatenation in
        // showMemberDetail then sends "member_id=null".
        showMemberDetail(memberId);
    }

    private void showMemberDetail(String memberId) {
        // An unset key gives null, which concatenation turns into the literal text "null" at the
        // start of the URL.
        String baseUrl = pref.getString("banspath", null);
        String url = baseUrl + urlMemberDetail + "?member_id=" + memberId;
        pDialog = new ProgressDialog(Memberdetail.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        // Cancelable, so the user can close the dialog with back while the request is still
        // running.
        pDialog.setCancelable(true);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    // we are getting String of responce through server in onResponce method
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // getString turns any value into text, so a JSON boolean true and the
                            // strings "true" or "TRUE" all pass this case-insensitive check.
                            if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                                // The name is read from key "text"; a missing key throws
                                // JSONException at that point, so fields set before it keep their
                                // new values and later ones keep their old values.
                                txtName.setText(jsonObj.getString("text"));
                                txtAddress.setText(jsonObj.getString("address"));
                                txtSex.setText(jsonObj.getString("sex"));
                                txtPusta.setText(jsonObj.getString("pusta"));
                                txtContactNo.setText(jsonObj.getString("contactNo"));
                                txtEducation.setText(jsonObj.getString("qualification"));
                                txtOccupation.setText(jsonObj.getString("occupation"));
                                // getJSONArray throws if "marriage" is missing or not an array,
                                // which skips the dismiss below and lands in the catch.
                                JSONArray jsmarriageArray = jsonObj.getJSONArray("marriage");
                                // looping through all marriage entries
                                for (int i = 0; i < jsmarriageArray.length(); i++) {
                                    JSONObject c = jsmarriageArray.getJSONObject(i);
                                }
                                // Reached only after every field and the marriage array were read
                                // without an exception.
                                pDialog.dismiss();
                            } else {
                                // The dialog stays open with this message, so the user has to
                                // cancel it.
                                pDialog.setMessage("Data not found!");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached for malformed JSON or any missing key.
                            pDialog.setMessage("Oops something wrong!");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Called by Volley for network failures, timeouts and error HTTP status
                        // codes.
                        pDialog.setMessage("Server API is not connected!");

                    }
                });
        // Volley delivers the listeners' results on the main thread, which is why they can update
        // views directly.
        MySingleton.getInstance(Memberdetail.this).addToRequestque(stringRequest);
    }
    // end showing member detail

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an options menu with no items.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if (id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
