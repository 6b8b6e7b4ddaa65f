/*
 * Shows the member passed in the starting Intent and builds that member's ancestor chain as an
 * AndroidTreeView. The member's fields come from Intent extras. The chain comes from
 * ParentHelper.getParentlist, and each of its rows becomes a tree node nested under the node
 * before it. The action bar title comes from the bansName preference, and the up button closes the
 * screen.
 */
package com.example.treeviewexample;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

/**
 * The parent tree: the member's ancestors from the local file, oldest first, each nested under the
 * one before and indented by generation, ending with the member.
 */
public class ParentActivity extends AppCompatActivity {
    ParentHelper ph;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        // This is the same banspath preferences file the hub reads for its title.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);
        ph = new ParentHelper(this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(pref.getString("bansName", null));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        Intent mIntent = getIntent();
        ((TextView) findViewById(R.id.formName)).setText(mIntent.getStringExtra("gformName"));
        ((TextView) findViewById(R.id.txtMemberId)).setText(mIntent.getStringExtra("memberId"));
        ((TextView) findViewById(R.id.txtMemberName)).setText(mIntent.getStringExtra("memberName"));
        ((TextView) findViewById(R.id.txtAddress)).setText(mIntent.getStringExtra("address"));
        ((TextView) findViewById(R.id.txtFatherName)).setText(mIntent.getStringExtra("fatherName"));
        ((TextView) findViewById(R.id.txtPustaNo)).setText(mIntent.getStringExtra("pusta"));
        ((TextView) findViewById(R.id.txtSex)).setText(mIntent.getStringExtra("sex"));

        TreeNode root = TreeNode.root();
        MyHolder.IconTreeItem mParent = new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, getString(R.string.parentTree));
        // For the header node, layout 0 selects MyHolder's parent layout, with a 25 px indent.
        TreeNode parent = new TreeNode(mParent).setViewHolder(new MyHolder(getApplicationContext(), true, 0, 25));
        parent.setExpanded(true);
        // Cursor columns follow getParentlist's select: 2 is text, 3 is pusta_no, 5 is district, 6
        // is vdc_mpc and 7 is village. The cursor is closed after the loop.
        Cursor t = ph.getParentlist(mIntent.getStringExtra("memberId"));
        TreeNode last = parent;
        // Holds the generation of the oldest row, so indents are relative and the first ancestor
        // sits at depth 1.
        int firstPustaNo = 0;
        while (t.moveToNext()) {
            if (t.isFirst()) firstPustaNo = t.getInt(3);
            String place = "";
            // village, VDC/MPC and district, each only when present
            for (int col = 7; col >= 5; col--) {
                if (t.getString(col) != null && !t.getString(col).isEmpty()) {
                    place = place.isEmpty() ? t.getString(col) : place + ", " + t.getString(col);
                }
            }
            String node = place.isEmpty() ? t.getString(2) : t.getString(2) + " (" + place + ")";
            // Example: ancestors at pusta 3, 4 and 5 get 50, 100 and 150 px. Rows come ordered by
            // pusta_no, so the padding grows down the chain.
            int padding = (t.getInt(3) - firstPustaNo + 1) * 50;
            TreeNode child = new TreeNode(new MyHolder.IconTreeItem(R.drawable.ic_arrow_drop_down, node))
                    .setViewHolder(new MyHolder(getApplicationContext(), true, R.layout.child, padding));
            // Each node is expanded so the whole chain shows without any taps.
            child.setExpanded(true);
            // Each row is added under the previous node, so the tree is one nested line rather
            // than a set of siblings.
            last.addChild(child);
            last = child;
        }
        t.close();
        root.addChild(parent);
        AndroidTreeView tView = new AndroidTreeView(getApplicationContext(), root);
        LinearLayout ll = findViewById(R.id.ll_parent);
        // The container is cleared first, so it holds only the new tree view.
        ll.removeAllViews();
        ll.addView(tView.getView());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this screen, returning to the screen that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
