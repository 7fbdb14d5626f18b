/*
 * Callback receiving a twitter4j Status with its list position and an ActionType.
 */
package com.brivodor.vmworld.event.callback;

import com.brivodor.vmworld.event.twitter.ActionType;

import twitter4j.Status;

public interface OnTweetSelectedListener {
	public void onTweetSelected(Status tweet, int position, ActionType action);
}
