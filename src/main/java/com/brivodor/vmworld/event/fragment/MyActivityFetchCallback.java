/*
 * Rebuilds the local my-activity table from a fetched query response: old rows are deleted and the
 * response items are parsed into new rows. Preferences then record that the table exists and when
 * it was refreshed, and a broadcast tells listeners such as QrCodeFragment to reload.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class MyActivityFetchCallback extends com.vellator.built.ResultCallback2
{

	MyActivityFetchCallback(MyActivityTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onResult(com.vellator.built.BaseResponse baseResponse)
	{
		try
		{
			QueryOrm queryOrm = QueryOrm.getInstance(fragment.context);
			// Failures while deleting are ignored, so parsing still runs on top of whatever rows
			// remain.
			queryOrm.deleteMyActivity();
		}
		catch (Exception e) { }
		ModelParser parser = new ModelParser(fragment.context);
		parser.createMyActivityTableBatchTasks(baseResponse.getItems());
		AppPreferences.setMyActivityTimeDelta(fragment.context, AppPreferences.getMyActivityTimeDelta(fragment.context));
		AppPreferences.setMyActivityTableCreated(fragment.context, true);
		// These are cleared only after createMyActivityTableBatchTasks has been given getItems().
		baseResponse.getItems().clear();
		baseResponse.getGroups().clear();
		baseResponse.getLinks().clear();
		// The time delta ends up holding the current UTC time once the table has been rebuilt.
		AppPreferences.setMyActivityTimeDelta(fragment.context, AppUtilities.getCurrentUtcTimestamp());
		// QrCodeFragment registers for this action and reloads its QR list when it arrives.
		Intent inte = new Intent("UPDATE_MY_ACTIVITY_LIST");
		fragment.context.sendBroadcast(inte);
	}

	@Override
	public final void onComplete()
	{
	}

	final MyActivityTabFragment fragment;
}
