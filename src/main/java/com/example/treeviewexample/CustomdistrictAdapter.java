/*
 * Renders each ModelDistrict as one ListView row: getView inflates the row layout passed to the
 * constructor and copies the district's id, bans id and name into its text views. The constructor
 * hands the same list to ArrayAdapter and keeps it for getView, which reads items from it by
 * position.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomdistrictAdapter extends ArrayAdapter<ModelDistrict> {
    private LayoutInflater mInflater;
    private ArrayList<ModelDistrict> modelDistricts;
    private int mViewResourceId;


    public CustomdistrictAdapter(Context context, int textViewResourceId, ArrayList<ModelDistrict> modelDistricts) {
        super(context, textViewResourceId, modelDistricts);
        this.modelDistricts = modelDistricts;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled convertView is discarded; with a
        // null parent the root's layout params from the XML are ignored.
        convertView = mInflater.inflate(mViewResourceId, null);

        ModelDistrict modelDistrict = modelDistricts.get(position);

        // A null item still returns the blank inflated row.
        if (modelDistrict != null) {
            TextView pId = convertView.findViewById(R.id.tmpId);
            TextView pBansId = convertView.findViewById(R.id.tmpBansId);
            TextView pDistrict = convertView.findViewById(R.id.tmpDistrict);
            ImageButton pChoose = convertView.findViewById(R.id.tmpButtonChoose);


            // Each text view is filled only when the layout has its id.
            if (pId != null) {

                pId.setText(modelDistrict.getId());
            }

            if (pBansId != null) {
                pBansId.setText(modelDistrict.getBansh_id());
            }
            if (pDistrict != null) {
                pDistrict.setText(modelDistrict.getDistrict());
            }

            // pChoose has no null check, so the row layout must contain tmpButtonChoose.
            pChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
        return convertView;
    }

}
