/*
 * Form for adding a child under a parent member. The parent's id and name come from the intent,
 * and a server base URL is read from the "banspath" preference. On start the form asks the server
 * for the mother's name and for the district list. Each spinner choice then feeds the next lookup:
 * a district is resolved to districtId, which is used to list its VDC/MPCs; a VDC/MPC lists its
 * villages and sets vdcmpcId; a village is resolved to villageId. Save sends those ids with the
 * form values to the create endpoint and then opens MainActivity for the parent.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildActivity extends AppCompatActivity {

    /**
     * Views are bound in onCreate; txtParentId also holds the parent id that saveMemberDetails
     * reads back.
     */
    TextView lblBanshName, lblFatherName, txtMotherName, lblVillageId, lblDistrictId, txtParentId;
    EditText edtChildrenName, edtDob;
    Button btnSave, btnCancel, btnSearchDistrict, btnSearchMother;
    RadioButton rdoMale;
    Switch switchAlive, switchSunakar;
    /**
     * Parent member id from the intent, used here only to load the mother's details.
     */
    private String tmpMemberId;
    public static final String urlDistrict = "api/district/list.php?bans_id=1&district=";
    public static final String urlVdcMpc = "api/vdcmpc/searchVdcMpc.php";
    public static final String urlVillage = "api/village/searchApi.php";
    public static final String urlVillageWithVdcmpc = "api/village/searchVillageWithVdcmpcName.php";

    /**
     * Each lookup assigns a new request here before queueing it, and nested callbacks overwrite it
     * again, so it holds only the most recently built request.
     */
    public StringRequest stringRequest;
    /**
     * Paths appended to the base URL stored under "banspath"; saveMemberDetails uses add_member
     * and loadMotherDetails uses url_inlaw.
     */
    String url_inlaw = "api/member/inlawInfo.php";
    String url_detail = "api/member/memberdetails.php";
    String add_member = "api/member/create.php";
    /**
     * A single dialog field replaced whenever a lookup starts; success paths dismiss it, while
     * failure paths only change its message and leave it on screen.
     */
    ProgressDialog pDialog;
    Spinner spinrDistrict, spinrVdcmpc, spinrVillage;
    SharedPreferences pref;
    /**
     * Text of the current spinner selections, refreshed by each spinner's listener.
     */
    String districtName = "";
    String vdcmpcName = "";
    String villageName = "";

    /**
     * Village-list URL, chosen by the VDC/MPC listener according to whether a name is selected.
     */
    String vurl;

    /**
     * Ids filled in by server answers; they stay "" until a lookup succeeds, and save sends them
     * as they are at that moment.
     */
    String districtId = "";
    String vdcmpcId = "";
    String villageId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);
        // This preference file supplies the server base prefix for every request, plus bansName
        // and gBanshId.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);

        txtParentId = findViewById(R.id.txtParentId);
        lblBanshName = findViewById(R.id.lblBanshName);
        lblFatherName = findViewById(R.id.lblFatherName);

        txtMotherName = findViewById(R.id.txtMotherName);
        lblDistrictId = findViewById(R.id.lblDistrictId);
        spinrDistrict = findViewById(R.id.spinrDistrict);
        edtChildrenName = findViewById(R.id.edtChildrenName);
        switchSunakar = findViewById(R.id.switchSunakar);
        lblVillageId = findViewById(R.id.lblVillageId);
        spinrVdcmpc = findViewById(R.id.spinrVdcmpc);
        spinrVillage = findViewById(R.id.spinrVillage);

        rdoMale = findViewById(R.id.radioMale);
        switchAlive = findViewById(R.id.switchAlive);

        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMemberDetails();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the form without sending anything.
                finish();
            }
        });

        // The intent supplies memberName, memberId, district_id and village_id; a missing extra
        // leaves the matching label empty.
        Intent mIntent = getIntent();

        lblFatherName.setText(mIntent.getStringExtra("memberName"));
        lblBanshName.setText(pref.getString("bansName",null));
        tmpMemberId = mIntent.getStringExtra("memberId");
        lblDistrictId.setText(mIntent.getStringExtra("district_id"));
        lblVillageId.setText(mIntent.getStringExtra("village_id"));
        txtParentId.setText(mIntent.getStringExtra("memberId"));
        // Both requests are queued at once, and their answers may arrive in either order.
        loadMotherDetails(tmpMemberId);
        loadDistrict();
        // Picking a district runs two requests in a chain, for example: a name is sent to
        // getDistrictId.php, the returned id is stored, and searchVdcMpc.php with that id fills
        // spinrVdcmpc.
        spinrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                districtName = spinrDistrict.getSelectedItem().toString();
                // The blank row that loadDistrict puts first is the same "" literal, so selecting
                // it returns here without a dialog or lookup.
                if (districtName == "" || districtName == null) {
                    return;
                }
                pDialog = new ProgressDialog(ChildActivity.this);
                pDialog.setMessage("न.पा./गा.पा. लोड भइरहेकोछ....");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
                // The district name is appended URL-encoded, so a name with spaces or
                // Devanagari reaches the server intact.
                String url = pref.getString("banspath",null)+"api/district/getDistrictId.php?bans_id=1&district="+Uri.encode(districtName);
                stringRequest = new StringRequest(Request.Method.GET, url
                        , new Response.Listener<String>() {

                    public void onResponse(String response) {
                        JSONObject jObj;
                        try {

                            jObj = new JSONObject(response);
                            // getString turns a boolean true into "true", so the check accepts a
                            // JSON boolean or a string in any letter case.
                            if (jObj.getString("success").equalsIgnoreCase("true")) {
                                // The id is stored before the chained request so the VDC/MPC
                                // listener and save can read it.
                                districtId = jObj.getString("id");

                                // This request is built inside the first callback and replaces the
                                // stringRequest field.
                                String vdcmpcUrl = pref.getString("banspath",null)+"api/vdcmpc/searchVdcMpc.php?bans_id=1&district_id="+districtId;

                                stringRequest = new StringRequest(Request.Method.GET, vdcmpcUrl
                                        , new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {

                                        JSONObject jObj;

                                        try {

                                            jObj = new JSONObject(response);
                                            if (jObj.getString("success").equalsIgnoreCase("true")) {
                                                List<String> vdcmpc = new ArrayList<String>();
                                                // The blank first row gets selected when the adapter
                                                // is set, which runs the VDC/MPC listener's lookup
                                                // of all villages in the district.
                                                vdcmpc.add("");
                                                JSONArray data = jObj.getJSONArray("vdcmpcs");
                                                for (int i = 0; i < data.length(); i++) {
                                                    JSONObject row = data.getJSONObject(i);
                                                    vdcmpc.add(row.getString("vdc_mpc"));
                                                }
                                                // The dialog is dismissed only once the list is
                                                // built; the failure branches below leave it shown
                                                // with an error text.
                                                pDialog.dismiss();
                                                ArrayAdapter<String> vdcmpcAdapter = new ArrayAdapter<String>(ChildActivity.this, android.R.layout.simple_spinner_dropdown_item, vdcmpc);

                                                spinrVdcmpc.setAdapter(vdcmpcAdapter);
                                            } else {
                                                pDialog.setMessage("Data not found!");
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            pDialog.setMessage("Oops something wrong!");
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        pDialog.setMessage("Server API is not connected!");
                                    }
                                });
                                // The inner request is queued only after the district id has
                                // arrived.
                                MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);
                            } else {
                                pDialog.setMessage("Data not found!");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.setMessage("Oops something wrong!");
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.setMessage("Server API is not connected!");
                    }
                });
                // Volley delivers the answer on the main thread, so the callbacks can update views
                // directly.
                MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinrVdcmpc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vdcmpcName = spinrVdcmpc.getSelectedItem().toString();
                // Only a lookup by name returns the selected VDC/MPC id
                final boolean searchByName = !(vdcmpcName == null || vdcmpcName == "");

                if (vdcmpcName == null || vdcmpcName == "") {
                    // The blank row clears the chosen VDC/MPC, so the villages of the whole
                    // district are listed and no VDC/MPC id is saved.
                    vdcmpcId = "";
                    vurl = pref.getString("banspath",null)+"api/village/searchApi.php?bans_id=1&district_id="+districtId+"&village=";

                } else{
                    // The VDC/MPC name goes into the query URL-encoded, and districtId may still be
                    // "" if the district lookup has not finished.
                    vurl = pref.getString("banspath",null)+"api/village/searchVillageWithVdcmpcName.php?bans_id=1&district_id="+districtId+"&vdc_mpc="+Uri.encode(vdcmpcName)+"&village=";

                }

                // The village lookup shows its own dialog, which its answer dismisses or changes.
                pDialog = new ProgressDialog(ChildActivity.this);
                // A new dialog for this lookup replaces the field, so the callbacks below act on
                // it.
                pDialog.setMessage("डाटा लोड भइरहेकोछ....");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
                stringRequest = new StringRequest(Request.Method.GET, vurl
                        , new Response.Listener<String>() {

                    public void onResponse(String response) {
                        JSONObject jObj;
                        try {
                            jObj = new JSONObject(response);
                            if (jObj.getString("success").equalsIgnoreCase("true")) {
                                // The whole-district search does not set vdcmpcId, which the
                                // blank-row branch already cleared.
                                if (searchByName) {
                                    vdcmpcId = jObj.getString("vdc_mpc_id");
                                }
                                List<String> village = new ArrayList<String>();
                                // A blank first row again; selecting it clears villageId through
                                // the village listener.
                                village.add("");
                                JSONArray data = jObj.getJSONArray("villages");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject row = data.getJSONObject(i);
                                    village.add(row.getString("village"));
                                }
                                pDialog.dismiss();
                                ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(ChildActivity.this, android.R.layout.simple_spinner_dropdown_item, village);
                                spinrVillage.setAdapter(villageAdapter);
                            } else {
                                pDialog.setMessage("Data not found!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.setMessage("Oops something wrong!");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.setMessage("Server API is not connected!");
                    }
                });
                // The request captures searchByName as it was at selection time, so the answer is
                // read the right way even if the selection changes first.
                MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Resolves the chosen village to the villageId that save sends; the blank row clears it.
        spinrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                villageName = spinrVillage.getSelectedItem().toString();
                // Clearing the id before the lookup means a pending or failed lookup leaves ""
                // rather than the previous village's id.
                villageId = "";
                if (villageName.isEmpty()) {
                    return;
                }
                String url = pref.getString("banspath",null)+"api/village/getVillageId.php?bans_id=1&village="+Uri.encode(villageName);
                stringRequest = new StringRequest(Request.Method.GET, url
                        , new Response.Listener<String>() {

                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            if (jObj.getString("success").equalsIgnoreCase("true")) {
                                // Only a successful answer sets the id; any other answer or a
                                // parse error leaves it "".
                                villageId = jObj.getString("id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures only raise a toast; the village id stays "".
                        Toast.makeText(ChildActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
                MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds one GET request to the create endpoint from the form and the stored lookup ids, and
     * returns to the parent's tree on success.
     */
    private void saveMemberDetails(){
        String parentId = txtParentId.getText().toString();
        String memberName = edtChildrenName.getText().toString();
        // Flags are sent as "1" or "0"; for example, with Male checked and Alive on, the request
        // carries sex_id=1 and is_alive=1.
        String  sex = rdoMale.isChecked()?"1":"0";
        String isAlive = switchAlive.isChecked()?"1":"0";
        String isSunakar = switchSunakar.isChecked()?"1":"0";

        // A missing gBanshId key gives null, which the concatenation below turns into the text
        // null.
        String bansId = pref.getString("gBanshId",null);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("\u095c\u093e\u091f\u093e \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u092d\u0907\u0930\u0939\u0947\u0915\u094b\u091b....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Only the member name is free text and is URL-encoded; villageId comes from the village
        // spinner's lookup.
        String url = pref.getString("banspath",null)+add_member+"?bans_id="+bansId+"&parent_id="+parentId+"&text="+Uri.encode(memberName)
                +"&mother_name=&wife_name=&married_to=&sex_id="+sex+"&district_id="+districtId+"&village_id="+villageId+"&vdc_mpc_id="+vdcmpcId+"&is_alive="+isAlive+"&is_sunakar="+isSunakar;
        // mother_name, wife_name and married_to are always sent empty; districtId, vdcmpcId and
        // villageId hold whatever the lookups last stored, or "" if none answered.
        stringRequest = new StringRequest(Request.Method.GET, url
                , new Response.Listener<String>() {

            public void onResponse(String response) {
                JSONObject jObj;
                try {

                    jObj = new JSONObject(response);
                    if (jObj.getString("success").equalsIgnoreCase("true")) {
                        pDialog.dismiss();
                        // The parent's id and name go back to MainActivity with gformName
                        // "childTree", so it reopens that parent's tree.
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        // Sending User details to MainActivity
                        i.putExtra("gformName", "childTree");
                        // parentId is a local that never changes, so the anonymous listener can
                        // capture it.
                        i.putExtra("memberId",parentId);
                        i.putExtra("memberName",lblFatherName.getText().toString());
                        i.putExtra("address","");
                        i.putExtra("fatherName","");
                        startActivity(i);
                        Toast.makeText(ChildActivity.this,"\u0921\u093e\u091f\u093e \u0938\u092b\u0932\u0924\u093e\u092a\u0941\u0930\u094d\u092c\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093f\u0924 \u092d\u092f\u094b !",Toast.LENGTH_LONG).show();
                    } else {
                        // A non-success answer leaves the dialog up with this text, and the form
                        // stays open for another try.
                        pDialog.setMessage("Data not found!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.setMessage("Oops something wrong!");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.setMessage("Server API is not connected!");
            }
        });
        MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);
    }

    /**
     * Asks for the parent's spouse records; exactly one fills the mother's name and hides the
     * search button, more than one shows the button, and zero leaves both as laid out.
     */
    private void loadMotherDetails(String memberId) {
        btnSearchMother = findViewById(R.id.btnSearchMother);
        String url = pref.getString("banspath",null)+url_inlaw + "?member_id=" + memberId;

        // The request is a POST, but member_id travels in the query string.
        StringRequest postResponse = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean also accepts the strings "true" and "false" in any letter case.
                    if (jObj.getBoolean("success")) {

                        // The count is boxed, so the check below compares it with an autoboxed 1
                        // through equals.
                        Integer inlawCount = jObj.getInt("inlawCount");

                        if (inlawCount.equals(1)) {
                            JSONArray inlawInfo = jObj.getJSONArray("inlaw");
                            JSONObject row = inlawInfo.getJSONObject(0);
                            String spouseName = row.getString("husb_wife_name");
                            txtMotherName.setText(spouseName);
                            btnSearchMother.setVisibility(View.GONE);
                        } else if(inlawCount > 1){
                            btnSearchMother.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(ChildActivity.this, "Invalid Email or Password", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ChildActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
        // Only this request gets a 30000 ms timeout; the default retry count and backoff
        // multiplier are kept.
        postResponse.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestque(postResponse);
    }

    /**
     * Fetches every district, because the district filter is sent empty, and fills spinrDistrict
     * with a blank first row.
     */
    private void loadDistrict() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        String url = pref.getString("banspath",null)+"api/district/list.php?bans_id=1&district=";

        stringRequest = new StringRequest(Request.Method.GET, url
                , new Response.Listener<String>() {

            public void onResponse(String response) {
                JSONObject jObj;
                try {

                    jObj = new JSONObject(response);
                    if (jObj.getString("success").equalsIgnoreCase("true")) {
                        List<String> district = new ArrayList<String>();
                        JSONArray data = jObj.getJSONArray("districts");

                        // The blank row comes first, so setting the adapter selects it and the
                        // district listener returns without a lookup.
                        district.add("");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject row = data.getJSONObject(i);
                            district.add(row.getString("district"));
                        }
                        // The dialog is closed only once the list has been parsed; a parse error
                        // leaves it up with an error message.
                        pDialog.dismiss();
                        ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(ChildActivity.this, android.R.layout.simple_spinner_dropdown_item, district);
                        spinrDistrict.setAdapter(districtAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.setMessage("Oops something wrong!");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.setMessage("Server API is not connected!");
            }
        });
        MySingleton.getInstance(ChildActivity.this).addToRequestque(stringRequest);
    }
}
