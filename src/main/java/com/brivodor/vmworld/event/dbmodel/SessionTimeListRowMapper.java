package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * <p/>
 * SessionTimeListRowMapper is used to convert the row of a database table in to SessionTimeModel
 * object.
 * <p/>
 */
class SessionTimeListRowMapper implements RawRowMapper<SessionTimeModel> {

    //Defines the reference of query orm class from where SessionTimeListRowMapper class is
    // instantiated
    private final QueryOrm queryOrm;

    //Constructor
    SessionTimeListRowMapper(QueryOrm queryOrm) {
        //Create reference of query orm class
        this.queryOrm = queryOrm;
    }

    //Overrides method for converting the row of a database table in to SessionTimeModel object
    @Override
    public SessionTimeModel mapRow(String[] strings, String[] strings1) {
        //Return model object built from the row
        return new SessionTimeModel(strings, strings1, true);
    }
}
