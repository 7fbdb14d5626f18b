/*
 * Keeps cached socket objects and per-class time stamps in SQLite through SocketDatabaseHelper.
 * Each method opens the writable database itself, runs one insert, query, update or delete, and
 * closes the helper before returning on every path that opened it, so callers need no open or
 * close step. BuiltSocket holds object JSON by class uid, object uid and version, and
 * BuiltSocketTimeStamp holds one time stamp per class uid. Errors are logged and returned as false
 * or null.
 */
package com.vellator.built;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.vellator.built.utilities.Logger;

public final class SocketCacheDatabase {
    
    /**
     * Replaced by each openDatabase call and usable only until the following helper.close.
     */
    private SQLiteDatabase database;
    private SocketDatabaseHelper helper = null;
    
    /**
     * To initialize the caching system
     */
    protected SocketCacheDatabase (Context context) {    
        if (helper == null){
            // Creating the helper does not touch the file; the database is created or upgraded on
            // the first getWritableDatabase.
            helper = new SocketDatabaseHelper(this, context);   
        } 
    }

    private void openDatabase(){
        // May throw while creating or upgrading the file; every caller runs this inside its try.
        database = helper.getWritableDatabase();
    }

    /**
     * The insert result is not checked. A class uid that already has a row, which insert reports
     * as -1 rather than by throwing, still yields true, so an existing class's time stamp is
     * changed with updateTimeStamp.
     */
    protected boolean addTimeStamp(String classUid, String timeStamp){
        try {
            this.openDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put("ClassUid", classUid);
            contentValues.put("TimeStamp", timeStamp);

            /* save data in the database */
            database.insert("BuiltSocketTimeStamp", null, contentValues);
            this.helper.close();

            return true;

        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            return false;
        }  
    }

    protected String getTimeStamp(String classUid){
        try {
            this.openDatabase();
            String timeStamp = null;
            String[] columns = new String[] { "TimeStamp" };
            String selection = "ClassUid= ?";
            // Bound as a parameter, so the class uid is never spliced into the SQL. The primary
            // key allows at most one row, and null comes back when none exists.
            Cursor cursor = database.query("BuiltSocketTimeStamp", columns, selection, new String[]{classUid}, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    timeStamp = cursor.getString(0);
                }
                cursor.close();
            }
            this.helper.close();
            
            return timeStamp;

        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            this.helper.close();
            return null;
        }  
    }
    
    protected boolean updateTimeStamp(String classUid, String timeStamp) {
        try {
            // An empty or null class uid returns false without opening the database.
            if(!TextUtils.isEmpty(classUid)){

                this.openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("TimeStamp", timeStamp);

                // update returns the number of rows changed. It is 0 for a class with no row yet,
                // so the result is false until addTimeStamp has stored one.
                int result = database.update("BuiltSocketTimeStamp", contentValues, "ClassUid= ?", new String[]{classUid});
                this.helper.close();

                if (result > 0)
                    return true;
            }
            return false;
        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            return false;
        }  
    }
    
    /**
    *  Create object in socket cache db
     * @return true unless an exception is thrown
    */
    protected boolean addSocketObject(String classUid, String objectUid, int objectVersion, String objectJson) {
        // BuiltSocket has no unique key on class and object uid, so adding the same object twice
        // leaves two rows. The latest, update and delete methods then act on both.
        try {
            this.openDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put("ClassUid", classUid);
            contentValues.put("ObjectUid", objectUid);
            contentValues.put("ObjectVersion", objectVersion);
            contentValues.put("ObjectJson", objectJson);

            /* save data in the database */
            database.insert("BuiltSocket", null, contentValues);
            this.helper.close();

            return true;

        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            return false;
        }  
    }
    
    /**
     * @return object with specific version
     */
    protected String getSocketObject(String classUid, String objectUid, int objectVersion){
        try {
            this.openDatabase();
            String jsonObject = null;
            String[] columns = new String[] { "ObjectJson" };
            // The int version is joined into the SQL text; for example, version 3 gives "ClassUid=
            // ? and ObjectUid= ? and ObjectVersion=3".
            String selection = "ClassUid= ? and ObjectUid= ? and ObjectVersion="+objectVersion;
            Cursor cursor = database.query("BuiltSocket", columns, selection, new String[]{classUid, objectUid}, null, null, null, null);

            if (cursor != null) {
                // If several rows match, the last one the cursor yields wins.
                while (cursor.moveToNext()) {
                    jsonObject = cursor.getString(0);
                }
                cursor.close();
            }
            this.helper.close();
            
            return jsonObject;
        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            this.helper.close();
            return null;
        }  
    }
    
    /**
     * @return the last stored object json for the class and object uid
     */
    protected String getLatestSocketObject(String classUid, String objectUid){
        try {
            this.openDatabase();
            String jsonObject = null;
            String[] columns = new String[] { "ObjectJson" };
            String selection = "ClassUid= ? and ObjectUid= ?";
            Cursor cursor = database.query("BuiltSocket", columns, selection, new String[]{classUid, objectUid}, null, null, null, null);

            if (cursor != null) {
                // Across all versions of the pair, the JSON of the last row the cursor yields is
                // returned, or null if there is none.
                while (cursor.moveToNext()) {
                    jsonObject = cursor.getString(0);
                }
                cursor.close();
            }
            this.helper.close();
            
            return jsonObject;

        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            this.helper.close();
            return null;
        }  
    }
    
    /**
     * Delete an object from the database
     */
    protected boolean deleteSocketObject(String classUid, String objectUid){
        try {
            if(!TextUtils.isEmpty(classUid) && !TextUtils.isEmpty(objectUid)){

                this.openDatabase();
                // Removes every row for the pair, whatever its version; the result is true when at
                // least one row went.
                int result = database.delete("BuiltSocket", "ClassUid= ? and ObjectUid= ?", new String[]{classUid,objectUid});
                this.helper.close();

                if (result > 0)
                    return true;
            }
            return false;
        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            return false;
        }  
    }
    
    /**
     * Update object in the database
     */
    protected boolean updateSocketObject(String classUid, String objectUid, int objectVersion, String objectJson) {
        try {
            if(!TextUtils.isEmpty(classUid) && !TextUtils.isEmpty(objectUid)){

                this.openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("ObjectVersion", objectVersion);
                contentValues.put("ObjectJson", objectJson);

                // Every row for the pair, whatever its version, gets the same new version and
                // JSON.
                int result = database.update("BuiltSocket", contentValues, "ClassUid= ? and ObjectUid= ?", new String[]{classUid,objectUid});
                this.helper.close();

                if (result > 0)
                    return true;
            }
            return false;
        }

        catch (Exception e) {
            this.helper.close();

            Logger.d("AnalyticsAdapter", e.toString());

            return false;
        }  
    }
}
