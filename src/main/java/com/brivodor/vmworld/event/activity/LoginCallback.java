/*
 * Handles the login request's response. On success it parses the reply into a DataLink session and
 * stores it as the current user. When an application_user object is present, it also builds the
 * local user and starts loading home data. An api error object or a parse failure shows a generic
 * error toast instead. On error it maps known failure codes and server messages to toasts or a
 * dialog, and onAlways re-enables the login inputs.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.HomeDataLoader;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;
import com.vellator.built.DataLink;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginCallback extends CloudCallListener {
    final LoginClickListener owner;

    LoginCallback(LoginClickListener listener) {
        owner = listener;
    }

    @Override
    public final void onSuccess(Object object) {
        try {
            JSONObject params = new JSONObject(object.toString());
            DataLink link = DataLink.fromJson(params);
            // Session saving has its own try, so a failure there only prints a trace and the rest
            // of the response is still processed.
            try {
                link.saveSession();
                DataLink.setCurrentUser(link);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (!params.isNull("application_user")) {
                JSONObject userValues = params.getJSONObject("application_user");
                // The HomeDataLoader is created here and not kept in any field.
                new ModelParser(owner.screen.loginScreen).createUser(userValues, true, null);
                new HomeDataLoader(owner.screen.loginScreen);
            } else if (!params.isNull("api")) {
                JSONObject apiParams = params.getJSONObject("api");
                if (!apiParams.isNull("response")) {
                    JSONObject response = apiParams.getJSONObject("response");
                    if (!response.isNull("$")) {
                        JSONObject codeParams = response.getJSONObject("$");
                        // The code defaults to "1" when missing, so a message without a code is
                        // treated as an error.
                        String code = "1";
                        if (!codeParams.isNull("code")) {
                            code = codeParams.getString("code");
                        }
                        String errorMessage;
                        if (response.isNull("_")) {
                            errorMessage = "";
                        } else {
                            errorMessage = response.getString("_");
                        }
                        // A toast appears only when the message is non-blank and the code is not
                        // "0". For example, code "0" with text, or any code with empty text,
                        // produces no toast and does not hide the loader here.
                        if (!(errorMessage == null || errorMessage.trim().length() <= 0 || code.equals("0"))) {
                            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getResources().getString(
                                    R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
                            owner.screen.loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A JSON error anywhere in the parsing above lands here. The generic message is shown
            // and the loader is hidden directly.
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getResources().getString(
                    R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
            owner.screen.loadingLayout.setVisibility(View.GONE);
            return;
        }
        // This runs after the try block, but not when parsing threw.
        if (AppPreferences.isPushNotificationEnabled(owner.screen.loginScreen)) {
            UILoginScreen.registerForPush(owner.screen);
        }
    }

    @Override
    public final void onError(RequestFailure requestFailure) {
        // Codes 104 to 107 each have their own message string. Other failures fall through to the
        // SSL check and then to the server's error array.
        if (requestFailure.code == 104) {
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getString(R.string.login_104_error_text),
                    Toast.LENGTH_SHORT).show();
        } else if (requestFailure.code == 105) {
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getString(R.string.login_105_error_text),
                    Toast.LENGTH_SHORT).show();
        } else if (requestFailure.code == 106) {
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getString(R.string.login_106_error_text),
                    Toast.LENGTH_SHORT).show();
        } else if (requestFailure.code == 107) {
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getString(R.string.login_107_error_text),
                    Toast.LENGTH_SHORT).show();
        } else if (requestFailure.message == null || !requestFailure.message.contains("javax.net.ssl.SSLHandshakeException")) {
            try {
                // Expects data such as an object whose "error" key holds an array of strings, and
                // uses only the first entry. An empty array, a missing key or a non-string entry
                // throws and ends in the generic toast.
                JSONArray object = new JSONObject(requestFailure.data).getJSONArray("error");
                String errorString = (String) object.get(0);
                // The comparison ignores case. Any other non-null message is shown as it is in a
                // toast.
                if (errorString == null || !errorString.equalsIgnoreCase(
                        "You are not registered for the event. <a href=http://www.event-registration.example/registration.jspa>Click here</a> to Register.")) {
                    if (errorString != null) {
                        Toast.makeText(owner.screen.loginScreen, errorString, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getResources().getString(
                                R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
                    }
                } else if (errorString != null) {
                    // The not-registered error carries an HTML link, so it is shown in a dialog
                    UILoginScreen uILoginScreen = owner.screen;
                    Dialog dialog = new Dialog(uILoginScreen.loginScreen);
                    // 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_error_login);
                    TextView textView = (TextView) dialog.findViewById(R.id.textView);
                    Button button = (Button) dialog.findViewById(R.id.cancelButton);
                    textView.setText(Html.fromHtml(errorString));
                    // LinkMovementMethod makes the link in the HTML text tappable.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    DismissErrorDialogOnTextClick iamClick = new DismissErrorDialogOnTextClick(uILoginScreen, dialog);
                    textView.setOnClickListener(iamClick);
                    DismissErrorDialogOnCancel cancelClick = new DismissErrorDialogOnCancel(uILoginScreen, dialog);
                    button.setOnClickListener(cancelClick);
                    dialog.show();
                }
            } catch (Exception e) {
                Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getResources().getString(
                        R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.screen.loginScreen, owner.screen.loginScreen.getString(R.string.network_issue_text),
                    Toast.LENGTH_SHORT).show();
            owner.screen.handler.post(new HideLoaderRunnable(this));
            return;
        }
        // Hides the loader through the handler. The SSL branch returns before this point and
        // hides the loader itself.
        owner.screen.handler.post(new HideLoaderRunnable(this));
    }

    @Override
    public final void onAlways() {
        // The inputs are re-enabled here rather than in each branch above.
        owner.screen.setInputsEnabled(true);
    }
}
