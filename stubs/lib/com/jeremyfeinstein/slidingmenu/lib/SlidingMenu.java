/*
 * Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), which no Maven
 * repository serves. Own code written from the app's calls: a FrameLayout that keeps the menu
 * views behind and the content above; showing a menu moves the content aside (translation),
 * leaving the behind offset of it in view. A tap on that strip, or a swipe from the edge, slides
 * the content back or the menu open.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the menu frames behind a content frame and opens a menu by setting the content's
 * translationX to the width less the behind offset; show() sets state, visibility and animation,
 * and the touch handlers reach it through showMenu, showSecondaryMenu and showContent.
 */
public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int LEFT = 0;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;

    private static final int CONTENT = 0;
    private static final int MENU = 1;
    private static final int SECONDARY = 2;
    private static final long DURATION = 250;

    private final FrameLayout menuFrame;
    private final FrameLayout secondaryFrame;
    private final FrameLayout contentFrame;
    private View secondaryMenu;
    private int mode = LEFT;
    private int touchMode = TOUCHMODE_MARGIN;
    private int behindOffset;
    private boolean fadeEnabled;
    private float fadeDegree;
    private float behindScrollScale;
    private int state = CONTENT;
    private float downX = -1;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        secondaryFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondaryFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(View.INVISIBLE);
        secondaryFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Moves the activity's window content (SLIDING_WINDOW, action bar included) or its content
     * view (SLIDING_CONTENT) above the menus and puts this view in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // Any slideStyle other than SLIDING_WINDOW is taken as SLIDING_CONTENT, and an already
        // attached menu is not checked; the library throws IllegalStateException in both cases.
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View above = parent.getChildAt(0);
        parent.removeView(above);
        if (above.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
            above.setBackgroundResource(a.getResourceId(0, 0));
            a.recycle();
        }
        contentFrame.addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        menuFrame.removeAllViews();
        menuFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenu = LayoutInflater.from(getContext()).inflate(layoutId, secondaryFrame, false);
        secondaryFrame.removeAllViews();
        secondaryFrame.addView(secondaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getSecondaryMenu() {
        return secondaryMenu;
    }

    public void setMode(int mode) {
        // Any value is stored here, while the library throws on a mode other than LEFT, RIGHT or
        // LEFT_RIGHT.
        this.mode = mode;
        if (mode == LEFT && state == SECONDARY) {
            show(CONTENT, false);
        }
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    /** The width of content left in view while a menu shows; each menu spans the rest. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) menuFrame.getLayoutParams()).rightMargin = behindOffset;
        ((LayoutParams) secondaryFrame.getLayoutParams()).leftMargin = behindOffset;
        requestLayout();
        show(state, false);
    }

    public boolean isMenuShowing() {
        return state != CONTENT;
    }

    public boolean isSecondaryMenuShowing() {
        return state == SECONDARY;
    }

    public void showMenu(boolean animate) {
        show(MENU, animate);
    }

    public void showSecondaryMenu(boolean animate) {
        if (mode == LEFT_RIGHT) {
            show(SECONDARY, animate);
        }
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        show(CONTENT, animate);
    }

    private void show(int newState, boolean animate) {
        state = newState;
        final View behind = newState == SECONDARY ? secondaryFrame : menuFrame;
        float shift = Math.max(getWidth() - behindOffset, 0);
        float target = newState == MENU ? shift : newState == SECONDARY ? -shift : 0;
        contentFrame.animate().cancel();
        behind.animate().cancel();
        if (newState != CONTENT) {
            (newState == SECONDARY ? menuFrame : secondaryFrame).setVisibility(View.INVISIBLE);
            behind.setVisibility(View.VISIBLE);
        }
        if (!animate || getWidth() == 0) {
            contentFrame.setTranslationX(target);
            behind.setTranslationX(0);
            behind.setAlpha(1);
            if (newState == CONTENT) {
                menuFrame.setVisibility(View.INVISIBLE);
                secondaryFrame.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // The menu comes in from behind, moved by the scroll scale and faded by the fade degree.
        float behindStart = (newState == SECONDARY ? 1 : -1) * behindScrollScale * shift;
        float alphaStart = fadeEnabled ? 1 - fadeDegree : 1;
        if (newState != CONTENT) {
            behind.setTranslationX(behindStart);
            behind.setAlpha(alphaStart);
            behind.animate().translationX(0).alpha(1).setDuration(DURATION);
        } else {
            final View open = menuFrame.getVisibility() == View.VISIBLE ? menuFrame : secondaryFrame;
            open.animate().translationX(open == secondaryFrame ? -behindStart : behindStart).alpha(alphaStart)
                    .setDuration(DURATION).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (state == CONTENT) {
                                open.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
        }
        contentFrame.animate().translationX(target).setDuration(DURATION);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        show(state, false);
    }

    /** Takes a tap on the content strip of an open menu, and a swipe that starts at an edge. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        int margin = (int) (48 * getResources().getDisplayMetrics().density);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean onContent = state != CONTENT && x >= contentFrame.getTranslationX()
                        && x < contentFrame.getTranslationX() + getWidth();
                // Any touch mode other than TOUCHMODE_MARGIN lets a swipe start anywhere, so the
                // library's TOUCHMODE_NONE would not block it here.
                boolean atEdge = state == CONTENT && (touchMode != TOUCHMODE_MARGIN || x < margin || x > getWidth() - margin);
                downX = onContent || atEdge ? x : -1;
                return onContent;
            case MotionEvent.ACTION_MOVE:
                return swipe(x);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            swipe(event.getX());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && state != CONTENT && downX >= 0) {
            showContent(true);
            downX = -1;
        }
        return true;
    }

    /** Opens the menu on the side the swipe started from, once it has moved past the touch slop. */
    private boolean swipe(float x) {
        // Past the touch slop the menu opens fully by animation, whereas the library moves the
        // content with the finger during the drag.
        if (downX < 0 || state != CONTENT
                || Math.abs(x - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return false;
        }
        if (x > downX && downX < getWidth() / 2) {
            showMenu(true);
        } else if (x < downX && downX > getWidth() / 2) {
            showSecondaryMenu(true);
        }
        downX = -1;
        return true;
    }
}
