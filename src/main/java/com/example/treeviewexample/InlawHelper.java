/*
 * Binds a list of ModelInlaw records to list rows, one inflated row per item. getView builds a row
 * from the layout id given to the constructor. It then copies five fields of the record at that
 * position into the row's text views. The adapter keeps the same list it hands to ArrayAdapter and
 * reads items from it by position.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter that renders each ModelInlaw into R.layout.inlaw_adapter_table rows.
 */
public class InlawHelper extends ArrayAdapter<ModelInlaw> {
    /**
     * This is the same list passed to the ArrayAdapter superclass, and getView indexes into it by
     * position.
     */
    private ArrayList<ModelInlaw> modelInlaws;
    private LayoutInflater mInflater;
    private int mViewResourceId;

    public InlawHelper(Context context, int textViewResourceId, ArrayList<ModelInlaw> modelInlaws) {
        super(context, textViewResourceId, modelInlaws);
        this.modelInlaws = modelInlaws;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Despite the parameter's name, this id is the whole row layout that getView inflates.
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView. Passing null as the parent
        // means the layout root's own layout params are not applied.
        convertView = mInflater.inflate(mViewResourceId, null);
        ModelInlaw modelInlaw = modelInlaws.get(position);

        // A null entry in the list produces a blank inflated row.
        if (modelInlaw != null) {
            TextView name = convertView.findViewById(R.id.txtHusbandwifename);
            TextView fatherInlaw = convertView.findViewById(R.id.txtFatherinlaw);
            TextView village = convertView.findViewById(R.id.txtInlawvillage);
            TextView district = convertView.findViewById(R.id.txtInlawdistrict);
            TextView bansabali = convertView.findViewById(R.id.txtInlawbansabali);

            // Each view is null-checked, so the layout may leave out any of the five fields.
            if (name != null)
                name.setText(modelInlaw.getHusbandwifename());
            if (fatherInlaw != null)
                fatherInlaw.setText(modelInlaw.getFatherinlaw());
            if (village != null)
                village.setText(modelInlaw.getInlawvillage());
            if (district != null)
                district.setText(modelInlaw.getInlawdistrict());
            if (bansabali != null)
                bansabali.setText(modelInlaw.getInlawbansabali());
        }

        return convertView;
    }
}
