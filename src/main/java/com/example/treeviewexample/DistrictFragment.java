/*
 * Lets the user pick and maintain districts: the list shows "id - name" strings from the server
 * for bansh id 1, filtered by the name field, and tapping one copies its id and name into the
 * form. Add, edit and delete write through DistrictHelper to the local database, then loadData
 * requests the server list again. Choosing a row disables Add and enables Edit and Delete; a
 * successful edit, a confirmed delete or Clear turns them back. The search button instead fills
 * the list from DistrictHelper's local search.
 */
package com.example.treeviewexample;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.treeviewexample.inc.Server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows server districts and offers add, edit, delete and search through DistrictHelper. The list
 * is reloaded from the server; only the search button lists the local districts.
 */
public class DistrictFragment extends Fragment {

    DistrictHelper dh;
    ListView lv;

    Button btnAdd, btnEdit, btnDelete, btnClear;
    ImageButton  btnSrchDistrict;
    EditText edtDistrict;
    TextView txtDistrictId;

    Server srv;

    String url_district = "api/district/list.php";
    /**
     * Overwritten for every parsed element, so after a load they hold the last element's values.
     */
    String districtId, districtName;

    String bansid;

    SharedPreferences pref;

    /**
     * Shared by loadData and the search button; each replaces it with a new list rather than
     * adding to it.
     */
    List<String> districtList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every server query from this fragment uses bansh id 1.
        bansid = "1";

        View view =  inflater.inflate(R.layout.fragment_district, container, false);

        dh = new DistrictHelper(getActivity());

        btnAdd = view.findViewById(R.id.btnAdd);
        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnClear = view.findViewById(R.id.btnClear);

        btnSrchDistrict = view.findViewById(R.id.btnSrchDistrict);
        edtDistrict = view.findViewById(R.id.edtDistrict);
        txtDistrictId = view.findViewById(R.id.txtDistrictId);

        lv = view.findViewById(R.id.lvDistrict);

        // The name field is still empty here, so the first load asks for district= with no filter.
        loadData(lv);

        //+++++++++++++++++++++ List View ++++++++++++++++++++++

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are "id - name" strings built in loadData. Splitting once on " - " gives
                // "12" and "Abc", and a name containing a hyphen stays whole.
                String textPass = (String) adapterView.getItemAtPosition(i);

                // Both list sources build every item with " - ", so index 1 exists.
                String[] newText =  textPass.split(" - ", 2);

                txtDistrictId.setText(newText[0]);
                edtDistrict.setText(newText[1]);

                // A selected row switches the form to edit mode: Add off, Edit and Delete on.
                btnAdd.setEnabled(false);

                btnEdit.setEnabled(true);
                btnDelete.setEnabled(true);
            }
        });

        //+++++++++++++++++++++ Add Button ++++++++++++++++++++++

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inserts only for a typed name with no row selected; otherwise the click just
                // reloads and clears the form.
                if (edtDistrict.getText().toString().length() > 0 && txtDistrictId.getText().toString().length() == 0)
                {
                    dh.insertData(edtDistrict.getText().toString());
                }

                // loadData reads edtDistrict while building its URL, before clearField runs. The
                // refreshed list is therefore filtered by the name just typed. The cleared form is
                // ready for the next district.
                loadData(lv);
                btnAdd.setEnabled(true);

                clearField();
            }
        });

        //+++++++++++++++++++ Edit Button ++++++++++++++++++++++

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a selected row and a non-empty name; otherwise the click does nothing
                // and the buttons keep their state.
                if (edtDistrict.getText().toString().length() > 0 && txtDistrictId.getText().toString().length() > 0) {

                    // The id is passed as shown, as the split left it.
                    dh.updateData( txtDistrictId.getText().toString(), edtDistrict.getText().toString() );

                    // Back to add mode once the update is written.
                    btnAdd.setEnabled(true);

                    btnEdit.setEnabled(false);
                    btnDelete.setEnabled(false);

                    loadData(lv);
                    clearField();
                }
            }
        });

        //+++++++++++++++++++ Delete Button ++++++++++++++++++++++

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete runs only after YES; NO closes the dialog with no change.
                new AlertDialog.Builder(getContext())
                        .setIcon(R.drawable.baseline_question_mark_24)
                        .setTitle("Confirm to delete?")
                        .setMessage("Do you want to delete this record?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String dId = txtDistrictId.getText().toString();

                                // The local row is deleted before loadData reloads the list from
                                // the server.
                                dh.DeleteData(dId);
                                loadData(lv);
                                clearField();

                                btnAdd.setEnabled(true);

                                btnEdit.setEnabled(false);
                                btnDelete.setEnabled(false);
                            }
                        })
                        .setNegativeButton("NO", null)
                        .show();
            }
        });

        //+++++++++++++++++++++ Clear Button ++++++++++++++++++++++

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the id returns the form to add mode, matching the button states set
                // next.
                clearField();

                btnAdd.setEnabled(true);

                btnEdit.setEnabled(false);
                btnDelete.setEnabled(false);
            }
        });

        // +++++++++++++++++++ Search Button ++++++++++++++++++++++

        btnSrchDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches the local database, not the server, using the typed text.
                String search_text = edtDistrict.getText().toString();
                Cursor res = dh.searchDistrict(search_text);
                districtList = new ArrayList<>();
                while (res.moveToNext()) {
                    // Columns 0 and 2 of the search cursor are joined in the same "id - name"
                    // shape as server rows, so the item click split works on both.
                    districtList.add(res.getString(0) + " - " + res.getString(2));
                }
                res.close();
                // Replaces the current adapter; a loadData answer arriving later replaces it in
                // turn.
                lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, districtList));
            }
        });

        return  view;
    }

    /**
     * Posts a query for bansid and the current name text, then on success replaces the list's
     * adapter with "id - name" strings. The answer arrives later, so callers that clear the form
     * right after the call have still had their text used in the URL.
     */
    public void loadData(ListView lv) {

        // The base URL comes from Server.server; for example, with the text Kaski the URL ends in
        // api/district/list.php?bans_id=1&district=Kaski.
        String district_url = Server.server + url_district + "?bans_id=" + bansid + "&district=" + Uri.encode(edtDistrict.getText().toString());

        districtList = new ArrayList<>();

        StringRequest postRequest = new StringRequest(Request.Method.POST, district_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The fragment may have left its activity while the request was pending.
                        if (getActivity() == null) return;
                        try {
                            //Converting the string to JSONObject
                            JSONObject o = new JSONObject(response);

                            //if no error in response
                            if (o.getBoolean("success")) {
                                JSONArray dataList = o.getJSONArray("districts");
                                // Each answer builds its own list, so two reloads in flight do not
                                // add their rows to one list.
                                districtList = new ArrayList<>();

                                // A malformed element is skipped with its stack trace while the
                                // rest still load.
                                for (int i = 0; i < dataList.length(); i++) {
                                    try {
                                        //getting District object from the json array
                                        JSONObject json = dataList.getJSONObject(i);

                                        districtId = json.getString("id");
                                        districtName = json.getString("district");

                                        districtList.add(districtId + " - " + districtName);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Single-choice rows; getActivity was checked non-null above, so
                                // the adapter gets a non-null context.
                                ArrayAdapter<String> list = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, districtList);
                                lv.setAdapter(list);
                            } else {
                                //if there is an error
                                Toast.makeText(getActivity(), "Districts Not Found.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not the expected JSON, or that lacks success or
                            // districts, ends here.
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();

            }
        });

        // 30 seconds per attempt with Volley's default retries and backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request is queued and the method returns at once; listeners run later on the main
        // thread.
        MySingleton.getInstance(getActivity()).addToRequestque(postRequest);
    }

    public void clearField() {
        // The empty id afterwards lets the next Add click insert.
        txtDistrictId.setText(null);
        edtDistrict.setText(null);
    }
}
