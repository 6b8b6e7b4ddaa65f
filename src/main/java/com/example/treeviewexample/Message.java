/*
 * Shows the message screen. onCreate sets the title from the "banspath" preferences and calls
 * showMessage. That method opens the MocHelper database, puts the stored "message" text and a
 * fixed chairperson label into text views and loads a bundled HTML asset into a WebView. onDestroy
 * closes the helper, so it depends on showMessage having run first. loadImage fetches a committee
 * image with Volley into imageView.
 */
package com.example.treeviewexample;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

public class Message extends AppCompatActivity {
    TextView txtMessage,txtChairperson;
    ProgressDialog pDialog;
    SharedPreferences pref;
    /**
     * Created in showMessage and closed in onDestroy; the MocHelper constructor opens the database
     * file at once.
     */
    MocHelper mocHelper;
    ImageView imageView;
    String image_url;
    String html="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        pref = getSharedPreferences("banspath", Context.MODE_PRIVATE);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setTitle(pref.getString("bansName", null));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        showMessage();
    }
    private void showMessage(){
        pDialog = new ProgressDialog(Message.this);
        pDialog.setMessage("डाटा लोड भइरहेकोछ....");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        mocHelper = new MocHelper(Message.this);
        txtMessage=findViewById(R.id.txtMessage);
        txtChairperson = findViewById(R.id.txtChairpersonName);
        // Reads key "message" from the same preferences file that holds the base path.
        txtMessage.setText(pref.getString("message", null));
        txtChairperson.setText("रमेश अधिकारी (सभापति)");
        WebView view=findViewById(R.id.messageFromAdyakcha);
        // The file comes from the app's bundled assets folder, so no network access is needed.
        view.loadUrl("file:///android_asset/adyakcha.html");
        // loadUrl returns before the page finishes loading, so the dialog closes while the WebView
        // may still be rendering.
        pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Releases the connection the helper opened in showMessage.
        mocHelper.close();
        super.onDestroy();
    }
    private void loadImage(String imageName){
        // The path climbs one level above the base path: base "x/" and image "a.jpg" give
        // "x/../committee/a.jpg".
        String imageURL = pref.getString("banspath", null) + "../committee/" + imageName;
        // The max width and max height of 0 and 0 below mean no size limit, so the bitmap is
        // decoded at full size and then center-cropped.
        ImageRequest request=new ImageRequest(imageURL, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                imageView.setImageBitmap(response);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure only shows a toast; imageView keeps whatever it showed before.
                Toast.makeText(Message.this, "Something went wrong", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        });
        MySingleton.getInstance(this).addToRequestque(request);
    }
}
