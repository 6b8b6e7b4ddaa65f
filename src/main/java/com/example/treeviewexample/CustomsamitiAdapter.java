/*
 * Renders each ModelSamiti as a list row showing its id, member name, designation and contact
 * number. getView inflates the constructor's layout for every position and reads the item by
 * position from the list that was also given to ArrayAdapter. The member image view is looked up,
 * but its content is left as the layout defines it.
 */
package com.example.treeviewexample;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class CustomsamitiAdapter extends ArrayAdapter<ModelSamiti> {
    private LayoutInflater mInflater;
    private ArrayList<ModelSamiti> modelSamitis;
    private int mViewResourceId;

    SharedPreferences pref;

    public CustomsamitiAdapter(Context context, int textViewResourceId, ArrayList<ModelSamiti> modelSamitis) {
        super(context, textViewResourceId, modelSamitis);
        this.modelSamitis = modelSamitis;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = textViewResourceId;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated anew on each call, ignoring convertView, with a null parent so the root's XML
        // layout params are not applied.
        convertView = mInflater.inflate(mViewResourceId, null);

        ModelSamiti modelsamiti = modelSamitis.get(position);

        // A null item returns the inflated row with its layout defaults.
        if (modelsamiti != null) {
            TextView id = convertView.findViewById(R.id.lblSamitiId);
            TextView mname = convertView.findViewById(R.id.lblMembername);
            TextView desig = convertView.findViewById(R.id.lblDesignation);
            TextView cno = convertView.findViewById(R.id.lblContactno);

            ImageView imgPerson = convertView.findViewById(R.id.imgMember);

            if (id != null) {
                id.setText(modelsamiti.getId());
            }

            if (mname != null) {
                mname.setText(modelsamiti.getMembername());
            }

            if (desig != null) {
                desig.setText(modelsamiti.getDesignation());
            }

            if (cno != null) {
                cno.setText(modelsamiti.getContactno());
            }
        }
        return convertView;
    }

    /**
     * Reads the URL's content as a stream and decodes it into a Drawable; any exception, from the
     * network or from decoding, is printed and gives null. The read blocks the calling thread
     * until the download ends.
     */
    private Drawable LoadImageFromWebOperations(String url) {
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            Drawable d = Drawable.createFromStream(is, "src name");
            return d;
        } catch (Exception e) {
            System.out.println("Exc=" + e);
            return null;
        }
    }
}
