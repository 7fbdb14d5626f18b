/*
 * Holds a detail row's title, speaker and room views and its start and end date strings.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class DetailViewHolder {
    public TextView titleView, speakerView, roomView;
    public String startDate, endDate;
}
