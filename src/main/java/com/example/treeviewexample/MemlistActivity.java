/*
 * Runs a member search screen: four spinners narrow the search by district, VDC/MPC, village and
 * pusta, and a button fetches the matching members into a list. Every endpoint is a relative path
 * appended to the "banspath" base URL from shared preferences. Choosing a spinner entry sends a
 * lookup whose response stores a server id in districtId, vdcmpcId, villageId or pustaId, and the
 * district and VDC/MPC lookups also fill the next spinner down. The search reads whatever ids are
 * set when it is pressed. A long press on a result records that row's fields, and the context menu
 * then opens a tree screen with them.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.treeviewexample.memlist.ModelMem;
import com.example.treeviewexample.memlist.TableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared fields are written from spinner listeners and Volley callbacks on the main thread and
 * read by the search button and context menu handlers.
 */
public class MemlistActivity extends AppCompatActivity {

    /**
     * Relative endpoint paths. Each is appended to the "banspath" preference. bans_id is fixed at
     * 1 in each query that sends it. urlDistrict and urlPusta end with an empty search term, so
     * they return the full lists.
     */
    public static final String urlMember = "api/member/memberlist.php";
    public static final String urlDistrict = "api/district/list.php?bans_id=1&district=";
    public static final String urlPusta = "api/pusta/list.php?bans_id=1&pusta=";
    public static final String urlVdcMpc = "api/vdcmpc/searchVdcMpc.php";
    public static final String urlVillage = "api/village/search.php";
    public static final String urlVillageId = "api/village/villageId.php";
    public static final String urlVillageWithVdcmpc = "api/village/searchVillageWithVdcmpcName.php";
    /**
     * Holds the most recently built lookup request. Each spinner handler overwrites it before
     * queuing it, so it refers only to the last request created.
     */
    public StringRequest stringRequest;
    private Spinner spnrVillage, spnrVdcMpc, spnrDistrict, spnrPustaNo;
    private EditText txtAddress, txtMemberName, txtFatherName, txtVillage;
    /**
     * One dialog reference shared by every load. Each new load replaces it, so messages set by
     * earlier callbacks go to whichever dialog was created last.
     */
    public ProgressDialog pDialog;
    public ListView lvMember;
    public Button btnSearch;
    VdcmpcHelper vh;
    VillageHelper villageHelper;
    /**
     * The *Id fields hold server ids for the chosen filters. Each selection handler resets its own
     * id to "" before its lookup, and a successful response fills it. Until then the search sends
     * an empty value for that filter.
     */
    String districtName = "", districtId = "", vdcmpcName = "", vdcmpcId = "", villageId = "", pustaId = "";
    List<String> vdcmpcs = new ArrayList<>();
    String address = "";
    /**
     * Details of the last long-pressed result row, copied from its TextViews and forwarded as
     * Intent extras by onContextItemSelected.
     */
    public String gMemberId, gMemberName, gAddress, gFatherName, gPusta, gPhotoUrl, gSex;
    /**
     * Filled by the getVdcmpcId listener with the returned id, or with "" when the server does not
     * report success.
     */
    String resp;
    String vurl;
    /**
     * Tells the started activity which menu item opened it: "childTree" or "parentTree".
     */
    public String gformName;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberlist);
        // "banspath" holds the base URL that every relative
        // endpoint in this class is appended to, and "bansName" holds the action bar title.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);
        // The title stays unset when "bansName" is missing, because getString then returns the
        // null default.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(pref.getString("bansName", null));
        }

        spnrVillage = findViewById(R.id.spnrVillage);
        spnrVdcMpc = findViewById(R.id.spnrVdcMpc);
        spnrDistrict = findViewById(R.id.spnrDistrict);
        spnrPustaNo = findViewById(R.id.spnrPustaNo);
        btnSearch = findViewById(R.id.btnSearch);
        lvMember = findViewById(R.id.lvMember);
        // Both loads are queued here, before any listener is attached. The spinners then receive
        // their adapters from the asynchronous callbacks, after the selection listeners below are
        // already in place.
        loadDistrict();
        loadPusta();
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press creates a new dialog. Both the success and error listeners dismiss
                // it.
                pDialog = new ProgressDialog(MemlistActivity.this);
                pDialog.setMessage("डाटा लोड भइरहेकोछ....");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
                // The text fields are looked up on each press and then read for the name filters.
                txtMemberName = findViewById(R.id.txtMemberName);
                txtFatherName = findViewById(R.id.txtFatherName);
                // The VDC/MPC spinner has no adapter after a district is cleared, so
                // getSelectedItem returns null there. vdcmpcName then becomes "".
                if (spnrVdcMpc.getSelectedItem() != null) {
                    vdcmpcName = spnrVdcMpc.getSelectedItem().toString();
                } else {
                    vdcmpcName = "";
                }
                // Before the district list arrives the spinner has nothing selected, so any stale
                // district id is dropped.
                if (spnrDistrict.getSelectedItem() == null) {
                    districtId = "";
                }
                // Every filter is sent, even when unset. Each *Id field stays "" until its own
                // lookup succeeds, so an unset or still-loading filter goes out as an empty
                // parameter. Names are URL-encoded.
                String dataUrl = pref.getString("banspath", null) + urlMember + "?node=&bans_id=1&pusta_no=" + pustaId + "&member_name=" + Uri.encode(txtMemberName.getText().toString()) + "&parent_name=" +
                        Uri.encode(txtFatherName.getText().toString()) + "&district_id=" + districtId +
                        "&vdc_mpc_id=" + vdcmpcId + "&village_id=" + villageId;

                // A fresh list for each search. Its adapter replaces the previous one when the
                // response arrives.
                ArrayList<ModelMem> modelMemberArrayList = new ArrayList<>();
                // Expects a JSON array of member objects. For example, with pusta id 5, member
                // name Ram and nothing else set, the query becomes
                // ?node=&bans_id=1&pusta_no=5&member_name=Ram&parent_name=&district_id=&vdc_mpc_id=&village_id=.
                final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, dataUrl, null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // Each element is parsed on its own, and a JSONException drops
                                // only that element. For a 3-element response whose second object
                                // lacks "sex_id", the list keeps the first and third members.
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject members = response.getJSONObject(i);
                                        // The server field "text" carries the member name.
                                        // Constructor argument order is id, name, parent name,
                                        // address, pusta, sex id.
                                        modelMemberArrayList.add(new ModelMem(members.getString("id"),
                                                members.getString("text"),
                                                members.getString("parent_name"),
                                                members.getString("address"),
                                                members.getString("pusta"),
                                                members.getString("sex_id")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The adapter is built with the application context and one row
                                // layout. Rows expose lblId, lblText and the other labels read by
                                // the long-click handler.
                                TableHelper customAdapter = new TableHelper(getApplicationContext(), R.layout.memberlist_adapter_table, modelMemberArrayList);
                                lvMember.setAdapter(customAdapter);
                                // Registering the list makes a long press on a row open the menu
                                // built in onCreateContextMenu.
                                registerForContextMenu(lvMember);
                                pDialog.dismiss();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(MemlistActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
                // Waits up to 60000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(MemlistActivity.this).addToRequestque(jsonArrayRequest);
            }
        });

        lvMember.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The values are read from the row's rendered labels, not from the ModelMem list,
                // so they are whatever TableHelper displayed.
                final TextView tvId = view.findViewById(R.id.lblId);
                final TextView tvName = view.findViewById(R.id.lblText);
                final TextView tvAddress = view.findViewById(R.id.lblAddress);
                final TextView tvFatherName = view.findViewById(R.id.lblFathername);
                final TextView tvPusta = view.findViewById(R.id.lblPusta);
                final TextView tvSex = view.findViewById(R.id.lblSex);
                gMemberId = tvId.getText().toString();
                gMemberName = tvName.getText().toString();
                gAddress = tvAddress.getText().toString();
                gFatherName = tvFatherName.getText().toString();
                gPusta = tvPusta.getText().toString();
                gSex = tvSex.getText().toString();
                // Returning false leaves the long click unconsumed, so the list goes on to show
                // the context menu. The g* fields are therefore set before onContextItemSelected
                // reads them.
                return false;
            }
        });

        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reaching here means the district spinner has an adapter, so getSelectedItem is
                // non-null. Position 0 is the blank entry added in loadDistrict.
                districtName = spnrDistrict.getSelectedItem().toString();
                // Cleared first so a search pressed during the lookup does not send the previous
                // district's id.
                districtId = "";
                if (districtName == "" || districtName == null) {
                    // No district: the VDC/MPC and village chosen under an earlier one go too.
                    spnrVdcMpc.setAdapter(null);
                    vdcmpcId = "";
                    spnrVillage.setAdapter(null);
                    villageId = "";
                } else {
                    pDialog = new ProgressDialog(MemlistActivity.this);
                    pDialog.setMessage("न.पा./गा.पा. लोड भइरहेकोछ....");
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // The district name is placed in the query string URL-encoded.
                    String stringRequestUrl = pref.getString("banspath", null) + "api/district/getDistrictId.php?bans_id=1&district=" + Uri.encode(districtName);
                    // Two chained requests. The first maps the district name to an id, and only on
                    // success is the VDC/MPC list for that id requested. A failure at either step
                    // leaves the dialog showing an error message.
                    stringRequest = new StringRequest(Request.Method.GET, stringRequestUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        // success is compared as text, ignoring case, so a JSON
                                        // true and a string "TRUE" both pass.
                                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                            districtId = jsonResponse.getString("id");
                                            // The id is the server's own value, so it goes into
                                            // the query without encoding.
                                            String vdcmpcUrl = pref.getString("banspath", null) + "api/vdcmpc/searchVdcMpc.php?bans_id=1&district_id=" + districtId;
                                            stringRequest = new StringRequest(Request.Method.GET, vdcmpcUrl,
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            try {
                                                                JSONObject jsonResponse = new JSONObject(response);
                                                                if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                                                    List<String> vdcmpcList = new ArrayList<>();
                                                                    // A blank first entry lets the user pick no VDC/MPC.
                                                                    // The VDC/MPC listener treats that as a
                                                                    // district-wide village search.
                                                                    vdcmpcList.add("");
                                                                    JSONArray jsonArray = jsonResponse.getJSONArray("vdcmpcs");
                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject c = jsonArray.getJSONObject(i);
                                                                        vdcmpcList.add(c.getString("vdc_mpc"));
                                                                    }
                                                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                                                            MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, vdcmpcList);
                                                                    // Installing the new adapter changes the VDC/MPC
                                                                    // selection, which runs the VDC/MPC listener and
                                                                    // reloads the village list.
                                                                    spnrVdcMpc.setAdapter(dataAdapter);
                                                                    // The dialog is closed only on full success. The
                                                                    // other branches replace its message and leave it
                                                                    // for the user to cancel.
                                                                    pDialog.dismiss();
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
                                            MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);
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
                    MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        spnrVdcMpc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This local hides the field of the same name. getParams below captures this
                // local, so the POST body carries the entry selected in this callback even if the
                // field changes later.
                final String vdcmpcName = spnrVdcMpc.getSelectedItem().toString();
                // Cleared so a search during the lookup sends no VDC/MPC. The POST response below
                // sets it again.
                vdcmpcId = "";
                if (vdcmpcName == null || vdcmpcName == "") {
                    if (vdcmpcId == "" || vdcmpcId == null) {
                        // Village search across the whole district: the village term is empty and
                        // no VDC/MPC id is sent.
                        vurl = pref.getString("banspath", null) + urlVillage + "?bans_id=1&district_id=" + districtId + "&village=";
                    } else {
                        vurl = pref.getString("banspath", null) + urlVillage + "?bans_id=1&district_id=" + districtId + "&vdc_mpc_id=" + vdcmpcId + "&village=";
                    }
                    stringRequest = new StringRequest(Request.Method.GET, vurl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                            List<String> villageList = new ArrayList<>();
                                            // Blank first entry so the village filter can be left
                                            // unset. The village listener skips its lookup for it.
                                            villageList.add("");
                                            JSONArray jsonArray = jsonResponse.getJSONArray("villages");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject c = jsonArray.getJSONObject(i);
                                                villageList.add(c.getString("village"));
                                            }
                                            // The dialog dismissed here is whichever one pDialog
                                            // refers to at the time, usually the one opened for
                                            // the district change.
                                            pDialog.dismiss();
                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, villageList);
                                            spnrVillage.setAdapter(dataAdapter);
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
                    MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);

                } else {
                    // POST with form fields from getParams. The server resolves the VDC/MPC name
                    // within districtId and returns both its id and its villages in one response.
                    vurl = pref.getString("banspath", null) + urlVillageWithVdcmpc;
                    stringRequest = new StringRequest(Request.Method.POST, vurl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                            // Only this response sets vdcmpcId, and only on
                                            // success. A failed or unsuccessful request leaves it
                                            // at the "" set above.
                                            vdcmpcId = jsonResponse.getString("vdc_mpc_id");
                                            List<String> villageList = new ArrayList<>();
                                            villageList.add("");
                                            JSONArray jsonArray = jsonResponse.getJSONArray("villages");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject c = jsonArray.getJSONObject(i);
                                                villageList.add(c.getString("village"));
                                            }
                                            pDialog.dismiss();
                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, villageList);
                                            spnrVillage.setAdapter(dataAdapter);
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
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("bans_id", "1");
                            params.put("district_id", districtId);
                            params.put("vdc_mpc", vdcmpcName);
                            params.put("village", "");
                            return params;
                        }
                    };
                    MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String villageName = spnrVillage.getSelectedItem().toString();
                // Reset first so a search pressed before the lookup finishes sends no village
                // filter rather than the previous village's id.
                villageId = "";
                if (villageName == "" || villageName == null) {

                } else {
                    // The village is looked up by its URL-encoded name and bans_id only. Neither
                    // district nor VDC/MPC is part of this query.
                    String stringRequestUrl = pref.getString("banspath", null) + "api/village/getVillageId.php?bans_id=1&village=" + Uri.encode(villageName);
                    stringRequest = new StringRequest(Request.Method.GET, stringRequestUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                           // The only place where a selection sets villageId. An
                                           // unsuccessful response leaves it at "".
                                           villageId = jsonResponse.getString("id");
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
                    MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Fills pustaId. No other spinner depends on it, and it is read only by the search.
        spnrPustaNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String pusta = spnrPustaNo.getSelectedItem().toString();
                // Cleared for the same reason as the other ids: a search during the lookup sends
                // an empty pusta_no.
                pustaId = "";
                if (pusta == "" || pusta == null) {

                } else {
                    // The pusta label is sent as chosen in the spinner, URL-encoded. The
                    // server maps it to the id used by the member search.
                    String stringRequestUrl = pref.getString("banspath", null) + "api/pusta/getPustaId.php?bans_id=1&pusta=" + Uri.encode(pusta);
                    stringRequest = new StringRequest(Request.Method.GET, stringRequestUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                            // pustaId goes into the search URL exactly as the
                                            // server returned it.
                                            pustaId = jsonResponse.getString("id");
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
                    MySingleton.getInstance(MemlistActivity.this).addToRequestque(stringRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Queues a lookup against the villageId endpoint with the field districtId and the given
     * village name. On success it stores the returned id in villageId. Failures change nothing and
     * show nothing.
     */
    private void getvillageId(Integer district_id, String villageName) {
        String stringRequestUrl = pref.getString("banspath", null) + urlVillageId + "?district_id=" + districtId + "&village=" + villageName;
        stringRequest = new StringRequest(Request.Method.GET, stringRequestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                villageId = jsonResponse.getString("id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MySingleton.getInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Fills the pusta spinner with a blank entry followed by every "pusta" value in the "pustas"
     * array. A response without success, a parse error or a network error leaves the spinner
     * unchanged.
     */
    private void loadPusta(){
    pDialog = new ProgressDialog(MemlistActivity.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

    // urlPusta already ends with an empty pusta term, so the server returns every pusta for
    // bans_id 1.
    StringRequest pustaRequest = new StringRequest(Request.Method.GET, pref.getString("banspath", null) + urlPusta,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                            List<String> pustaList = new ArrayList<>();
                            JSONArray jsonArray = jsonResponse.getJSONArray("pustas");
                            // The blank entry is added before the loop so it stays at position 0.
                            // Selecting it makes the pusta listener skip its lookup.
                            pustaList.add("");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                pustaList.add(c.getString("pusta"));
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, pustaList);
                            spnrPustaNo.setAdapter(dataAdapter);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    });
    // Volley delivers the response later on the main thread, so the dismiss below runs before the
    // listener above.
    MySingleton.getInstance(this).addToRequestque(pustaRequest);
    pDialog.dismiss();
    }

    /**
     * Fills the district spinner with a blank entry and every "district" value from the
     * "districts" array. Once that succeeds, it also requests the pusta list and refills the pusta
     * spinner, so that spinner takes its adapter from whichever pusta response is processed last.
     */
    private void loadDistrict() {
        pDialog = new ProgressDialog(MemlistActivity.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        String stringRequestUrl = pref.getString("banspath", null) + urlDistrict;
        stringRequest = new StringRequest(Request.Method.GET, stringRequestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                List<String> districtList = new ArrayList<>();
                                JSONArray jsonArray = jsonResponse.getJSONArray("districts");
                                // The blank entry comes first. Installing the adapter selects it,
                                // and the district listener's blank branch then clears the VDC/MPC
                                // and village spinners.
                                districtList.add("");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    districtList.add(c.getString("district"));
                                }
                                // Dismissed before the adapter is set. A parse or network error
                                // below only changes the message of whatever dialog pDialog refers
                                // to by then.
                                pDialog.dismiss();
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, districtList);
                                spnrDistrict.setAdapter(dataAdapter);
                                // Queued only after the district list succeeds, so the pusta
                                // refresh depends on the district endpoint being reachable.
                                String pustaUrl = pref.getString("banspath", null) + urlPusta;
                                StringRequest pustaRequest = new StringRequest(Request.Method.GET, pustaUrl,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    JSONObject jsonResponse = new JSONObject(response);
                                                    if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                                        List<String> pustaList = new ArrayList<>();
                                                        JSONArray jsonArray = jsonResponse.getJSONArray("pustas");
                                                        pustaList.add("");
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject c = jsonArray.getJSONObject(i);
                                                            pustaList.add(c.getString("pusta"));
                                                        }
                                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MemlistActivity.this, android.R.layout.simple_spinner_dropdown_item, pustaList);
                                                        spnrPustaNo.setAdapter(dataAdapter);

                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                MySingleton.getInstance(MemlistActivity.this).addToRequestque(pustaRequest);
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
        // This request goes through the stringRequest field, which later spinner handlers
        // overwrite. The local reference passed here is what is queued.
        MySingleton.getInstance(this).addToRequestque(stringRequest);
        pDialog.dismiss();
    }

    /**
     * Runs when a long-pressed row opens the context menu registered on lvMember. The header text
     * is fixed.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contextmenu_memberlist, menu);
        menu.setHeaderTitle("कृपया एउटा छनौट गर्नुहोस");
    }

    /**
     * Each recognised item starts its tree screen with the same member extras taken from the last
     * long-pressed row. Unrecognised items return false so other handlers can take them.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // childTree opens MainActivity, and parentTree opens ParentActivity. The gformName extra
        // tells the started screen which tree it was opened for.
        if (item.getItemId() == R.id.childTree) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            gformName = "childTree";
            intent.putExtra("gformName",gformName);
            intent.putExtra("memberId", gMemberId);
            intent.putExtra("memberName", gMemberName);
            intent.putExtra("address", gAddress);
            intent.putExtra("fatherName", gFatherName);
            intent.putExtra("pusta", gPusta);
            intent.putExtra("sex", gSex);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.parentTree) {
            Intent intent = new Intent(getApplicationContext(), ParentActivity.class);
            gformName = "parentTree";
            intent.putExtra("gformName",gformName);
            intent.putExtra("memberName", gMemberName);
            intent.putExtra("memberId", gMemberId);
            intent.putExtra("address", gAddress);
            intent.putExtra("fatherName", gFatherName);
            intent.putExtra("pusta", gPusta);
            intent.putExtra("sex", gSex);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Queues a POST whose parameters sit in the query string, with the given district id and
     * VDC/MPC name sent as passed. The listener stores the server id, or "" when success is not
     * true, in the resp field, and the method returns resp.
     */
    private String getVdcmpcId(String district_id, String vdc_mpc) {
        String getUrl = pref.getString("banspath", null) + "api/vdcmpc/getVdcmpcId.php?bans_id=1&district_id=" + district_id + "&vdc_mpc=" + vdc_mpc;
        stringRequest = new StringRequest(Request.Method.POST, getUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                resp = jsonResponse.getString("id");
                            } else {
                                resp = "";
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
        MySingleton.getInstance(this).addToRequestque(stringRequest);
        // Returns the field resp, which only the listener above assigns.
        return resp;
    }
}
