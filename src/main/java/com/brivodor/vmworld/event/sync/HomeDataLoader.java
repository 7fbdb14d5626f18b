/*
 * Starts four requests for the signed-in user's home data as soon as it is constructed and keeps
 * their count in counter. The activity and notes queries go through QueryResponseTarget.fetch, and
 * the schedule and interests through cloud function calls. Each request has its own callback
 * object that holds this loader. Once onRequestFinished has been called for the last pending
 * request, BroadcastRunnable is posted on handler two seconds later.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.CloudFunctionCaller;
import com.vellator.built.QueryResponseTarget;

import java.util.HashMap;

/**
 * Starts the home-screen requests when constructed, and runs BroadcastRunnable once the count
 * of pending requests runs out.
 */
public final class HomeDataLoader {
	int counter;
	Context context;
	ModelParser dbUpdate;
	QueryOrm db;
	Handler handler;

	// Counts down the pending requests; once the last one has finished,
	// the follow-up work is posted after a short delay.
	static void onRequestFinished(HomeDataLoader loader) {
		// Traced from 4: successive calls take counter to 3, 2 and 1. The fourth call sees 1,
		// resets counter to 0 and posts the runnable.
		if (loader.counter == 1) {
			loader.counter = 0;
			loader.handler.postDelayed(new BroadcastRunnable(loader), 2000L);
		} else {
			loader.counter--;
		}
	}

	public HomeDataLoader(Context ctx) {
		// One count per request started below, so this number must change if a request is added or
		// removed.
		counter = 4;
		// Handler(Callback) binds to the constructing thread's Looper. Construction therefore
		// needs a thread that has a Looper, and the delayed runnable later runs on that same
		// thread.
		handler = new Handler(new NoopHandlerCallback(this));
		context = ctx;
		dbUpdate = new ModelParser(context);
		db = QueryOrm.getInstance(context);

		SharedPreferences.Editor ed = context.getSharedPreferences(
				"BRIVODOR_VMWORLD_APP_PREF", 0).edit();
		// commit writes this flag synchronously, before any request is sent.
		ed.putBoolean("newSurveyTableCreated", true).commit();

		try {
			QueryResponseTarget target = new QueryResponseTarget("my_activity");
			// Both filters come from the stored login identifiers, which limits the activity query
			// to the current user and client.
			target.where("user_uid",
					(Object) AppPreferences.getLoggedInUserUID(context));
			target.where(
					"client_id",
					(Object) AppPreferences
							.getLoggedInUserExternalApiIdentifier(context));

			target.fetch(new MyActivityBatchCallback(this));
		} catch (Exception ex) {
		}

		HashMap<String, Object> mapRequest = new HashMap<String, Object>();
		mapRequest.put("clientID", AppPreferences
				.getLoggedInUserExternalApiIdentifier(ctx));

		CloudFunctionCaller.callFunction("getMySchedule", mapRequest,
				new MyScheduleResponseHandler(this));
		mapRequest.clear();
		try {
			QueryResponseTarget target4 = new QueryResponseTarget("notes");
			// The notes query carries no filters.
			target4.fetch(new NotesBatchCallback(this));
		} catch (Exception qryEx) {
		}

		HashMap<String, Object> hashInterest = new HashMap<String, Object>();
		hashInterest.put("clientID", AppPreferences
				.getLoggedInUserExternalApiIdentifier(ctx));

		CloudFunctionCaller.callFunction("getMyInterests", hashInterest,
				new InterestsResponseHandler(this));
		hashInterest.clear();
	}
}
