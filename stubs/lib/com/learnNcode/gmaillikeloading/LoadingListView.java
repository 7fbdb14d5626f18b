/*
 * Stand-in for the Gmail-like loading list (com.learnNcode.gmaillikeloading.LoadingListView),
 * which no Maven repository serves. Own code written from the app's calls: a ListView under a
 * thin progress bar. A refresh (startRefresh, or pulling down at the top of the list) shows the
 * bar and asks the RefreshListener to load; onRefreshComplete hides it again.
 */
package com.learnNcode.gmaillikeloading;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class LoadingListView extends LinearLayout {
    private final ProgressBar progressBar;
    private final ListView listView;
    private RefreshListener refreshListener;
    private ActionBarListener actionBarListener;
    private boolean refreshing;
    private float pullStartY = -1;

    public LoadingListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (4 * getResources().getDisplayMetrics().density)));
        listView = new ListView(context);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setRefreshListner(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** The owner of the screen the list sits in. */
    public void setActionBar(ActionBarListener actionBarListener) {
        this.actionBarListener = actionBarListener;
    }

    public ListView getListView() {
        return listView;
    }

    public void startRefresh() {
        refreshing = true;
        progressBar.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.loadTweets();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        progressBar.setVisibility(GONE);
    }

    /** A pull down by a fifth of the height, begun with the list at its top, starts a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean atTop = listView.getFirstVisiblePosition() == 0
                        && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0);
                pullStartY = atTop ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY >= 0 && !refreshing && event.getY() - pullStartY > getHeight() / 5) {
                    pullStartY = -1;
                    startRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
