/*
 * Applies the coffee query result on the main thread for messages whose what is 1, ignoring all
 * others.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.FoodAndDrinkAdapter;

import java.util.List;

final class CoffeeMessageHandler implements Handler.Callback {
    final CoffeeListFragment fragment;

    CoffeeMessageHandler(CoffeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            // The adapter needs an activity, so it is skipped once the fragment is detached; the
            // click listener is still attached.
            if (fragment.getActivity() != null) {
                FoodAndDrinkAdapter adapter = new FoodAndDrinkAdapter(fragment.getActivity(), (List) message.obj);
                fragment.listView.setAdapter(adapter);
            }
            fragment.listView.setOnItemClickListener(fragment.itemClickListener);
        }
        // Returning false lets Handler fall through to its own empty handleMessage.
        return false;
    }
}
