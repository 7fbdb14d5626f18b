/*
 * Collects the parsed result of one request into typed fields, chosen by actionType. applyResponse
 * maps actionType through RequestTypeMap.ordinalMap and then does one of three things: it stores a
 * single DataItem or upload, it appends a list of them, or it reads schema or resource details
 * from the JSON. Afterwards any top-level class uid in the JSON overrides what the switch set.
 * Errors are logged, never thrown.
 */
package com.vellator.built;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.Logger;

final class DataResponseHolder {
    /**
     * Must be set before applyResponse; it is read as a 1-based index into the ordinal map.
     */
    int actionType;
    DataItem singleObject;
    String classUid;
    JSONArray schema = new JSONArray();
    ArrayList<DataItem> objectList = new ArrayList<DataItem>();
    Object lock = new Object();
    UploadedFileModel singleUpload;
    ArrayList<UploadedFileModel> uploadList = new ArrayList<UploadedFileModel>();
    String resource;
    String channel;

    protected final void applyResponse(String channelName, JSONObject jobj, 
            Object singleObj, ArrayList<Object> filesList) {
        try {
            // A 0 actionType, or one past the map's length, throws here and is only logged,
            // leaving every field unchanged.
            switch(RequestTypeMap.ordinalMap[actionType - 1]) {
            case 1:
                singleObject = (DataItem)singleObj;
                break;
                
            case 2:
                // Uploads get the fixed class uid "upload" unless the JSON's own classuid or
                // classUID replaces it after the switch.
                classUid = "upload";
                singleUpload = (UploadedFileModel)singleObj;
                break;
                
            case 3:
                // Appends rather than replaces, so applying twice to one holder lists every item
                // twice; a null filesList throws and is logged.
                for (int i = 0; i < filesList.size(); i++)
                    objectList.add((DataItem)filesList.get(i));
                break;
                
            case 4:
                classUid = "upload";
                for (int i = 0; i < filesList.size(); i++)
                    uploadList.add((UploadedFileModel)filesList.get(i));
                break;
                
            case 5:
                // schema becomes null when the key is absent or not an array, replacing the empty
                // default.
                schema = jobj.optJSONArray("schema");
                if(jobj.has("classuid")) {
                    classUid = jobj.optString("classuid");
                    channel = jobj.optString("channel");
                } else if(jobj.has("uid")) {
                    classUid = jobj.optString("uid");
                    channel = channelName;
                }
                break;
                
            case 6:
                resource = jobj.optString("resource");
                channel = jobj.optString("channel");
                break;
                
            }
            
            // Runs for every action type after the switch. Example: an upload reply carrying
            // "classuid":"note" ends with classUid "note", not "upload". Lowercase classuid takes
            // channel from the JSON, camel-case classUID from channelName. A null jobj throws
            // here, after the switch's assignments are already made.
            if (jobj.has("classuid")) {
                classUid = jobj.optString("classuid");
                channel = jobj.optString("channel");
            } else if (jobj.has("classUID")) {
                classUid = jobj.optString("classUID");
                channel = channelName;
            }
        } catch (Exception e) {
            Logger.d("BuiltDataResponse", e.toString());
            new StringBuilder("----------------||").append(e.toString());
            boolean debug = Config.debug;
        }
    }

}
