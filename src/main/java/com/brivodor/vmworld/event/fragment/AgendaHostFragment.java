/*
 * Hosts the agenda screen: onCreateView starts a LoadingTimer with this fragment and inflates
 * view_agenda, and showAgenda puts an AgendaDayFragment into that layout's container through the
 * child fragment manager.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.vmworld.event.pex.R;

public final class AgendaHostFragment extends Fragment {
    // Adds the agenda content fragment to the container, ignoring failures
    static void showAgenda(AgendaHostFragment fragment) {
        try {
            AgendaDayFragment content = new AgendaDayFragment();
            // Each call adds a new AgendaDayFragment tagged "demo"; an exception such as a commit
            // after state was saved is dropped.
            fragment.getChildFragmentManager().beginTransaction().add(R.id.agendaFragmentContainer, content, "demo").show(content).commit();
        } catch (Exception e) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new LoadingTimer(this).start();
        return inflater.inflate(R.layout.view_agenda, container, false);
    }
}
