/*
 * Shows the settings menu: a custom action bar with a close button, and a list with a version
 * footer read from the package info. The menu content is loaded by SettingsMenuLoadTask, and
 * SettingsRefreshReceiver is registered for SETTINGS_MENU_CHANGED_BROADCAST_ACTION until
 * onDestroy. showLogoutAlert asks for confirmation in a dialog that can't be cancelled and hands
 * the answer to LogoutDialogListener or CancelDialogListener.
 */
package com.brivodor.vmworld.event.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SettingsMenuAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public class UISettingMenu extends com.actionbarsherlock.app.SherlockFragmentActivity {
    private View actionBarView;

    private TextView titleView;

    Context context;

    ListView menuList;

    private ImageView closeButton;

    private String versionName;

    private int versionCode;

    SettingsMenuAdapter settingsAdapter;

    /**
     * Messages posted to this handler are processed by SettingsMenuHandlerCallback on the thread
     * that created the activity.
     */
    Handler handler = new Handler(new SettingsMenuHandlerCallback(this));

    private BroadcastReceiver settingsReceiver = new SettingsRefreshReceiver(this);

    /**
     * Reads menu.context, so call it only after onCreate has set that field.
     */
    static void showLogoutAlert(UISettingMenu menu) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.context);
        builder.setTitle(menu.context.getResources().getString(R.string.logout_text));
        builder.setMessage(menu.context.getResources().getString(R.string.logout_alert_text)).setCancelable(false)
                .setPositiveButton("Yes", new LogoutDialogListener(menu)).setNegativeButton("No", new CancelDialogListener(menu));
        AlertDialog dialog = builder.create();
        dialog.show();
        // The font is applied after show(), once the dialog's message and button views exist to be
        // found.
        Typeface typeface = Typeface.createFromAsset(menu.context.getAssets(), "fonts/ProximaNova-Regular.otf");
        ((TextView) dialog.findViewById(android.R.id.message)).setTypeface(typeface);
        ((TextView) dialog.findViewById(android.R.id.button1)).setTypeface(typeface);
        ((TextView) dialog.findViewById(android.R.id.button2)).setTypeface(typeface);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // context must be set before the title text and the package lookup below, which both go
        // through it.
        context = this;

        overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,null);
        getSupportActionBar()
                .setCustomView(actionBarView);
        getSupportActionBar()
                .setDisplayShowCustomEnabled(true);

        menuList = (ListView) findViewById(R.id.setting_menu_list);

        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        closeButton = (ImageView) actionBarView.findViewById(R.id.bottomImageView);

        titleView.setText(context.getResources().getString(R.string
                .settings_text).toUpperCase());
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_selector));
        closeButton.setOnClickListener(new CloseClickListener(this));

        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));

        IntentFilter settingsRefreshReceiverFilter = new IntentFilter();
        settingsRefreshReceiverFilter.addAction("SETTINGS_MENU_CHANGED_BROADCAST_ACTION");
        registerReceiver(settingsReceiver, settingsRefreshReceiverFilter);

        // If the lookup fails, versionName stays null and versionCode stays 0, and the footer text
        // shows those values.
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (pInfo != null) {
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        }


        // The footer is built in code, with padding of 5dp at the sides and 8dp at top and bottom,
        // converted to pixels by dpToPx.
        TextView versionView = new TextView(context);
        versionView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        versionView.setText(" Version " + versionName + "  (" + versionCode + ")");
        versionView.setGravity(Gravity.CENTER_HORIZONTAL);
        versionView.setPadding(AppUtilities.dpToPx(context, 5), AppUtilities.dpToPx(context, 8), AppUtilities.dpToPx(context, 5), AppUtilities.dpToPx(context, 8));
        menuList.addFooterView(versionView);

        // The menu items load asynchronously, so the list may be empty apart from the footer until
        // the task finishes.
        new SettingsMenuLoadTask(this, this).execute();

        menuList.setOnItemClickListener(new SettingsItemClickListener(this));


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the exit animation and marks the splash state as paused; onResume clears it again.
        overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
        new AppUtilities();
        AppUtilities.handleSplashState(this,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtilities();
        AppUtilities.handleSplashState(this,false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters through context, which is this activity, matching the registration made in
        // onCreate.
        if(settingsReceiver!=null){
            context.unregisterReceiver(settingsReceiver);
        }
    }
}
