/*
 * Opens the local SQLite database of family members and answers the member-list search. The
 * constructor opens the database for writing at once, so onCreate builds the member table on first
 * use rather than at the first search. getAllData builds a WHERE clause from whichever filters are
 * filled in and binds their values as parameters. It returns a cursor over members joined to their
 * parent, village, VDC/MPC, pusta and sex rows, and the caller must close that cursor.
 */
package com.example.treeviewexample.memlist;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class MemberHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Banshabali.db";
    public static final String MEMBER_TABLE = "member";
    public static final String VDCMPC_TABLE = "vdcmpc";
    public static final String VILLAGE_TABLE = "village";
    public static final String DISTRICT_TABLE = "district";
    public static final String PUSTA_TABLE = "pusta";

    public static final String COL_1 = "id";
    public static final String COL_2 = "bans_id";
    public static final String COL_3 = "parent_id";
    public static final String COL_4 = "text";

    public static final String COL_5 = "mother_id";
    public static final String COL_6 = "mother_name";
    public static final String COL_7 = "wife_name";
    public static final String COL_8 = "married_to";
    public static final String COL_9 = "married_in";
    public static final String COL_10 = "married_bansh";

    public static final String COL_11="sex_id";
    public static final String COL_12="district_id";
    public static final String COL_13="vdc_mpc_id";
    public static final String COL_14="village_id";
    public static final String COL_15="district_id";

    public static final String COL_16="education_id";
    public static final String COL_17="photo_url";
    public static final String COL_18="is_alive";
    public static final String COL_19="pusta_no";

    public static final String COL_20="contactNo";
    public static final String COL_21="email";
    public static final String COL_22="office";
    public static final String COL_23="qualification_id";
    public static final String COL_24="occupation_id";

    public static final String COL_25="l1";
    public static final String COL_26="l2";
    public static final String COL_27="l3";
    public static final String COL_28="l4";
    public static final String COL_29="l5";
    public static final String COL_30="l6";
    public static final String COL_31="l7";
    public static final String COL_32="l8";
    public static final String COL_33="l9";
    public static final String COL_34="l20";
    public static final String COL_35="l21";
    public static final String COL_36="l23";
    public static final String COL_37="l24";

    public static final String COL_38="l25";
    public static final String COL_39="l26";
    public static final String COL_40="l27";
    public static final String COL_41="l28";
    public static final String COL_42="l29";
    public static final String COL_43="l30";



    public static final String PARENT ="parent";
    public static final String VILLAGE ="village";
    public static final String VDCMPC ="vdc_mpc";
    public static final String DISTRICT ="district";
    public static final String PUSTA ="pusta";

    public static final String PUSTA_ID ="id";

    Spinner spnrVdcMpc,spnrDistrict;
    Spinner spnrVillage, spnrPustaNo;

    EditText txtMemberName;
    EditText txtFatherName;

    /**
     * Passes schema version 1 to SQLiteOpenHelper; calling getWritableDatabase here makes onCreate
     * run when the helper is first built.
     */
    public MemberHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names here differ from the COL_ constants (bansh_id vs bans_id); the name column
        // is text, which getAllData reads as m.text.
        db.execSQL("CREATE TABLE member(id INTEGER NOT NULL PRIMARY KEY " +
                "AUTOINCREMENT, bansh_id INTEGER, parent_id INTEGER, text TEXT, " +
                "mother_id INTEGER, mother_name TEXT, wife_name TEXT, " +
                "married_to INTEGER, married_in INTEGER, married_bansh integer," +
                        " sex_id integer, district_id integer, vdc_mpc_id integer," +
                        " village_id integer, education_id integer," +
                        " photo_url text, is_alive boolean, pusta_no integer," +
                        " contactNo text, email text, office text, qualification_id integer," +
                        " occupation_id integer,"+
                        " pusta_id integer)"
                );
    }

    /**
     * With the version fixed at 1, this runs only after the version argument is raised; it drops
     * the member table with all its rows and recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS member");
        onCreate(db);
    }

    /**
     * Each non-empty argument adds one condition, joined with and. Ids of zero or less count as no
     * filter, and a non-numeric id makes Integer.parseInt throw NumberFormatException. Names are
     * prefix matches. Example: memberName "Ra", districtId "3" and the rest empty give " where
     * m.text like ? and m.district_id = ?" with args ["Ra%", "3"].
     */
    public Cursor getAllData(String memberName, String fatherName, String districtId, String vdcmpcName, String villageId, String pustaNo){
        SQLiteDatabase db = this.getWritableDatabase();
        // The == "" tests below compare references. They work because query stays this same
        // literal until the first clause is assigned, so they tell whether to start with where or
        // append with and.
        String query = "";
        // values bound to the "?" placeholders, in the order they appear in the query
        List<String> args = new ArrayList<>();

        // The name goes in as a bound parameter, so quotes typed by the user are not parsed as
        // SQL, though a % typed inside still acts as a LIKE wildcard.
        if (memberName != null && !memberName.isEmpty()) {
            query = " where m.text like ?";
            args.add(memberName + "%");
        }

        if (fatherName != null && !fatherName.isEmpty()){
            if (query == "")
                query =  " where p.text like ?";
            else
                query = query + " and p.text like ?";
            args.add(fatherName + "%");
        }
        if (districtId != null && !districtId.isEmpty() && Integer.parseInt(districtId) > 0){
            if (query == ""){
                query = " where m.district_id = ?";
            }else {
                query = query + " and m.district_id = ?";
            }
            args.add(districtId);
        }
        // The VDC/MPC filter is by name, matched against the vdc_mpc column of the joined village
        // row rather than against an id.
        if (vdcmpcName != null && !vdcmpcName.isEmpty()){
            if (query == ""){
                query = " where v.vdc_mpc = ?";
            }else {
                query = query + " and v.vdc_mpc = ?";
            }
            args.add(vdcmpcName);
        }
        if (villageId != null && !villageId.isEmpty() && Integer.parseInt(villageId) > 0){
            if (query == ""){
                query = " where m.village_id = ?";
            }else{
                query = query + " and m.village_id = ?";
            }
            args.add(villageId);
        }
        // pustaNo holds the pusta row id chosen by the caller and is compared with m.pusta_no, the
        // same column the pusta join maps to pst.id.
        if (pustaNo != null && !pustaNo.isEmpty() && Integer.parseInt(pustaNo) > 0){
            if(query == "") {
                query = " where m.pusta_no = ?";
            }else {
                query = query + " and m.pusta_no = ?";
            }
            args.add(pustaNo);
        }
        // The select list fixes the cursor indexes that callers read: 0 id, 1 name, 2 parent name,
        // 3 vdc_mpc, 4 village, 5 pusta, 6 sex. LEFT JOINs keep members lacking a parent, village
        // or other link, with null in those columns. Rows come sorted by member id.
        Cursor res = db.rawQuery("SELECT m.id,  m.text, p.text as parent," +
                " v.vdc_mpc, v.village, pst.pusta, s.sex from member m" +
                " LEFT JOIN vdcmpc vdc on m.district_id = vdc.id" +
                " LEFT JOIN village v on m.village_id = v.id" +
                " LEFT JOIN member p on m.parent_id = p.id" +
                " LEFT JOIN vdcmpc vdcmpc on m.vdc_mpc_id = vdcmpc.id" +
                " LEFT JOIN pusta pst on m.pusta_no = pst.id" +
                " left join sex s on m.sex_id=s.id" + query + " order by m.id, m.parent_id",
                args.toArray(new String[0]));
        return res;
    }
}
