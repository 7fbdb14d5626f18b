/*
 * Opens the rules screen on click by starting UIRulesScreen with an explicit intent from the
 * activity's context.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

class OpenRulesScreenClickListener implements View.OnClickListener {
    final MainActivity activity;

    public OpenRulesScreenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, UIRulesScreen.class);
        activity.context.startActivity(intent);
    }

}
