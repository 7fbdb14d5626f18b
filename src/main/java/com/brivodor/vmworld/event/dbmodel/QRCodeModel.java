/*
 * Maps one QR code row, keyed by the JSON uid and holding the code string. Both are read with
 * optString, so missing keys become empty strings.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "qr_codes")
public class QRCodeModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String code;

    public QRCodeModel() {

    }

    public QRCodeModel(JSONObject qr) {
        _id = qr.optString("uid");
        code = qr.optString("code");
    }

}
