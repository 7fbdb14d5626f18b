/*
 * Shows a list of track names, one per row inflated from row_tracks_session, with the name bound
 * through a NameValueViewHolder kept in the row's tag.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.NameValueViewHolder;

import java.util.List;

public final class TrackListAdapter extends ArrayAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<String> tracks;

    public TrackListAdapter(Context context, List<String> tracks) {
        super(context, 0, tracks);
        this.context = context;
        this.tracks = tracks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // There is no null check here, so the tracks list must be non-null.
        return tracks.size();
    }

    @Override
    public final Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public final int getPosition(Object item) {
        // Items must be Strings, because the cast fails for anything else; the search itself is
        // ArrayAdapter's own, over the list given to super.
        return super.getPosition((String) item);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NameValueViewHolder holder;

        String track = this.tracks.get(position);
        // The font is applied only when a row is first inflated, but the text is set on every
        // call, so recycled rows show the current track.
        if (convertView == null) {
            convertView = this.inflater.inflate(
                    R.layout.row_tracks_session, null);
            holder = new NameValueViewHolder();

            holder.nameView = (TextView) convertView
                            .findViewById(R.id.row_tracks_name_tv);
            holder.nameView.setTypeface(
                    Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            convertView.setTag(holder);
        } else {
            holder = (NameValueViewHolder) convertView.getTag();
        }

        holder.nameView.setText(track);

        return convertView;
    }
}
