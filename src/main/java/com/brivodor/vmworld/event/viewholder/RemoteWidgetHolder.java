/*
 * Holds a RemoteViews, the session it shows and a context. The constructor fetches the shared
 * QueryOrm instance and builds an AppUtilities from the same context.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.widget.RemoteViews;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public final class RemoteWidgetHolder {

    private final AppUtilities sessionView;
    public SessionTimeModel session;
    public RemoteViews remoteViews;
    public Context context;
    private QueryOrm queryOrm;

    public RemoteWidgetHolder(Context context) {
        this.context = context;
        queryOrm = QueryOrm.getInstance(context);
        sessionView = new AppUtilities(context);
    }


}
