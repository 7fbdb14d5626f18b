package com.brivodor.vmworld.event.utilities;

/**
 * Days of the week under their short names ("Mon"), which session_start_day holds.
 */
public enum WeekDay {
    SUN("Sun"), MON("Mon"), TUE("Tue"), WED("Wed"), THU("Thu"), FRI("Fri"), SAT("Sat");

    private final String label;

    private WeekDay(String label) {
        this.label = label;
    }

    /** Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. */
    public static WeekDay fromCalendarDay(int calendarDay) {
        return values()[calendarDay - 1];
    }

    @Override
    public String toString() {
        return label;
    }
}
