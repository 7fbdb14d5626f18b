/*
 * Turns the server's date strings into row labels. Each formatter first reads a full timestamp
 * and, when that fails, a bare date, then writes its own output pattern in the device's default
 * zone and locale.
 */
package com.brivodor.vmworld.event.viewholder;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class NewsViewHolder {
    public TextView titleView, dateView, timeView;

    public static String formatTodayLabel(String str) {
        // The plus is a literal, so the four digits after it are read as milliseconds, not as a
        // zone offset.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS");
        Date date = null;

        try {
            date = formatter.parse(str);
        } catch (ParseException e) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date2 = format.parse(str);
                // A date without a time gives just "Today", whatever day it names.
                return new SimpleDateFormat("'Today'").format(date2);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // A stamp at 14:05 gives "Today at 2:05 PM".
        return new SimpleDateFormat("'Today at' h:mm a").format(date);
    }

    public static String formatIsoDate(String isoDate) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS");
            Date date = null;

            try {
                date = formatter.parse(isoDate);
            } catch (ParseException e) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date2 = format.parse(isoDate);
                    return new SimpleDateFormat("yyyy-MM-dd").format(date2);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            // Input that neither pattern reads ends here as an empty string.
            return "";
        }
    }

    public static String formatLongDate(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS");
        Date date = null;

        try {
            date = formatter.parse(str);
        } catch (ParseException e) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date2 = format.parse(str);
                return new SimpleDateFormat("MMMM dd, yyyy").format(date2);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();

        }
        // A stamp at 14:05 ends in "at 2:05 PM"; the month name follows the device locale.
        return new SimpleDateFormat("MMMM dd, yyyy 'at' h:mm a").format(date);
    }
}
