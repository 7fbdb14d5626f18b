/*
 * Receives the loaded food list from the load task and shows it, ignoring any message whose what
 * is not 1.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.FoodAndDrinkAdapter;

import java.util.List;

final class FoodDrinkListHandlerCallback implements Handler.Callback {
    final FoodDrinkListFragment fragment;

    FoodDrinkListHandlerCallback(FoodDrinkListFragment fooddrinklistfragment) {
        super();
        fragment = fooddrinklistfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            // When the fragment is detached no adapter is built, but the click listener is still
            // set on the existing list view.
            if (fragment.getActivity() != null) {
                FoodAndDrinkAdapter foodanddrinkadapter = new FoodAndDrinkAdapter(fragment.getActivity(), (List)message.obj);
                fragment.listView.setAdapter(foodanddrinkadapter);
            }
            fragment.listView.setOnItemClickListener(fragment.itemClickListener);
        }
        return false;
    }
}
