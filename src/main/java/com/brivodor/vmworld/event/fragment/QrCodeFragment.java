/*
 * Shows the my-activity entries of type qr that match the logged-in user's claimed QR codes.
 * onCreateView sets up the header and list, loads once, and registers QrCodeReceiver for
 * UPDATE_MY_ACTIVITY_LIST. MyActivityFetchCallback sends that action after rebuilding the activity
 * table, so each rebuild reloads the list.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.MyActivityAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

public final class QrCodeFragment extends Fragment
{

	public QrCodeFragment()
	{
		receiver = new QrCodeReceiver(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_qr_code, container, false);
		context = getActivity();
		queryOrm = QueryOrm.getInstance(context);
		listView = (ListView)rootView.findViewById(R.id.qrListView);
		headerTextView = (TextView)rootView.findViewById(R.id.qrcode_header_text_view);
		headerTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		// The header text is a fixed English literal, not a string resource.
		headerTextView.setText("QR Codes Scanned");
		loadQrCodes();
		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATE_MY_ACTIVITY_LIST");
		// Paired with the unregister in onDestroy().
		context.registerReceiver(receiver, filter);
		return rootView;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		if (context != null && receiver != null)
			context.unregisterReceiver(receiver);
	}

	final void loadQrCodes()
	{
		// Only the first user row returned for the UID is used, and with no rows nothing is shown.
		List users = queryOrm.getUserData(AppPreferences.getLoggedInUserUID(context));
		if (users != null && users.size() > 0)
		{
			user = (UserModel)users.get(0);
			if (user.claimed_qr != null)
			{
				String qr = user.claimed_qr;
				// Wrap the claimed codes in parentheses for the lookup by type
				if (qr.contains("[") && qr.contains("]"))
				{
					// For example, "[a,b]" becomes "(a,b)".
					qr = qr.replace("[", "(").replace("]", ")");
				}
				else
				{
					// For example, "a" becomes "( a )", with spaces inside the parentheses.
					qr = "( " + qr + " )";
				}
				List myActivities = queryOrm.getMyActivityModelByType("qr", qr);
				// With no matches, the list keeps whatever adapter it already had.
				if (myActivities != null && myActivities.size() > 0)
				{
					MyActivityAdapter adapter = new MyActivityAdapter(getActivity(), myActivities);
					listView.setAdapter(adapter);
				}
			}
		}
	}

	private View rootView;
	private Context context;
	private ListView listView;
	private BroadcastReceiver receiver;
	private UserModel user;
	private QueryOrm queryOrm;
	private TextView headerTextView;
}
