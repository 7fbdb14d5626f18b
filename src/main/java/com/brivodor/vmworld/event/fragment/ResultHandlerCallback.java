/*
 * Runs on the options fragment's Handler and turns result codes into toasts: code 1 shows success,
 * code 2 shows the string carried in obj, and any other code shows the generic failure text.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class ResultHandlerCallback implements Handler.Callback {
    final SocialPostOptionsFragment fragment;

    ResultHandlerCallback(final SocialPostOptionsFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(fragment.context, fragment.context.getString(R.string.success_text), Toast.LENGTH_SHORT).show();
        } else if (msg.what == 2) {
            Toast.makeText(fragment.context, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.context, fragment.context.getString(R.string.fail_text), Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the Handler's own handleMessage run after the toast.
        return false;
    }
}
