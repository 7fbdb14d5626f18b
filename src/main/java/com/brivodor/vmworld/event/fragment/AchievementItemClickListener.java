/*
 * Opens the achievement detail screen when a row of the achievements list is tapped. The tapped
 * item's _id is passed as the "id" extra, and the fragment supplies both the launch context and
 * the startActivity call.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UIAchievementDetail;
import com.brivodor.vmworld.event.dbmodel.AchievementsModel;

final class AchievementItemClickListener implements AdapterView.OnItemClickListener {
    final MyAchievementsFragment fragment;

    AchievementItemClickListener(MyAchievementsFragment myachievementsfragment) {
        super();
        fragment = myachievementsfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        AchievementsModel achievementsmodel = (AchievementsModel) adapterview.getAdapter().getItem(i);
        // A null item from the adapter launches nothing.
        if (achievementsmodel != null) {
            Intent intent = new Intent(fragment.context, UIAchievementDetail.class);
            intent.putExtra("id", achievementsmodel._id);
            fragment.startActivity(intent);
        }
    }
}
