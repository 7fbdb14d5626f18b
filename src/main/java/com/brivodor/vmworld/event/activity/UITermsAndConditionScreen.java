/*
 * Shows a loading overlay under a custom action bar that has only a back button, then reads the
 * legal records through QueryOrm and picks either the privacy-policy or the terms title and
 * address from the first one, depending on the flag. The address is loaded with no-cache request
 * headers; when no record or address exists the overlay is hidden at once and the web view stays
 * blank. A TermsWebViewClient is attached for page events, and loadingView, unlike the other
 * views, has package access. Entry slides in from the right and exit pushes out to the right.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.LegalModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the terms and conditions page, or the privacy policy when started with the
 * "isPrivacyPolicy" extra set, in a web view. Title and address come from the first legal record.
 */
public class UITermsAndConditionScreen extends com.actionbarsherlock.app.SherlockFragmentActivity {
    private WebView webView;
    private ImageView bottomImageView;
    private ImageButton rightMenuButton, leftMenuButton, backButton;
    private View actionBarView;
    private TextView titleView;
    RelativeLayout loadingView;

    private View.OnClickListener backClickListener = new TermsBackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Called inside onCreate, so it replaces the default opening transition with the slide-in
        // from the right.
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);

        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
        getSupportActionBar().setCustomView(actionBarView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
        rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
        backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);
        webView = (WebView) findViewById(R.id.webView);

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
        // INVISIBLE keeps the right button's space so the layout holds its shape.
        rightMenuButton.setVisibility(View.INVISIBLE);
        bottomImageView.setVisibility(View.GONE);
        leftMenuButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        loadingView = (RelativeLayout) findViewById(R.id.loadingContainer);
        // Shown before the lookup so the overlay covers the web view while the page is fetched.
        loadingView.setVisibility(View.VISIBLE);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.loadingText);
        loadingText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        loadingText.setTextColor(getResources().getColor(R.color.white));

        LegalModel legal = null;
        List<LegalModel> list = QueryOrm.getInstance(this).getLegalList();
        // A null or empty list leaves legal null, which makes both title and url null below.
        if (list != null && list.size() > 0) {
            legal = list.get(0);
        }
        boolean isPrivacyPolicy = getIntent().getBooleanExtra("isPrivacyPolicy", false);
        // For example, with isPrivacyPolicy true the screen uses policy_title and policy_href;
        // with the extra missing it defaults to false and uses tnc_title and tnc_href.
        String title = legal == null ? null : (isPrivacyPolicy ? legal.policy_title : legal.tnc_title);
        String url = legal == null ? null : (isPrivacyPolicy ? legal.policy_href : legal.tnc_href);
        if (title != null) {
            titleView.setText(title.toUpperCase());
        }

        // No-cache headers, as on the other legal screens.
        Map<String, String> headerMap = new HashMap<String, String>(2);
        headerMap.put("Pragma", "no-cache");
        headerMap.put("Cache-Control", "no-cache");
        // The header map is sent with this first request.
        if (url != null) {
            webView.loadUrl(url, headerMap);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        webView.setWebViewClient(new TermsWebViewClient(this));
        backButton.setOnClickListener(backClickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set in onPause so leaving the screen pushes it out to the right instead of the default
        // exit.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        AppUtilities.handleSplashState(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtilities.handleSplashState(this, false);
    }
}
