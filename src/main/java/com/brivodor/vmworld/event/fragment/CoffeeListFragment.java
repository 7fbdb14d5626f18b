/*
 * A list screen that shows coffee items: once its activity is created it starts a CoffeeLoadTask,
 * whose result arrives as a message on the handler field. CoffeeMessageHandler then builds the
 * adapter and attaches itemClickListener. context and listView are set in lifecycle callbacks and
 * read by those helper classes.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;

public class CoffeeListFragment extends ListFragment {
    Context context;
    ListView listView;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.view_list, container, false);

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView = getListView();
        // context comes from onAttach, which runs before onActivityCreated, so it is set before
        // the task uses it.
        new CoffeeLoadTask(this, context).execute();
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }
    AdapterView.OnItemClickListener itemClickListener =new CoffeeItemClickListener(this);

    /**
     * A Handler built without a looper here binds to the main thread's looper, because fragment
     * fields are initialised on that thread.
     */
    Handler handler = new Handler(new CoffeeMessageHandler(this));
}
