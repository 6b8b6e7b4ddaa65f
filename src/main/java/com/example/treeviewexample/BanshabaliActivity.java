/*
 * Shows a start screen that copies a bundled SQLite database into app storage, cycles images in a
 * ViewFlipper, and on a button press saves a lineage's settings before opening ServiceActivity.
 * onCreate runs installDatabase first, so the file named DatabaseHelper.DBNAME is already in place
 * before any later screen opens it. The click listener writes a name, three ids, a URL path and a
 * message into the "banspath" preferences file and commits them synchronously, so ServiceActivity
 * can read them as soon as it starts. showImage appends one ImageView per drawable and sets the
 * flipper's timing and animation.
 */
package com.example.treeviewexample;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.treeviewexample.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BanshabaliActivity extends AppCompatActivity {
    Button btnBanshabali;
    Spinner spnrBansh;
    /**
     * Opened in onCreate and read by the click listener; the button can't be pressed before
     * onCreate returns, so it is set by then.
     */
    SharedPreferences pref;
    /**
     * Must be assigned before showImage runs, since showImage calls methods on it directly.
     */
    ViewFlipper flipper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banshabali);
        // Runs before the layout's button can start ServiceActivity, so the database copy is
        // finished before the next screen could need it.
        installDatabase();
        // MODE_PRIVATE: only this app can read the file.
        pref = getSharedPreferences("banspath", MODE_PRIVATE);

        int flipperImages[]=new int[]{R.drawable.khusilal,R.drawable.supermoon,R.drawable.webpay};
        flipper=findViewById(R.id.flipper);
        // Each showImage call appends one child, so the flipper shows the three drawables in array
        // order.
        for(int i=0;i<flipperImages.length;i++)
        {
            showImage(flipperImages[i]);
        }

        btnBanshabali = findViewById(R.id.btnSelectBansh);
        btnBanshabali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes are only buffered in the editor; nothing is stored until commit below.
                SharedPreferences.Editor editor = pref.edit();
                String bansName="खोनमा थारु बंशावली";
                editor.putString("bansName",bansName);
                // The ids are stored as strings ("0", "0", "1"), so readers must fetch them with
                // getString and parse them themselves.
                editor.putString("gRoleId","0");
                editor.putString("gUserId","0");
                editor.putString("gBanshId","1");

                // The branch picks the banspath and message for the name; every branch writes both
                // keys, so values left from an earlier press are always replaced.
                if(bansName.equals("खोनमा थारु बंशावली"))
                {
                    editor.putString("banspath","http://clan-site-a.example/banshabali/");
                    editor.putString("message","बृज पितामह 'शिव' के सन्तान खोनमा सब चियै, थारु सबके बहौत पंहैत (थाकवंश) मे से खोनमा से हो एकटा थाकवंश चियै । खोनमा सबके बिगतके तथ्यांक और बिभिन्न संस्करणमे हमर पुर्खा सबसे तयार क्याल भौतीक संस्करण बाजै छै, खोनमा सब खास कैरके सिरहा, सप्तरी, उदयपुर सुनसरी, मोरंग, झापा जिल्लामे बसोवास करै छै । बिभिन्न काम और प्रसंगवस देश और विदेश भैर छिटल रहल खोनमा बन्धु सबके बिचमे एकिकृत एकमुष्ट क्याल गेल पुर्खा और सन्तान सबके वंशीय जानकारी के  ब्यवस्थित संग्रह चियै । यी अनलाईन संस्करण तयार करैमे हमर समस्त खोनमा बन्धुसब धन्यवादके पात्र छै । यी अनलाईन संस्करण  भैरोगन्ज बेल्हा, सप्तरी निवासी आदरणीय बाबा स्व.हरि प्रसाद मण्डल खोनमा और कठौना, सप्तरी निवासी बाबा श्री गोपाल राय खोनमाद्वारा लिपिवद्ध क्याल गेल खोनमा दिग्दर्शन (खोनमा बंशावली समिति  २०४८, प्रथम संस्करण -२०५२ दोसर संस्करण -२०५६, तैहनंग खोनमा वंशावली तदर्थ समिति-२०६६ के  तत्कालिन अध्यक्ष श्री सुरेश महतो, संयोजक सब श्री रमेश यादव, श्री विनोद साह, श्री मनोज पासवान, श्री अनिल ठाकुर और दीपक सिंह रहल तेसर संस्करण -२०७१) मे उपलब्ध भेल्हा तथ्यांक सबके संकलन और ब्यबस्थापन क्याल गेल छै । यी बिगतके संस्करण अखिन्तो यै साईटके दस्तावेज शीर्षकमे सुरक्षित छै ।। यी डिजीटल संस्करण प्रत्येक खोनमा सबके हाथ हाथमे पहुचे या अपन वंशज सम्बन्धि जानकारीके लेल सहयोगी बने, तैहनंगे और और थाक वंशके सेहो एसे सकारात्मक सन्देश प्रवाह हेवे से आशा राख्ने चियै ।  धन्यवाद ।।");

                }
                else if (bansName=="चिकनभखरु वंश") {
                    editor.putString("banspath","http://tharu-archive.example/chikanvakru/");
                    editor.putString("message","बृज पितामह 'राम' के सन्तान खोनमा सब चियै, थारु सबके बहौत पंहैत (थाकवंश) मे से खोनमा से हो एकटा थाकवंश चियै । खोनमा सबके बिगतके तथ्यांक और बिभिन्न संस्करणमे हमर पुर्खा सबसे तयार क्याल भौतीक संस्करण बाजै छै, खोनमा सब खास कैरके सिरहा, सप्तरी, उदयपुर सुनसरी, मोरंग, झापा जिल्लामे बसोवास करै छै । बिभिन्न काम और प्रसंगवस देश और विदेश भैर छिटल रहल खोनमा बन्धु सबके बिचमे एकिकृत एकमुष्ट क्याल गेल पुर्खा और सन्तान सबके वंशीय जानकारी के  ब्यवस्थित संग्रह चियै । यी अनलाईन संस्करण तयार करैमे हमर समस्त खोनमा बन्धुसब धन्यवादके पात्र छै । यी अनलाईन संस्करण  भैरोगन्ज बेल्हा, सप्तरी निवासी आदरणीय बाबा स्व.हरि प्रसाद मण्डल खोनमा और कठौना, सप्तरी निवासी बाबा श्री गोपाल राय खोनमाद्वारा लिपिवद्ध क्याल गेल खोनमा दिग्दर्शन (खोनमा बंशावली समिति  २०४८, प्रथम संस्करण -२०५२ दोसर संस्करण -२०५६, तैहनंग खोनमा वंशावली तदर्थ समिति-२०६६ के  तत्कालिन अध्यक्ष श्री सुरेश महतो, संयोजक सब श्री रमेश यादव, श्री विनोद साह, श्री मनोज पासवान, श्री अनिल ठाकुर और दीपक सिंह रहल तेसर संस्करण -२०७१) मे उपलब्ध भेल्हा तथ्यांक सबके संकलन और ब्यबस्थापन क्याल गेल छै । यी बिगतके संस्करण अखिन्तो यै साईटके दस्तावेज शीर्षकमे सुरक्षित छै ।। यी डिजीटल संस्करण प्रत्येक खोनमा सबके हाथ हाथमे पहुचे या अपन वंशज सम्बन्धि जानकारीके लेल सहयोगी बने, तैहनंगे और और थाक वंशके सेहो एसे सकारात्मक सन्देश प्रवाह हेवे से आशा राख्ने चियै ।  धन्यवाद ।।");
                }

                else if (bansName=="ईसरान वंश") {
                    editor.putString("banspath","http://tharu-archive.example/isran/bansabali");
                    editor.putString("message","बृज पितामह शिव के सन्तान खोनमा सब चियै, थारु सबके बहौत पंहैत (थाकवंश) मे से खोनमा से हो एकटा थाकवंश चियै । खोनमा सबके बिगतके तथ्यांक और बिभिन्न संस्करणमे हमर पुर्खा सबसे तयार क्याल भौतीक संस्करण बाजै छै, खोनमा सब खास कैरके सिरहा, सप्तरी, उदयपुर सुनसरी, मोरंग, झापा जिल्लामे बसोवास करै छै । बिभिन्न काम और प्रसंगवस देश और विदेश भैर छिटल रहल खोनमा बन्धु सबके बिचमे एकिकृत एकमुष्ट क्याल गेल पुर्खा और सन्तान सबके वंशीय जानकारी के  ब्यवस्थित संग्रह चियै । यी अनलाईन संस्करण तयार करैमे हमर समस्त खोनमा बन्धुसब धन्यवादके पात्र छै । यी अनलाईन संस्करण  भैरोगन्ज बेल्हा, सप्तरी निवासी आदरणीय बाबा स्व.हरि प्रसाद मण्डल खोनमा और कठौना, सप्तरी निवासी बाबा श्री गोपाल राय खोनमाद्वारा लिपिवद्ध क्याल गेल खोनमा दिग्दर्शन (खोनमा बंशावली समिति  २०४८, प्रथम संस्करण -२०५२ दोसर संस्करण -२०५६, तैहनंग खोनमा वंशावली तदर्थ समिति-२०६६ के  तत्कालिन अध्यक्ष श्री सुरेश महतो, संयोजक सब श्री रमेश यादव, श्री विनोद साह, श्री मनोज पासवान, श्री अनिल ठाकुर और दीपक सिंह रहल तेसर संस्करण -२०७१) मे उपलब्ध भेल्हा तथ्यांक सबके संकलन और ब्यबस्थापन क्याल गेल छै । यी बिगतके संस्करण अखिन्तो यै साईटके दस्तावेज शीर्षकमे सुरक्षित छै ।। यी डिजीटल संस्करण प्रत्येक खोनमा सबके हाथ हाथमे पहुचे या अपन वंशज सम्बन्धि जानकारीके लेल सहयोगी बने, तैहनंगे और और थाक वंशके सेहो एसे सकारात्मक सन्देश प्रवाह हेवे से आशा राख्ने चियै ।  धन्यवाद ।।");
                }

                else if (bansName=="बिश्वास थारु वंश") {
                    editor.putString("banspath","http://tharu-archive.example/bishwas/");
                    // This branch stores an empty message.
                    editor.putString("message","");
                }

                else if (bansName=="भिमरैता वंश") {
                    editor.putString("banspath","http://clan-site-b.example/banshabali/");
                    editor.putString("message","यी भिमरैता थारु वंशाबली समाज ....");
                }

                // commit writes to disk before returning, unlike apply, so the values are stored
                // when the intent below starts the next activity.
                editor.commit();

                Intent intent= new Intent(
                        getApplicationContext(), ServiceActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Copies the bundled Banshabali.db to where the helpers open it, once, on first start.
     */
    private void installDatabase() {
        // getDatabasePath gives the file in the app's databases directory that Android's database
        // APIs use for this name.
        File db = getDatabasePath(DatabaseHelper.DBNAME);
        // Any existing file skips the copy, so a newer asset never replaces a copy installed on an
        // earlier start.
        if (db.exists()) {
            return;
        }
        // The databases directory may not exist on a fresh install; without it FileOutputStream
        // would throw FileNotFoundException.
        db.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(db)) {
            // Copies in 8 KB chunks; a 20,000-byte file goes over as writes of 8192, 8192 and 3616
            // bytes.
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; only the n bytes actually
            // read are written.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Rethrown as an unchecked exception so onCreate fails instead of continuing with no
            // database.
            throw new IllegalStateException("Banshabali.db could not be installed", e);
        }
    }

    public void showImage(int img)
    {
        // The drawable is set as the background, so it stretches to the view's size.
        ImageView imageView=new ImageView(this);
        imageView.setBackgroundResource(img);

        flipper.addView(imageView);
        // 5000 ms gives each image five seconds; every call sets the same interval, autostart and
        // animation, so the final settings match one call.
        flipper.setFlipInterval(5000);
        // With autostart the flipper begins cycling once it is attached to the window, with no
        // explicit startFlipping call.
        flipper.setAutoStart(true);

        // Only an in-animation is set, so the outgoing image leaves without animation.
        flipper.setInAnimation(this,android.R.anim.slide_in_left);

    }

}
