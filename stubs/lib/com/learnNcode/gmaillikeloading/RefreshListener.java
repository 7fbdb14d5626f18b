/*
 * Stand-in for the Gmail-like loading list's refresh callback
 * (com.learnNcode.gmaillikeloading.RefreshListener), which no Maven repository serves: what
 * LoadingListView calls when a refresh starts.
 */
package com.learnNcode.gmaillikeloading;

public interface RefreshListener {
    void loadTweets();
}
