/*
 * Handles MainActivity's title messages by msg.what. Value 1 saves the title in the app's private
 * preferences and shows it upper-cased, 2 only shows it, 3 reloads the user's surveys, and any
 * other value is ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

final class MenuTitleHandler implements Handler.Callback {
    final MainActivity activity;

    public MenuTitleHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // msg.obj must be a String here and in case 2, or the cast throws ClassCastException.
            if (msg.obj != null) {
                final String firstMenuTitle = (String) msg.obj;
                if (firstMenuTitle != null) {
                    SharedPreferences preferences = activity.context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("firstMenuTitle", firstMenuTitle);
                    // commit() writes synchronously, so the title is stored before it is shown.
                    editor.commit();
                    activity.titleView.setText(firstMenuTitle.toUpperCase());
                }
            }
        } else if (msg.what == 2) {
            if (msg.obj != null) {
                final String firstMenuTitle = (String) msg.obj;
                activity.titleView.setText(firstMenuTitle.toUpperCase());
            }
        } else if (msg.what == 3) {
            MainActivity.loadUserSurvey(activity);
        }
        // Returning false lets the Handler also run its own handleMessage for the same message.
        return false;
    }
}
