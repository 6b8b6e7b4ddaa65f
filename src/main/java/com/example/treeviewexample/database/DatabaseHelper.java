/*
 * Keeps one read-write handle to the file named DBNAME in the app's database directory:
 * openDatabase opens it or reuses a handle that is still open, and closeDatabase releases it.
 */
package com.example.treeviewexample.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase mDatabase;
    Context mContext;
    public static final String DBNAME = "Banshabali.db";
    public static final String DBLOCATION = "data/data/com.example.treeviewexample/databases/";
    public DatabaseHelper(@Nullable Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }
    public void openDatabase(){
        String dbPath = this.mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        // No create flag is passed, so the file must already exist at dbPath; if it is missing,
        // SQLite throws instead of creating an empty database.
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READWRITE);
    }
    public void closeDatabase(){
        if (mDatabase != null){
            // mDatabase still holds the closed handle, so a later openDatabase sees isOpen() false
            // and opens a new one.
            mDatabase.close();
        }
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
