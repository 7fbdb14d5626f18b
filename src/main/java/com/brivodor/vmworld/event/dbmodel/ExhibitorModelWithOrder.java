/*
 * Plain holder, not mapped to any table, for one row of twelve strings that carries exhibitor
 * columns alongside type, parent_config_ref and sponsors_order.
 */
package com.brivodor.vmworld.event.dbmodel;

public class ExhibitorModelWithOrder {
    public String _id;
    public String exhibitor_name;
    public String exhibitor_status;
    public String exhibitor_type;
    public String exhibitor_description;
    public String exhibitor_url;
    public String exhibitor_company_description;
    public String exhibitor_booth;
    public int isMyInterest;
    public String type;
    public String parent_config_ref;
    public String sponsors_order;

    /**
     * Positions are fixed, so values must hold at least twelve entries in exactly this order.
     * values[8] must parse as an int, or a NumberFormatException escapes the constructor.
     */
    public ExhibitorModelWithOrder(String[] values) {
       this._id=values[0];
        this.exhibitor_booth=values[1];
        this.exhibitor_company_description=values[2];
        this.exhibitor_description=values[3];
        this.exhibitor_name=values[4];
        this.exhibitor_status=values[5];
        this.exhibitor_type=values[6];
        this.exhibitor_url=values[7];
        this.isMyInterest=Integer.parseInt(values[8]);
        this.type=values[9];
        this.parent_config_ref=values[10];
        this.sponsors_order=values[11];

    }

}
