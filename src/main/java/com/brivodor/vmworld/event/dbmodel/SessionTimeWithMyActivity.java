/*
 * Holds one row of a query result as plain public fields, filled from parallel arrays of column
 * names and their text values. The constructor walks the column names, matches each against a
 * fixed set of names, and copies the value at the same index into the matching field. Columns it
 * does not recognise are ignored. A field whose column is absent keeps its default: null for
 * strings and 0 for ints.
 */
package com.brivodor.vmworld.event.dbmodel;

public class SessionTimeWithMyActivity {
    /**
     * Each string field receives the raw text of the column with the same name, with no conversion
     * or trimming.
     */
    public String _id, cannot_view_or_schedule, capacity, end_date_in_format, tracks, start_time, start_date_in_format, length, parent_abbreviation, parent_id, private_view_private_schedule,
            public_view_private_schedule, registered, room, seperated_speakers, session_abstracts, session_audience, session_market_segment, session_product_and_topic, session_published, session_skill_level, session_start_date,
            session_start_day, session_start_month, session_status, session_sub_tracks, session_technical_level, session_title, session_type, start_date, track_color,activity_id, uid, type, activity_descr;
    /**
     * These ints are parsed from their column text with Integer.parseInt, so their columns must
     * hold plain decimal integers.
     */
    public int isPopularSession, isMySession, isMyInterest, points;
    public String parent_session_id, user_uid, updated_at, client_id;

    /**
     * columnNames[j] pairs with extrValues[j], so extrValues must be at least as long as
     * columnNames. A shorter array throws inside the loop and is caught below. If a name repeats,
     * the later value wins because each match overwrites the field.
     */
    SessionTimeWithMyActivity(String[] columnNames, String[] extrValues) {

        try {
            // Matching uses equals, so it is exact and case-sensitive: a column named "Room" would
            // not fill room.
            for (int j = 0; j < columnNames.length; j++) {
                if (columnNames[j].equals("_id")) {
                    _id = extrValues[j];
                } else if (columnNames[j].equals("cannot_view_or_schedule")) {
                    cannot_view_or_schedule = extrValues[j];
                } else if (columnNames[j].equals("capacity")) {
                    capacity = extrValues[j];
                } else if (columnNames[j].equals("end_date_in_format")) {
                    end_date_in_format = extrValues[j];
                } else if (columnNames[j].equals("tracks")) {
                    tracks = extrValues[j];
                } else if (columnNames[j].equals("start_time")) {
                    start_time = extrValues[j];
                } else if (columnNames[j].equals("start_date_in_format")) {
                    start_date_in_format = extrValues[j];
                } else if (columnNames[j].equals("length")) {
                    length = extrValues[j];
                } else if (columnNames[j].equals("parent_abbreviation")) {
                    parent_abbreviation = extrValues[j];
                } else if (columnNames[j].equals("parent_id")) {
                    parent_id = extrValues[j];
                } else if (columnNames[j].equals("private_view_private_schedule")) {
                    private_view_private_schedule = extrValues[j];
                } else if (columnNames[j].equals("public_view_private_schedule")) {
                    public_view_private_schedule = extrValues[j];
                } else if (columnNames[j].equals("registered")) {
                    registered = extrValues[j];
                } else if (columnNames[j].equals("room")) {
                    room = extrValues[j];
                } else if (columnNames[j].equals("seperated_speakers")) {
                    seperated_speakers = extrValues[j];
                } else if (columnNames[j].equals("session_abstracts")) {
                    session_abstracts = extrValues[j];
                } else if (columnNames[j].equals("session_audience")) {
                    session_audience = extrValues[j];
                } else if (columnNames[j].equals("session_market_segment")) {
                    session_market_segment = extrValues[j];
                } else if (columnNames[j].equals("session_product_and_topic")) {
                    session_product_and_topic = extrValues[j];
                } else if (columnNames[j].equals("session_published")) {
                    session_published = extrValues[j];
                } else if (columnNames[j].equals("session_skill_level")) {
                    session_skill_level = extrValues[j];
                } else if (columnNames[j].equals("session_start_date")) {
                    session_start_date = extrValues[j];
                } else if (columnNames[j].equals("session_start_day")) {
                    session_start_day = extrValues[j];
                } else if (columnNames[j].equals("session_start_month")) {
                    session_start_month = extrValues[j];
                } else if (columnNames[j].equals("session_status")) {
                    session_status = extrValues[j];
                } else if (columnNames[j].equals("session_sub_tracks")) {
                    session_sub_tracks = extrValues[j];
                } else if (columnNames[j].equals("session_technical_level")) {
                    session_technical_level = extrValues[j];
                } else if (columnNames[j].equals("session_title")) {
                    session_title = extrValues[j];
                } else if (columnNames[j].equals("session_type")) {
                    session_type = extrValues[j];
                } else if (columnNames[j].equals("start_date")) {
                    start_date = extrValues[j];
                } else if (columnNames[j].equals("isPopularSession")) {
                    // Integer.parseInt throws NumberFormatException on null, empty or non-integer
                    // text such as "1.0". That jumps to the catch, so every column after this one
                    // stays unset.
                    isPopularSession = Integer.parseInt(extrValues[j]);
                } else if (columnNames[j].equals("isMySession")) {
                    isMySession = Integer.parseInt(extrValues[j]);
                } else if (columnNames[j].equals("isMyInterest")) {
                    isMyInterest = Integer.parseInt(extrValues[j]);
                } else if (columnNames[j].equals("track_color")) {
                    track_color = extrValues[j];
                } else if (columnNames[j].equals("uid")) {
                    uid = extrValues[j];
                } else if (columnNames[j].equals("type")) {
                    type = extrValues[j];
                } else if (columnNames[j].equals("activity_descr")) {
                    activity_descr = extrValues[j];
                } else if (columnNames[j].equals("activity_id")) {
                    activity_id = extrValues[j];
                } else if (columnNames[j].equals("user_uid")) {
                    user_uid = extrValues[j];
                } else if (columnNames[j].equals("client_id")) {
                    client_id = extrValues[j];
                } else if (columnNames[j].equals("points")) {
                    points = Integer.parseInt(extrValues[j]);
                } else if (columnNames[j].equals("updated_at")) {
                    updated_at = extrValues[j];
                }
            }
        } catch (Exception e) {
            // One try wraps the whole loop, so the first failure abandons all remaining columns.
            // The object is still created, only partly filled.
            e.printStackTrace();
        }
    }
}
