/*
 * Activity base that routes lifecycle, content-view and key events through a
 * SlidingActivityHelper, so each subclass gets a sliding menu behind its main content. onCreate
 * creates the helper, the content setters register each view with it, and onPostCreate hands
 * control back to it. A subclass must therefore call setContentView and setBehindContentView after
 * super.onCreate and before onPostCreate runs. View lookups and the Back key both consult the
 * helper as well.
 */
package com.brivodor.vmworld.event.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

public class BaseActivity extends com.actionbarsherlock.app.SherlockFragmentActivity {
    /**
     * Created in onCreate; every other method dereferences it, so none may run before
     * super.onCreate.
     */
    SlidingActivityHelper slidingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingHelper = new SlidingActivityHelper(this);
        SlidingActivityHelper helper = slidingHelper;
        helper.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SlidingActivityHelper helper = slidingHelper;
        // This fails if setContentView or setBehindContentView was skipped.
        helper.onPostCreate(savedInstanceState);
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Fall back to the sliding menu's views
        return (v != null) ? v : slidingHelper.findViewById(id);
    }

    @Override
    public void setContentView(int id) {
        // Inflates with a null parent, so the view carries no layout params of its own; the
        // overload below supplies fill-parent params.
        setContentView(getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setContentView(View v) {
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        SlidingActivityHelper helper = slidingHelper;
        // Hands the same view and params to the helper after the platform has set them.
        helper.registerAboveContentView(v, params);
    }

    public void setBehindContentView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        SlidingActivityHelper helper = slidingHelper;
        helper.setBehindContentView(view, params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Back closes the open menu before the activity handles it
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingHelper.getSlidingMenu().isMenuShowing()) {
            slidingHelper.getSlidingMenu().showContent(true);
            b = true;
        }
        // When Back only closed the menu, the event is consumed and the activity never sees it.
        return (b) ? b : super.onKeyDown(keyCode, event);
    }
}
