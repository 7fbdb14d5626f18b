package com.brivodor.vmworld.event.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Activity base that hosts a sliding menu. Subclasses must call both setContentView and
 * setBehindContentView in onCreate, or onPostCreate throws.
 */
public class BaseActivity extends com.actionbarsherlock.a.f {
    com.jeremyfeinstein.slidingmenu.lib.a.a_2 slidingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before setContentView or setBehindContentView,
        // because both use the helper created here.
        slidingHelper = new com.jeremyfeinstein.slidingmenu.lib.a.a_2(this);
        com.jeremyfeinstein.slidingmenu.lib.a.a_2 helper = slidingHelper;
        helper.b = (SlidingMenu) LayoutInflater.from(helper.a)
                .inflate(com.jeremyfeinstein.slidingmenu.lib.j.slidingmenumain, null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        com.jeremyfeinstein.slidingmenu.lib.a.a_2 helper = slidingHelper;
        // c is set by setContentView and d by setBehindContentView, so this fails if either call
        // was skipped.
        if (helper.d == null || helper.c == null) {
            throw new IllegalStateException("Both setBehindContentView must be called in onCreate in addition to setContentView.");
        }
        helper.f = true;
        helper.b.a(helper.a, helper.g ? 0 : 1);
        // With no saved state, both flags start false. Otherwise they are read back from the
        // bundle.
        boolean open = false;
        boolean secondary;
        if (savedInstanceState != null) {
            open = savedInstanceState.getBoolean("SlidingActivityHelper.open");
            secondary = savedInstanceState.getBoolean("SlidingActivityHelper.secondary");
        } else {
            secondary = false;
        }
        // Posted to the main looper, so it runs only after onPostCreate and the current message
        // have finished.
        new Handler().post(new com.jeremyfeinstein.slidingmenu.lib.a.b_2(helper, open, secondary));
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Fall back to the sliding menu's views
        return (v != null) ? v : (slidingHelper.b != null ? slidingHelper.b.findViewById(id) : null);
    }

    @Override
    public void setContentView(int id) {
        // Inflated with no parent, so the layout root's own params are dropped. The overload below
        // supplies FILL_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setContentView(View v) {
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        com.jeremyfeinstein.slidingmenu.lib.a.a_2 helper = slidingHelper;
        // While e is true, later content views are not recorded as c.
        if (!helper.e) {
            helper.c = v;
        }
    }

    public void setBehindContentView(View view) {
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        com.jeremyfeinstein.slidingmenu.lib.a.a_2 helper = slidingHelper;
        helper.d = view;
        helper.b.setMenu(helper.d);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Back closes the open menu before the activity handles it
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingHelper.b.b()) {
            slidingHelper.b.c(true);
            b = true;
        }
        return (b) ? b : super.onKeyDown(keyCode, event);
    }
}
