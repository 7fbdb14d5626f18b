package com.brivodor.vmworld.event.twitter;

import android.content.Context;
import android.os.AsyncTask;

import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.sync.TwitterClientFactory;

import java.io.File;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;

/**
 * Runs one Twitter action as the signed-in user: a new tweet (statusText, optional mediaFile), a
 * reply to statusId, a retweet, a favorite or an unfavorite. The listener gets the resulting status,
 * or null when the action failed, with the list position and the action.
 */
public class TwitterActionTask extends AsyncTask<Void, Void, twitter4j.Status> {

	private final Context context;
	private final ActionType actionType;
	private final OnTweetSelectedListener listener;
	private final long statusId;
	private final int position;
	public String statusText;
	public File mediaFile;

	public TwitterActionTask(Context context, ActionType actionType, OnTweetSelectedListener listener, long statusId, int position) {
		this.context = context;
		this.actionType = actionType;
		this.listener = listener;
		this.statusId = statusId;
		this.position = position;
	}

	@Override
	protected twitter4j.Status doInBackground(Void... params) {
		try {
			Twitter twitter = TwitterClientFactory.createClient(context);
			switch (actionType) {
			case tweet:
				StatusUpdate update = new StatusUpdate(statusText);
				if (mediaFile != null) {
					update.setMedia(mediaFile);
				}
				return twitter.updateStatus(update);
			case reply:
				StatusUpdate reply = new StatusUpdate(statusText);
				reply.setInReplyToStatusId(statusId);
				return twitter.updateStatus(reply);
			case retweet:
				return twitter.retweetStatus(statusId);
			case favorite:
				return twitter.createFavorite(statusId);
			case unfavorite:
				return twitter.destroyFavorite(statusId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(twitter4j.Status status) {
		listener.onTweetSelected(status, position, actionType);
	}
}
