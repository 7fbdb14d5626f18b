/*
 * Lists the app's screen kinds, each paired with a numeric code.
 */
package com.brivodor.vmworld.event.utilities;

/**
 * The codes run 1 to 16 in declaration order, so each fragmentCode equals ordinal() + 1 as
 * declared.
 */
public enum FragmentType {
    EXPLORE_FRAGMENT(1),
    NEWS_SOCIAL(2),
    AGENDA_FRAGMENT(3), 
    SESSIONS_FRAGMENT(4),
    SPONSORS_FRAGMENT(5),
    HANDSON_FRAGMENT(6),
    MOSCONE_CENTER_FRAGMENT(7), 
    SANFRANCISCO_FRAGMENT(8), 
    WEBVIEW_FRAGMENT(9), 
    MYSURVEY_FRAGMENT(10), 
    MYNOTES_FRAGMENT(11),
    MY_SCHEDULE_FRAGMENT(12),
    NEWS_FRAGMENT(13),
    SOCIAL_FRAGMENT(14),
    MYACTIVITY_FRAGMENT(15),
    OTHERS_FRAGMENT(16);
    
    /**
     * Public and not final, so any caller can reassign it.
     */
    public int fragmentCode;
    
    private FragmentType(int fragCode) {
        this.fragmentCode = fragCode;
    }

    public boolean isSessionsFragment() {
        return this == SESSIONS_FRAGMENT;
    }
}
