package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivodor.vmworld.event.dbmodel.SettingsMenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * Views of one settings row: the section header, the item name and, for the push notification
 * row, a toggle that switches the device's push installation on or off.
 */
public final class SettingsRowHolder implements View.OnClickListener {
    public RelativeLayout background;
    public TextView sectionView;
    public TextView itemsTextView;
    public ToggleButton pushNotification;
    Context context;

    /**
     * previousSectionName is the section name of the row above; null marks the first row.
     */
    public void bindSettingsItem(Context context, String previousSectionName, SettingsMenuSectionsItemsModel item) {
        this.context = context;
        itemsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        itemsTextView.setText(item.menuName);
        if (item.isRowSelected) {
            background.setBackgroundResource(R.drawable.gradiant_menu);
        } else {
            background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // A header shows above the first row of each section.
        String sectionName = item.section_name;
        if (TextUtils.isEmpty(sectionName) || sectionName.equalsIgnoreCase(previousSectionName)) {
            sectionView.setVisibility(View.GONE);
        } else {
            sectionView.setVisibility(View.VISIBLE);
            sectionView.setText(sectionName);
        }

        if (item.link != null && item.link.toLowerCase().contains("push")) {
            pushNotification.setVisibility(View.VISIBLE);
            pushNotification.setChecked(AppPreferences.isPushNotificationEnabled(context));
            pushNotification.setOnClickListener(this);
        } else {
            pushNotification.setVisibility(View.GONE);
            pushNotification.setOnClickListener(null);
        }
    }

    /**
     * The toggle already holds its new state. The installation's "disable" flag is its opposite;
     * SyncCallback stores the preference once the update succeeds. Offline, or without a saved
     * installation, the toggle goes back.
     */
    @Override
    public void onClick(View view) {
        boolean disable = !pushNotification.isChecked();
        com.vellator.built.InstallationModel installation = com.vellator.built.InstallationModel.getSavedInstallation();
        if (!AppUtilities.isNetworkAvailable(context) || installation == null) {
            pushNotification.setChecked(disable);
            return;
        }
        installation.set("disable", Boolean.valueOf(disable));
        installation.update(com.google.android.gcm.GCMRegistrar.getRegistrationId(context), new SyncCallback(this, disable));
    }
}
