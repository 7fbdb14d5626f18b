package com.brivodor.vmworld.event.utilities;

/**
 * The conference's days in week order, under the short names session_start_day holds.
 * QueryOrm.getIntForDays gives a day's ordinal, its sort position.
 */
public enum ConfigUtils {
    SUN, MON, TUE, WED, THU, FRI, SAT
}
