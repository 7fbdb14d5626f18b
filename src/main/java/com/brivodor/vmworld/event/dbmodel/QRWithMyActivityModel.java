package com.brivodor.vmworld.event.dbmodel;

/**
 * Holds one row of a joined raw query over activity and QR code data.
 */
public class QRWithMyActivityModel {

    public String
            uid,
            activity_descr,
            activity_id,
            client_id,
            user_uid,
            type,
            qr_uid,
            code;

    public int points;

    /**
     * result needs at least 10 entries in this fixed column order: my_activity's eight columns
     * (entry 7, updated_at, is not kept), then qr_codes' two. Entry 6 must be integer text,
     * otherwise parseInt throws.
     */
    QRWithMyActivityModel(String[] result) {
        this.uid = result[0];
        this.activity_descr = result[1];
        this.activity_id = result[2];
        this.client_id = result[3];
        this.user_uid = result[4];
        this.type = result[5];
        this.points = Integer.parseInt(result[6]);
        this.qr_uid = result[8];
        this.code = result[9];
    }
}
