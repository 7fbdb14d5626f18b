/*
 * Handles the updateMyActivity cloud call. On success it stores the returned user and fetches the
 * user's my_activity rows. On error it fetches the profile instead, and UserSyncCallback then runs
 * the same fetch from its onAlways.
 */
package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import org.json.JSONObject;

final class MyActivityUpdateCallback extends com.vellator.built.CloudCallListener
{

	MyActivityUpdateCallback(MyActivityTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object object)
	{
		ModelParser parser = new ModelParser(fragment.context);
		try
		{
			// The result is read as a JSON object from its string form. A parse failure is only
			// logged, and the fetch below still runs.
			parser.createUser(new JSONObject(object.toString()), true, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			com.vellator.built.QueryResponseTarget query = new com.vellator.built.QueryResponseTarget("my_activity");
			query.where("user_uid", (Object) AppPreferences.getLoggedInUserUID(fragment.context));
			query.where("client_id", (Object) AppPreferences.getLoggedInUserExternalApiIdentifier(fragment.context));
			// The fetched rows replace the local table in MyActivityFetchCallback.
			query.fetch(new MyActivityFetchCallback(fragment));
		}
		catch (Exception e) { }
	}

	@Override
	public final void onError(com.vellator.built.RequestFailure requestfailure)
	{
		com.vellator.built.DataLink request = new com.vellator.built.DataLink();
		request.fetchProfile(new UserSyncCallback(fragment, request));
	}

	@Override
	public final void onAlways()
	{
	}

	final MyActivityTabFragment fragment;
}
