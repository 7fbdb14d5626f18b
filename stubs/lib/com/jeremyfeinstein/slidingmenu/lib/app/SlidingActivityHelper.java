/*
 * Stand-in for SlidingMenu's activity helper (com.jeremyfeinstein.slidingmenu.lib.app
 * .SlidingActivityHelper), which no Maven repository serves. Own code written from the app's
 * calls: it makes the activity's SlidingMenu, records the content and behind views, and attaches
 * the menu to the activity once onCreate is done.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View viewAbove;
    private View viewBehind;
    private boolean onPostCreateCalled;
    private boolean enableSlide;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    /**
     * Attaches the menu (sliding the whole window when the action bar slides too, else only the
     * content view) and, once the current message is done, restores the saved open state.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        if (viewBehind == null || viewAbove == null) {
            throw new IllegalStateException("Both setBehindContentView must be called in onCreate in addition to setContentView.");
        }
        onPostCreateCalled = true;
        slidingMenu.attachToActivity(activity, enableSlide ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
        final boolean open = savedInstanceState != null && savedInstanceState.getBoolean("SlidingActivityHelper.open");
        final boolean secondary = savedInstanceState != null && savedInstanceState.getBoolean("SlidingActivityHelper.secondary");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!open) {
                    slidingMenu.showContent(false);
                } else if (secondary) {
                    slidingMenu.showSecondaryMenu(false);
                } else {
                    slidingMenu.showMenu(false);
                }
            }
        });
    }

    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
        if (onPostCreateCalled) {
            throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
        }
        enableSlide = slidingActionBarEnabled;
    }

    public View findViewById(int id) {
        return slidingMenu != null ? slidingMenu.findViewById(id) : null;
    }

    public void registerAboveContentView(View view, ViewGroup.LayoutParams params) {
        viewAbove = view;
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
        viewBehind = view;
        slidingMenu.setMenu(viewBehind);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }
}
