/*
 * Turns gamification on in the background by calling QueryOrm.setGamificationONAndOFF with the
 * fragment, its activity, true and fragment.gamificationCode. Before that it shows a loading
 * dialog that can't be cancelled and stores it in fragment.progressDialog. onPostExecute is empty
 * and the returned empty string is unused.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class GamificationTask extends AsyncTask<Object, Void, Object> {

    final LeftDrawerFragment fragment;

    GamificationTask(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    protected final Object doInBackground(Object[] dummyObject) {
        QueryOrm.getInstance(fragment.activity).setGamificationONAndOFF(fragment, fragment.activity, true, fragment.gamificationCode);
        return "";
    }

    @Override
    protected final void onPostExecute(Object res) {
    }

    @Override
    protected final void onPreExecute() {
        // The dialog is shown only when the network is available; without a network, the
        // background call still runs with no dialog.
        if (AppUtilities.isNetworkAvailable(fragment.activity)) {
            try {
                // Errors while creating the dialog are printed and not rethrown, so the background
                // work proceeds either way.
                fragment.progressDialog = new ProgressDialog(fragment.activity);
                fragment.progressDialog.setMessage(fragment.getResources().getString(R.string.loading_text));
                fragment.progressDialog.show();
                fragment.progressDialog.setCancelable(false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
