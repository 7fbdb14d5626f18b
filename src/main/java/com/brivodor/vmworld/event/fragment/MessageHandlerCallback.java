package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brivodor.vmworld.event.activity.MainActivity;

/**
 * Takes the game name that GameNameLoadTask posts with what == 3 and shows it as the title of the
 * activity screen.
 */
final class MessageHandlerCallback implements Handler.Callback {
    final LeftDrawerFragment fragment;

    MessageHandlerCallback(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 3 && message.obj != null && !TextUtils.isEmpty(message.obj.toString())
                && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).setActionBarTitle(message.obj.toString());
        }
        return false;
    }
}
