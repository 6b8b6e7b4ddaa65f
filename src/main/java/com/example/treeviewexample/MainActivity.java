/*
 * Shows one member's header fields and a collapsible tree of the members listed under them, taking
 * the rows from the local SQLite file when the stored gUserId is "0" and from the server
 * otherwise. onCreate reads the member's fields from the launching Intent and then builds the
 * tree. The local path builds it synchronously from MainHelper.getMemberlist. The server path
 * sends three Volley requests (loadDetails, getMemberDetails and the child list), and their
 * callbacks fill views and fields later in no fixed order. The button handlers pass on whatever
 * those fields hold at click time.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Container for the tree; its views are replaced each time a tree is built.
     */
    public LinearLayout ll;
    SharedPreferences pref;
    MainHelper mh; ParentHelper ph;
    public ProgressDialog pDialog;
    /**
     * Relative endpoint paths. Each request puts the "banspath" preference in front as its base,
     * e.g. base + child_tree_url + "?node=" + id.
     */
    String wholebansh = "androidapi/Member/wholebansh.php";
    String parentline_url = "androidapi/Member/treeup.php";
    String child_tree_url = "androidapi/Member/memberlist.php";
    String url_detail = "api/member/memberdetails.php";
    public Button btnFullBansh, btnParentline, btnChildTree, btnSearchMember;
    /**
     * Member id to tree node. Rows are attached by looking up their parent's id here, so a
     * parent's entry must be added before any of its children.
     */
    Map<Integer, TreeNode> child = new HashMap<>();
    String tmpMemberId;
    String tmpMemberName;
    String tmpFormName;
    String tmpAddress;
    String tmpFatherName;
    String tmpSex;
    String tmpPusta;
    /**
     * Filled only by a successful getMemberDetails response. Until then they are empty strings,
     * and they are passed as-is to ChildActivity.
     */
    String district_id = "", district = "";
    String village_id = "", village = "";
    /**
     * These stay null unless loadDetails gets occ_status "true". The local branch never calls
     * loadDetails, so there they are always null.
     */
    String tmpContactNo = null, tmpEmail = null, tmpEducation = null, tmpOccupation = null;
    TextView txtMemberId, txtMemberName, txtAddress, txtFatherName, txtPustaNo, txtSex, formName, reportName;
    ImageView imageView1;
    ImageButton btnAddChild,btnDetail,btnMarriage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The same preference file supplies the base URL ("banspath"), the title ("bansName") and
        // the gUserId and gRoleId flags read below.
        pref = getSharedPreferences("banspath", Context.MODE_PRIVATE);
        mh = new MainHelper(this);
        ph = new ParentHelper(this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(pref.getString("bansName", null));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        btnSearchMember = findViewById(R.id.btnSearchMember);
        formName = findViewById(R.id.formName);
        txtMemberId = findViewById(R.id.txtMemberId);
        txtMemberName = findViewById(R.id.txtMemberName);
        txtFatherName = findViewById(R.id.txtFatherName);
        txtPustaNo = findViewById(R.id.txtPustaNo);
        txtSex = findViewById(R.id.txtSex);
        txtAddress = findViewById(R.id.txtAddress);
        Intent mIntent = getIntent();
        tmpFormName = mIntent.getStringExtra("gformName");
        tmpMemberId = mIntent.getStringExtra("memberId");
        tmpMemberName = mIntent.getStringExtra("memberName");
        tmpAddress = mIntent.getStringExtra("address");
        tmpFatherName = mIntent.getStringExtra("fatherName");
        tmpPusta = mIntent.getStringExtra("pusta");
        tmpSex = mIntent.getStringExtra("sex");
        btnMarriage = findViewById(R.id.imgCouple);
        btnDetail = findViewById(R.id.imgDetail);
        btnAddChild = findViewById(R.id.imgAddChild);
        imageView1 = findViewById(R.id.memberImage);
        // gUserId "0" selects the local database; any other value selects the server requests.
        if(pref.getString("gUserId", null).equals("0"))
        {
            formName.setText(tmpFormName);
            txtMemberId.setText(tmpMemberId);
            txtMemberName.setText(tmpMemberName);
            txtAddress.setText(tmpAddress);
            txtFatherName.setText(tmpFatherName);
            txtPustaNo.setText(tmpPusta);
            txtSex.setText(tmpSex);
            // gRoleId "0" hides the add-child button; any other role shows it.
            if(pref.getString("gRoleId", null).equals("0")){
                btnAddChild.setVisibility(View.GONE);
            }
            else{
                btnAddChild.setVisibility(View.VISIBLE);
            }
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("\u0921\u093e\u091f\u093e \u0932\u094b\u0921 \u092d\u0907\u0930\u0939\u0947\u0915\u094b\u091b....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
            // The invisible root holds one fixed header node, and every member node hangs below
            // that header.
            TreeNode root = TreeNode.root();
            final TextView txtNodeId = findViewById(R.id.txtMemberId);
            TreeNode parent;

            MyHolder.IconTreeItem mParent = new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, "\u0938\u0928\u094d\u0924\u0924\u0940 \u0915\u094d\u0930\u092e");
            parent = new TreeNode(mParent).setViewHolder(new MyHolder(getApplicationContext(), true, 0, 25));
            parent.setExpanded(true);
            // The id read here is the one just copied into txtMemberId from the Intent's memberId
            // extra.
            Cursor t = mh.getMemberlist(txtNodeId.getText().toString());
            // No rows means no tree. Returning here also leaves onCreate before the three button
            // listeners further down are attached.
            if (t.getCount() == 0) {
                t.close();
                pDialog.dismiss();
                return;
            }
            Integer tmpPustaNo = 0;
            int i = 0;
            while (t.moveToNext()) {
                ++i;
                // The first row fixes the base generation at its pusta number minus one. For
                // example, with a first row of pusta 4 the base is 3, so that row indents (4-3)*50
                // = 50 and a pusta-6 row indents (6-3)*50 = 150.
                if (i == 1)
                {
                    tmpPustaNo = t.getInt(3) - 1;
                }
                // Columns 7, 6 and 5 are village, vdc_mpc and district in the query's select
                // order. They are joined with ", ", skipping empty values, and column 6 is also
                // skipped when it is "?" or equals the village. For example, village "A", vdc_mpc
                // "A" and district "D" give "A, D".
                String contact_no = "";
                String tmpExtraDetail = "";
                if (!TextUtils.isEmpty(t.getString(7))) {
                    contact_no = t.getString(7);
                }
                if (!TextUtils.isEmpty(t.getString(6)) && !"?".equals(t.getString(6)) && !TextUtils.equals(t.getString(7), t.getString(6))) {
                    if ("".equals(contact_no)) contact_no = t.getString(6);
                    else contact_no = contact_no+", "+t.getString(6);
                }
                if (!TextUtils.isEmpty(t.getString(5))) {
                    if("".equals(contact_no)) contact_no = t.getString(5);
                    else contact_no = contact_no+", "+t.getString(5);

                }

                // The joined text is added to the label only when it is non-empty, e.g. "Name (A,
                // D)".
                if (!"".equals(contact_no)) tmpExtraDetail = " ("+contact_no+")";

                String node = t.getString(2)+tmpExtraDetail;
                Integer tmpNodeId = t.getInt(0);
                Integer tmpNodeParentId = t.getInt(1);
                Integer pustaNo = (t.getInt(3) - tmpPustaNo) * 50;

                MyHolder.IconTreeItem mChild = new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, node);
                // Each row gets a fresh node stored under its own id, so a duplicate id replaces
                // the earlier map entry.
                child.put(tmpNodeId, new TreeNode(mChild).setViewHolder(new MyHolder(getApplicationContext(), true, R.layout.child, pustaNo)));
                // The first row goes under the header and starts expanded. Every later row goes
                // under its parent's node and starts collapsed. That lookup needs the parent's row
                // to have been read earlier, since a missing key gives null.
                if (i == 1) {
                    parent.addChild(child.get(tmpNodeId));
                    child.get(tmpNodeId).setExpanded(true);
                } else {

                    child.get(tmpNodeParentId).addChild(child.get(tmpNodeId));
                    child.get(tmpNodeId).setExpanded(false);

                }
            }/*end of while loop*/
            // The cursor is closed only after all rows are turned into nodes.
            t.close();

            root.addChild(parent);
            root.setExpanded(true);

            // A new tree view replaces whatever ll_parent held before.
            final AndroidTreeView tView = new AndroidTreeView(getApplicationContext(), root);
            ll = findViewById(R.id.ll_parent);
            ll.removeAllViews();
            ll.addView(tView.getView());
            // Returning false leaves the long-click event unconsumed.
            tView.setDefaultNodeLongClickListener(new TreeNode.TreeNodeLongClickListener() {
                @Override
                public boolean onLongClick(TreeNode node, Object value) {

                    return false;
                }
            });
            pDialog.dismiss();
        }
        else{
            // The pusta and sex fields are not set from the Intent here. Sex is filled later by
            // loadDetails.
            formName.setText(tmpFormName);
            txtMemberId.setText(tmpMemberId);
            txtMemberName.setText(tmpMemberName);
            txtAddress.setText(tmpAddress);
            txtFatherName.setText(tmpFatherName);
            TreeNode root = TreeNode.root();

            txtMemberId = findViewById(R.id.txtMemberId);
            TreeNode parent;

            MyHolder.IconTreeItem mParent = new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, "\u0938\u0928\u094d\u0924\u0924\u0940 \u0915\u094d\u0930\u092e");
            parent = new TreeNode(mParent).setViewHolder(new MyHolder(getApplicationContext(), true, 0, 25));
            parent.setExpanded(true);

            // Both requests POST member_id to the same url_detail. loadDetails sets button
            // visibility, the photo and the optional detail fields, while getMemberDetails sets
            // only the district and village fields.
            loadDetails(tmpMemberId);
            getMemberDetails(tmpMemberId);
            // For example, base + "androidapi/Member/memberlist.php?node=" + the member id.
            String url = pref.getString("banspath", null) + child_tree_url + "?node=" + tmpMemberId;
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("\u0921\u093e\u091f\u093e \u0932\u094b\u0921 \u092d\u0907\u0930\u0939\u0947\u0915\u094b\u091b....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);

            JsonArrayRequest objectRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            // If the array is empty or has no pusta_no, the exception is caught
                            // and the base stays 0, so indents become pusta_no*50.
                            JSONObject first = null;
                            Integer tmpPustaNo = 0;
                            try {
                                first = response.getJSONObject(0);
                                tmpPustaNo = (first.getInt("pusta_no") - 1);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            // A JSONException in one element skips only that element; the loop
                            // goes on with the next.
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject member = response.getJSONObject(i);
                                    String node = member.getString("text");
                                    Integer tmpNodeId = member.getInt("id");
                                    Integer tmpNodeParentId = member.getInt("parent_id");
                                    Integer pustaNo = (member.getInt("pusta_no") - tmpPustaNo) * 50;
                                    MyHolder.IconTreeItem mChild = new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, node);
                                    child.put(tmpNodeId, new TreeNode(mChild).setViewHolder(new MyHolder(getApplicationContext(), true, R.layout.child, pustaNo)));
                                    child.get(tmpNodeId).setExpanded(true);
                                    // The attach rule matches the local branch. Element 0 goes
                                    // under the header, and every other element needs its parent's
                                    // node to be in child already, or get returns null. The
                                    // expansion set just above is overridden for elements after
                                    // the first.
                                    if (i == 0) {
                                        parent.addChild(child.get(tmpNodeId));
                                        child.get(tmpNodeId).setExpanded(true);
                                    } else {
                                        child.get(tmpNodeParentId).addChild(child.get(tmpNodeId));
                                        child.get(tmpNodeId).setExpanded(false);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The tree is attached only after every element has been processed.
                            root.addChild(parent);
                            root.setExpanded(true);

                            AndroidTreeView tView = new AndroidTreeView(getApplicationContext(), root);
                            ll = findViewById(R.id.ll_parent);
                            ll.removeAllViews();
                            ll.addView(tView.getView());
                            tView.setDefaultNodeLongClickListener(new TreeNode.TreeNodeLongClickListener() {
                                @Override
                                public boolean onLongClick(TreeNode node, Object value) {

                                    return false;
                                }
                            });
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or parse failure the dialog is dismissed and no tree is shown.
                    pDialog.dismiss();
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });
            // 30-second timeout, one retry, and a backoff multiplier of 1.0, so the retry also
            // waits 30 seconds.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // Volley delivers the listener callbacks on the main thread, so they can touch views
            // directly.
            MySingleton.getInstance(MainActivity.this).addToRequestque(objectRequest);
        }
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String member_id = txtMemberId.getText().toString();

                // A guest reads the local file; a signed-in user the server.
                Intent i = new Intent(getApplicationContext(), pref.getString("gUserId", null).equals("0") ? DetailActivity.class : Memberdetail.class);
                // The contact, email, education and occupation extras are null unless a
                // loadDetails response with occ_status "true" has arrived before the click.
                i.putExtra("memberId", member_id);
                i.putExtra("memberName", tmpMemberName);
                i.putExtra("contactNo", tmpContactNo);
                i.putExtra("email", tmpEmail);
                i.putExtra("education", tmpEducation);
                i.putExtra("occupation", tmpOccupation);
                i.putExtra("address", txtAddress.getText().toString());
                i.putExtra("sex", txtSex.getText().toString());
                i.putExtra("pusta", txtPustaNo.getText().toString());
                startActivity(i);

            }
        });
        btnMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MaritalActivity.class);
                i.putExtra("memberId", txtMemberId.getText().toString());
                i.putExtra("memberName", tmpMemberName);
                startActivity(i);
            }
        });
        btnAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String member_id = txtMemberId.getText().toString();
                // This request is asynchronous. The district and village extras put below come
                // from a response that arrived before this click, and this call only refreshes
                // them for later clicks.
                getMemberDetails(member_id);

                Intent i = new Intent(getApplicationContext(), ChildActivity.class);
                i.putExtra("memberId", member_id);
                i.putExtra("memberName", tmpMemberName);
                i.putExtra("district_id", district_id);
                i.putExtra("district", district);
                i.putExtra("village_id", village_id);
                i.putExtra("village", village);
                startActivity(i);

            }
        });
    }

    /**
     * Returns true without adding any items, so the options menu has no entries of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * POSTs member_id and, when the reply's success is true, sets the sex text, the marriage,
     * add-child and detail buttons, the occupation fields and the photo.
     */
    private void loadDetails(final String memberId)
    {
        String url = pref.getString("banspath", null) + url_detail;

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // When success is false nothing on screen changes.
                            if (obj.getBoolean("success")) {
                                JSONArray data = obj.getJSONArray("personaldetails");
                                String sex = obj.getString("sex");
                                txtSex.setText(sex);
                                String marriage =  obj.getString("m_status");
                                String occupation =  obj.getString("occ_status");
                                String imgURL="";
                                // getString throws when photo_url is absent. That sends control to
                                // the catch, with the sex text already set and none of the later
                                // steps done.
                                if(obj.getString("photo_url") !=null){
                                    imgURL =  obj.getString("photo_url");
                                }

                                // Only the exact string "true" in m_status shows the marriage
                                // button.
                                if("true".equals(marriage))
                                {
                                    btnMarriage.setVisibility(View.VISIBLE);
                                }
                                else{
                                    btnMarriage.setVisibility(View.GONE);
                                }
                                // The first personaldetails entry decides the add-child button. A
                                // sex_id of "1" defers to gRoleId as in onCreate, and any other
                                // value hides the button.
                                if (data.getJSONObject(0).getString("sex_id").equals("1")) {
                                    if(pref.getString("gRoleId", null).equals("0")){
                                        btnAddChild.setVisibility(View.GONE);
                                    }
                                    else{
                                        btnAddChild.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    btnAddChild.setVisibility(View.GONE);
                                }
                                // Only the first entry of the occupation array is copied into the
                                // fields passed by the detail button.
                                if("true".equals(occupation))
                                {
                                    btnDetail.setVisibility(View.VISIBLE);
                                    JSONArray occData = obj.getJSONArray("occupation");
                                    tmpContactNo = occData.getJSONObject(0).getString("contactNo");
                                    tmpEmail = occData.getJSONObject(0).getString("email");
                                    tmpEducation = occData.getJSONObject(0).getString("education");
                                    tmpOccupation = occData.getJSONObject(0).getString("occupation");

                                }
                                else{
                                    btnDetail.setVisibility(View.GONE);
                                }
                                // The photo URL is the base + "upload/mem/" + photo_url.
                                if(!imgURL.equals("") && imgURL != null) {
                                    String url = pref.getString("banspath", null) + "upload/mem/"+imgURL;
                                    showImage(url, imageView1);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
        )
        {
            // Sent as the POST form body.
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                HashMap<String,String> params = new HashMap<>();
                params.put("member_id",memberId);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        MySingleton.getInstance(MainActivity.this).addToRequestque(stringRequest);
    }
    /**
     * Fetches the bitmap and sets it on the given view. A max width and height of 0 puts no size
     * limit on decoding, and a failure shows a toast and prints the stack trace.
     */
    private void showImage(String str_url,ImageView imageView) {
        ImageRequest imageRequest = new ImageRequest(
                str_url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        imageView.setImageBitmap(response);
                    }
                },
                0,
                0,
                ImageView.ScaleType.CENTER_CROP,
                null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        error.printStackTrace();

                    }
                }
        );
        // No retry policy is set, so Volley's default applies.
        MySingleton.getInstance(MainActivity.this).addToRequestque(imageRequest);
    }
    /**
     * Same endpoint and parameters as loadDetails. From the first personaldetails entry it reads
     * only the district and village ids and names used by the add-child button.
     */
    private void getMemberDetails(final String memberId)
    {
        String url = pref.getString("banspath", null) + url_detail;

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getBoolean("success")) {
                                JSONArray data = obj.getJSONArray("personaldetails");
                                district_id = data.getJSONObject(0).getString("district_id");
                                district = data.getJSONObject(0).getString("district");
                                village_id = data.getJSONObject(0).getString("village_id");
                                village = data.getJSONObject(0).getString("village");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
        )
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                HashMap<String,String> params = new HashMap<>();
                params.put("member_id",memberId);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        MySingleton.getInstance(MainActivity.this).addToRequestque(stringRequest);
    }
}
