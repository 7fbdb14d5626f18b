package com.brivodor.vmworld.event.fragment;

import android.os.CountDownTimer;

import com.brivodor.vmworld.event.pex.R;

/**
 * Shows a sync message for three seconds, then puts the given text (the last sync time) back in
 * the drawer's sync line with its normal colours.
 */
public final class ResetSyncStatusTimer extends CountDownTimer {
    final LeftDrawerFragment fragment;
    final String text;

    public ResetSyncStatusTimer(LeftDrawerFragment leftDrawerFragment, String text) {
        super(3000, 1000);
        this.fragment = leftDrawerFragment;
        this.text = text;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        try {
            fragment.syncInfoTextView.setText(text);
            fragment.syncInfoView.setBackgroundColor(fragment.activity.getResources().getColor(R.color.transparent));
            fragment.syncInfoTextView.setTextColor(fragment.activity.getResources().getColor(R.color.text_description));
            fragment.syncInfoTextView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
