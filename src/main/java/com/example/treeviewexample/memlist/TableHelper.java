/*
 * Adapter that draws each member into the given row layout, copying id, name, father name,
 * address, pusta and sex into labels and coloring the name when sex is "0".
 */
package com.example.treeviewexample.memlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.treeviewexample.R;

import java.util.ArrayList;

/**
 * Keeps its own reference to the list handed to ArrayAdapter, so getView reads the same items the
 * adapter counts.
 */
public class TableHelper extends ArrayAdapter<ModelMem> {
    //Define member variables
    private ArrayList<ModelMem> modelMems;
    private LayoutInflater mInflater = null;
    private int mViewResourceId;

    //Public constructor
    public TableHelper(Context context, int textViewResourceId, ArrayList<ModelMem> modelMems){
        super(context,textViewResourceId,modelMems);
        //Save the member items
        this.modelMems = modelMems;
        //Get the layout inflater
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        //Inflate the view
        convertView = mInflater.inflate(mViewResourceId, null);
        ModelMem modelMem = modelMems.get(position);

        if (modelMem != null) {
            //Get references to each item
            TextView id = convertView.findViewById(R.id.lblId);
            TextView text = convertView.findViewById(R.id.lblText);
            TextView fatherName = convertView.findViewById(R.id.lblFathername);
            TextView address = convertView.findViewById(R.id.lblAddress);
            TextView pusta = convertView.findViewById(R.id.lblPusta);
            TextView sex = convertView.findViewById(R.id.lblSex);

            //Set these values
            if (id != null)
                id.setText(modelMem.getId());
            if (text != null){
                text.setText(modelMem.getText());
                // Only a sex value of exactly "0" recolors the name; any other value, including
                // null, keeps the layout's color.
                if ("0".equals(modelMem.getSex())){
                    text.setTextColor(Color.parseColor("#FFBB86FC"));
                }
            }
            if (fatherName != null)
                fatherName.setText(modelMem.getFathername());
            if (address != null)
                address.setText(modelMem.getAddress());
            if (pusta != null)
                pusta.setText(modelMem.getPusta());
            if (sex != null)
                sex.setText(modelMem.getSex());
        }

        //return the view
        return convertView;
    }

}
