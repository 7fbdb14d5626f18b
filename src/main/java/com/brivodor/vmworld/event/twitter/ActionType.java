package com.brivodor.vmworld.event.twitter;

/**
 * The Twitter actions the app performs and reports back through OnTweetSelectedListener.
 */
public enum ActionType {
	tweet, reply, retweet, favorite, unfavorite
}
