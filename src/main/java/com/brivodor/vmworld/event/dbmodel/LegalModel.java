/*
 * Holds one row of the legal table: a uid key plus a link and a title for each of six legal
 * documents. The JSON constructor reads six sub-objects, each giving an href and a title, in a
 * fixed order. The no-argument constructor lets ORMLite build rows when reading the table.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "legal")
public class LegalModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String policy_href;
    @DatabaseField
    public String policy_title;
    @DatabaseField
    public String tnc_href;
    @DatabaseField
    public String tnc_title;
    @DatabaseField
    public String license_agreement_href;

    @DatabaseField
    public String license_agreement_title;
    @DatabaseField
    public String open_source_license_android_href;

    @DatabaseField
    public String open_source_license_android_title;
    @DatabaseField
    public String trademark_copyright_href;
    @DatabaseField
    public String trademark_copyright_title;
    @DatabaseField
    public String gaming_rules_json_obj_href;
    @DatabaseField
    public String gaming_rules_json_obj_title;

    public LegalModel() {

    }

    public LegalModel(JSONObject legal) {
        // The whole parse shares one try, so the order of the groups matters. If a sub-object is
        // absent or not an object, optJSONObject returns null and the next optString throws
        // NullPointerException. That group and every group after it then stay null. For example,
        // with no tnc key, _id and the policy fields are set, while the tnc, license agreement,
        // open source, trademark and gaming rules fields all remain null.
        try {
            // optString yields an empty string when uid is missing, so the key is then empty
            // rather than null.
            _id = legal.optString("uid");

            JSONObject policy_obj = legal.optJSONObject("policy");
            policy_href = policy_obj.optString("href");
            policy_title = policy_obj.optString("title");

            JSONObject tnc_obj = legal.optJSONObject("tnc");
            tnc_href = tnc_obj.optString("href");
            tnc_title = tnc_obj.optString("title");

            JSONObject license_agreement_obj = legal.optJSONObject("license_agreement");
            license_agreement_href = license_agreement_obj.optString("href");
            license_agreement_title = license_agreement_obj.optString("title");

            JSONObject open_source_license_android_obj = legal.optJSONObject("open_source_license_android");
            open_source_license_android_href = open_source_license_android_obj.optString("href");
            open_source_license_android_title = open_source_license_android_obj.optString("title");

            JSONObject trademark_copyright_obj = legal.optJSONObject("trademark_copyright");
            trademark_copyright_href = trademark_copyright_obj.optString("href");
            trademark_copyright_title = trademark_copyright_obj.optString("title");

            JSONObject gaming_rules_obj = legal.optJSONObject("gaming_rules");
            gaming_rules_json_obj_href = gaming_rules_obj.optString("href");
            gaming_rules_json_obj_title = gaming_rules_obj.optString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
