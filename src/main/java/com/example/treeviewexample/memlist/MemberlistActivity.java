/*
 * Shows a search form for family members, lists the matches and lets the user open a child or
 * parent tree for a chosen row. District and pusta spinners are filled from local helpers at
 * start. Picking a district fills the VDC/MPC spinner, and picking a VDC/MPC fills the village
 * spinner, with each step storing the chosen id or name in activity fields. The search button
 * reads those fields plus the typed names, queries MemberHelper and shows the rows through
 * TableHelper. A long press saves the row's values, and the context menu then passes them to the
 * tree screen.
 */
package com.example.treeviewexample.memlist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.example.treeviewexample.DistrictHelper;
import com.example.treeviewexample.MainActivity;
import com.example.treeviewexample.ParentActivity;
import com.example.treeviewexample.PustaHelper;
import com.example.treeviewexample.R;
import com.example.treeviewexample.VdcmpcHelper;
import com.example.treeviewexample.VillageHelper;

import java.util.ArrayList;
import java.util.List;

public class MemberlistActivity extends AppCompatActivity {

    MemberHelper mh;
    DistrictHelper dh;
    VdcmpcHelper vh;
    VillageHelper villageHelper;

    PustaHelper ph;

    SharedPreferences pref;

    /**
     * Current filter state: the spinner listeners write these fields and the search click reads
     * them. An empty string means that filter is off.
     */
    String districtName = "", districtId = "";
    String vdcmpcName = "", vdcmpcId = "";
    String villageId = "";
    String pustaId = "";


    private Spinner spnrDistrict, spnrVdcMpc;
    private EditText txtVillage;
    private Spinner spnrVillage, spnrPustaNo;

    private EditText txtMemberName;
    private EditText txtFatherName;
    private EditText txtPusta;
    private EditText txtSex;


    public Button btnSearch;
    public ListView lvMember;
    public StringRequest stringRequest;

    /**
     * Values of the last long-pressed row, filled by the long-click listener and sent as intent
     * extras by onContextItemSelected.
     */
    public String gMemberId, gMemberName, gAddress, gFatherName, gPusta, gSex, gPhotoUrl;
    public String gformName;


    List<String> vdcmpcs = new ArrayList<>();
    String address = "";

    /**
     * One dialog field shared by every loader; each loader creates a new dialog and dismisses it
     * before returning, all on the UI thread.
     */
    public ProgressDialog pDialog;
    private EditText txtAddress;

    public static final String urlDistrict = "api/district/list.php?bans_id=1&district=";
    public static final String urlVdcMpc = "api/vdcmpc/searchVdcMpc.php";
    public static final String urlVillage = "api/village/search.php";
    public static final String urlPusta = "api/pusta/list.php?bans_id=1&pusta=";
    public static final String urlMember = "api/member/memberlist.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberlist);

        // "bansName" supplies the action bar title and is null if it was
        // never stored.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);

        mh = new MemberHelper(this);
        dh = new DistrictHelper(this);
        vh = new VdcmpcHelper(this);
        villageHelper = new VillageHelper(this);
        ph = new PustaHelper(this);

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


        // Each list starts with a blank entry, which stands for no filter.
        loadDistrict();
        loadPusta();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pDialog = new ProgressDialog(MemberlistActivity.this);
                pDialog.setMessage("डाटा लोड भइरहेकोछ....");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();

                spnrVillage =  findViewById(R.id.spnrVillage);

                txtMemberName = findViewById(R.id.txtMemberName);

                txtFatherName = findViewById(R.id.txtFatherName);

                // vdcmpcName is read from the spinner at search time. With no adapter or no
                // selection it stays empty, and the VDC/MPC filter is skipped.
                vdcmpcName = "";
                if (spnrVdcMpc.getSelectedItem()!= null) {
                    vdcmpcName = spnrVdcMpc.getSelectedItem().toString();
                }
                // Otherwise districtId keeps the value set by the district listener, which already
                // clears it for the blank entry.
                if (spnrDistrict.getSelectedItem()== null) {
                    districtId = "";
                }

                // The typed names and stored ids are passed in the order getAllData expects.
                Cursor res = mh.getAllData(txtMemberName.getText().toString(), txtFatherName.getText().toString(), districtId, vdcmpcName, villageId, pustaId);
                ArrayList<ModelMem> modelMems = new ArrayList<ModelMem>();
                if(res.getCount() > 0) {
                    while (res.moveToNext()){
                        // The address joins the village (column 4) and the VDC/MPC (column 3),
                        // skipping nulls and blanks. Village "A" with VDC/MPC "B" gives "A, B",
                        // and only "B" gives "B". The == test works because address was just set
                        // to the literal.
                        address = "";
                        if (res.getString(4) != null && !res.getString(4).isEmpty()){
                            address = res.getString(4);
                        }
                        if (res.getString(3) != null && !res.getString(3).isEmpty()){
                            if (address == "" ){
                                address = res.getString(3);
                            }else{
                                address += ", " + res.getString(3);
                            }
                        }

                        // Cursor indexes follow getAllData's select list; the values go in as id,
                        // name, parent name, address, pusta, sex.
                        modelMems.add(new ModelMem(res.getString(0),res.getString(1),res.getString(2),address,res.getString(5),res.getString(6)));
                    }

                }
                res.close();

                // Each search builds a fresh adapter that replaces the list. Registering the list
                // lets a long press on any row open the tree menu.
                TableHelper tb = new TableHelper(getApplicationContext(), R.layout.memberlist_adapter_table, modelMems);
                lvMember.setAdapter(tb);
                registerForContextMenu(lvMember);
                pDialog.dismiss();
            }
        });

        lvMember.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's values back from the labels that TableHelper filled.
                TextView memberId = view.findViewById(R.id.lblId);
                TextView memberName = view.findViewById(R.id.lblText);
                TextView address = view.findViewById(R.id.lblAddress);
                TextView fatherName = view.findViewById(R.id.lblFathername);
                TextView pusta = view.findViewById(R.id.lblPusta);
                TextView sex = view.findViewById(R.id.lblSex);

                gMemberId = memberId.getText().toString();
                gMemberName = memberName.getText().toString();
                gAddress = address.getText().toString();
                gFatherName = fatherName.getText().toString();
                gPusta = pusta.getText().toString();
                gSex = sex.getText().toString();

                // Returning false leaves the long press unconsumed, so the list goes on to show
                // the context menu registered in the search click.
                return false;
            }
        });

        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // toString on a String returns that same object. The blank first entry is the very
                // literal added to the list, so != "" is false for it and the else branch clears
                // the lower spinners.
                districtName = spnrDistrict.getSelectedItem().toString();

                districtId = "";


                if (districtName != "" && districtName != null) {

                    pDialog = new ProgressDialog(MemberlistActivity.this);
                    pDialog.setMessage("न.पा./गा.पा. लोड भइरहेकोछ....");
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // The id string is parsed back to int for the VDC/MPC lookup, and column 0 of
                    // each row is the name shown.
                    districtId = dh.getDistrictId(districtName).toString();

                    Cursor r = vh.loadVdcmpc(Integer.parseInt(districtId));
                    vdcmpcs = new ArrayList<>();
                    // A blank first entry lets the user drop the VDC/MPC filter.
                    vdcmpcs.add("");
                    if(r.getCount() > 0) {
                        while (r.moveToNext()){
                            String vdcmpc = r.getString(0);
                            vdcmpcs.add(vdcmpc);
                        }
                    }
                    r.close();

                    pDialog.dismiss();
                    ArrayAdapter vdcMpcAdapter = new ArrayAdapter(
                            MemberlistActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            vdcmpcs);
                    //setting adapter to spinner
                    spnrVdcMpc.setAdapter(vdcMpcAdapter);
                } else {
                    // No district: the VDC/MPC and village chosen under an earlier one go too.
                    spnrVdcMpc.setAdapter(null);
                    spnrVillage.setAdapter(null);
                    villageId = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnrVdcMpc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same blank-entry check as the district listener. A named VDC/MPC loads
                // its villages from column 5 of each row, listed behind a blank entry.
                String vdcMpcName = spnrVdcMpc.getSelectedItem().toString();

                vdcmpcId = "";

                if (vdcMpcName != "" && vdcMpcName != null) {


                    pDialog = new ProgressDialog(MemberlistActivity.this);
                    pDialog.setMessage("न.पा./गा.पा. लोड भइरहेकोछ....");
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    final Cursor r = villageHelper.getVillages(vdcMpcName);
                    List<String> villages = new ArrayList<>();
                    villages.add("");
                    if(r.getCount() > 0) {
                        while (r.moveToNext()){
                            String village = r.getString(5);
                            villages.add(village);
                        }
                    }
                    r.close();

                    pDialog.dismiss();
                    ArrayAdapter villageAdapter = new ArrayAdapter(
                            MemberlistActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            villages);
                    //setting adapter to spinner
                    spnrVillage.setAdapter(villageAdapter);
                } else {
                    // No VDC/MPC: the village chosen under an earlier one goes too.
                    spnrVillage.setAdapter(null);
                    villageId = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The village id resolved here is the one the search sends; the blank entry clears
                // it.
                String village = spnrVillage.getSelectedItem().toString();
                villageId = "";
                if (village != "" && village != null)
                    villageId = villageHelper.getVillageId(village).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnrPustaNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the shown pusta label into its row id for the search filter; the blank
                // entry clears it.
                String pustaNo = spnrPustaNo.getSelectedItem().toString();
                pustaId = "";
                if (pustaNo != "" && pustaNo != null)
                    pustaId = ph.getPustaId(pustaNo).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the pusta spinner from column 2 of each pusta row, behind a blank entry. With no rows
     * the spinner gets no adapter and its selection stays null.
     */
    private void loadPusta() {
        pDialog = new ProgressDialog(MemberlistActivity.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        Cursor r = ph.getAllData();
        if(r.getCount() > 0) {
            List<String> pustalist = new ArrayList<>();
            pustalist.add("");
            while (r.moveToNext()){
                pustalist.add(r.getString(2));
            }

            ArrayAdapter pustaAdapter = new ArrayAdapter(
                    MemberlistActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    pustalist);
            //setting adapter to spinner
                spnrPustaNo.setAdapter(pustaAdapter);

        }
        r.close();
        pDialog.dismiss();
    }

    /**
     * Works like loadPusta for districts, with column 2 holding the district name the listener
     * later resolves to an id.
     */
    private void loadDistrict() {
        pDialog = new ProgressDialog(MemberlistActivity.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        Cursor r = dh.getAllData();
        if(r.getCount() > 0) {
            List<String> districts = new ArrayList<>();
            districts.add("");
            while (r.moveToNext()){
                districts.add(r.getString(2));
            }

            ArrayAdapter districtAdapter = new ArrayAdapter(
                    MemberlistActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    districts);
            //setting adapter to spinner
            spnrDistrict.setAdapter(districtAdapter);

        }
        r.close();
        pDialog.dismiss();
    }


    /**
     * Runs when a registered row is long-pressed, after the long-click listener has stored that
     * row's values.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Inflate the menu from xml
        getMenuInflater().inflate(R.menu.contextmenu_memberlist, menu);

        // Change the menu header
        menu.setHeaderTitle("कृपया एउटा छनौट गर्नुहोस");
    }

    /**
     * Both items send the same extras, and only the target screen and gformName differ. Any other
     * item returns false so default handling goes on.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.childTree){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            gformName = "childTree";
            intent.putExtra("gformName", gformName);

            intent.putExtra("memberId", gMemberId);
            intent.putExtra("memberName", gMemberName);
            intent.putExtra("address", gAddress);
            intent.putExtra("fatherName", gFatherName);
            intent.putExtra("pusta", gPusta);
            intent.putExtra("sex", gSex);

            startActivity(intent);
            return true;
        }else if (item.getItemId() == R.id.parentTree){
            Intent intent = new Intent(getApplicationContext(), ParentActivity.class);
            gformName = "parentTree";
            intent.putExtra("gformName", gformName);
            intent.putExtra("memberId", gMemberId);
            intent.putExtra("memberName", gMemberName);
            intent.putExtra("address", gAddress);
            intent.putExtra("fatherName", gFatherName);
            intent.putExtra("pusta", gPusta);
            intent.putExtra("sex", gSex);

            startActivity(intent);
            return true;
        }
        else {
            return false;
        }
    }
}
