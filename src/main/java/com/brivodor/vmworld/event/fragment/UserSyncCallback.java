/*
 * Handles the profile fetch that MyActivityUpdateCallback starts after a cloud error. On success
 * it saves the session, makes the DataLink the current user and stores its application_user JSON.
 * onAlways then fetches the user's my_activity rows into MyActivityFetchCallback.
 */
package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.utilities.AppPreferences;

import org.json.JSONObject;

final class UserSyncCallback extends com.vellator.built.SimpleCallback
{

	UserSyncCallback(MyActivityTabFragment fragment, com.vellator.built.DataLink dataLink)
	{
		super();
		this.fragment = fragment;
		request = dataLink;
	}

	@Override
	public final void onSuccess()
	{
		try
		{
			// A failure here is only logged, and the JSON step below still runs.
			request.saveSession();
			com.vellator.built.DataLink.setCurrentUser(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			JSONObject object = new JSONObject(request.getUserJson().toString());
			// A missing or null application_user skips storing the user.
			if (!object.isNull("application_user"))
			{
				JSONObject user = object.optJSONObject("application_user");
				// fragment.parser is the ModelParser created in MyActivityTabFragment's
				// onCreateView.
				fragment.parser.createUser(user, true, "abc");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(com.vellator.built.RequestFailure error)
	{
	}

	@Override
	public final void onAlways()
	{
		try
		{
			// This is the same query MyActivityUpdateCallback issues on success, so both paths end
			// in a table rebuild.
			com.vellator.built.QueryResponseTarget query = new com.vellator.built.QueryResponseTarget("my_activity");
			query.where("user_uid", (Object) AppPreferences.getLoggedInUserUID(fragment.context));
			query.where("client_id", (Object) AppPreferences.getLoggedInUserExternalApiIdentifier(fragment.context));
			query.fetch(new MyActivityFetchCallback(fragment));
		}
		catch (Exception e) { }
	}

	final MyActivityTabFragment fragment;
	final com.vellator.built.DataLink request;
}
