package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

/**
 * Closes the trademark screen when its back button is tapped.
 */
final class TradeMarkBackClickListener implements View.OnClickListener {
    final UITradeMarkAndCopyRight tradeMarkScreen;

    TradeMarkBackClickListener(final UITradeMarkAndCopyRight tradeMarkScreen) {
        this.tradeMarkScreen = tradeMarkScreen;
    }

    /**
     * Only the back_btn id is handled; clicks on other views attached to this listener do nothing.
     */
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                this.tradeMarkScreen.finish();
                break;
            }
        }
    }
}
