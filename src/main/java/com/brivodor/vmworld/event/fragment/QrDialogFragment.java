/*
 * Shows a title-less QR dialog with OK and again buttons. OK reports onQrConfirmed to the host
 * activity, again dismisses the dialog, and detaching reports onQrDismissed. The host must
 * implement QrDialogListener for either callback to fire.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.Button;

import com.brivodor.vmworld.event.pex.R;

public final class QrDialogFragment extends DialogFragment {
	Dialog dialog; // Dialog to be shown.
	QrDialogListener listener;
	private Context context;

	/**
	 * Initializes the dialog fragment.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Defines listeners object passed in arguments.
	 */
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			context = activity;
			// If the activity does not implement QrDialogListener, the ClassCastException is
			// logged and listener stays null, so both callbacks are skipped; context is assigned
			// first either way.
			listener = (QrDialogListener) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds layout of the {@link QrDialogFragment}
	 */
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.view_qr_dialog);
		Button done_btn = (Button) dialog.findViewById(R.id.qr_Ok_button);
		Button again_btn = (Button) dialog.findViewById(R.id.qr_again_button);
		done_btn.setOnClickListener(new QrOkClickListener(this));
		again_btn.setOnClickListener(new QrAgainClickListener(this));
		return dialog;
	}

	/**
	 * Notifies {@link QrDialogListener#onQrDismissed()}.
	 */
	@Override
	public final void onDetach() {
		if (listener != null) {
			// Called before super.onDetach, while the fragment still holds its activity.
			listener.onQrDismissed();
		}
		super.onDetach();
	}

}
