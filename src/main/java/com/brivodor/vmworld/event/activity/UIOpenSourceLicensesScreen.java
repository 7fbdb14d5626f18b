/*
 * Shows the Android open source license page in a WebView under a custom action bar where only the
 * back button is visible. onCreate reads the first legal record from QueryOrm and uses its title
 * for the bar and its link for the page. A loading overlay is shown first and is hidden at once
 * when there is no link. Entry and exit slide animations are paired across onCreate and onPause.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity class to load Open Source Licenses
 */
public class UIOpenSourceLicensesScreen extends com.actionbarsherlock.app.SherlockFragmentActivity {
    private WebView webView;
    private TextView titleView;
    private ImageView bottomImageView;
    private ImageButton rightMenuButton, leftMenuButton, backButton;
    private View actionBarView;
    /**
     * Every later use checks both this record and the field it reads for null before using them.
     */
    private LegalModel legalModel;
    RelativeLayout loadingContainer;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation: this screen slides in from the right while the previous one holds
        // still. It is paired with the reverse pair in onPause.
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
        setContentView(R.layout.activity_terms_and_condition);

        // The bar layout is inflated with no parent and given to the support action bar, and its
        // child views are then looked up through actionBarView rather than the activity layout.
        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
        super.getSupportActionBar().setCustomView(actionBarView);
        super.getSupportActionBar().setDisplayShowCustomEnabled(true);

        webView = (WebView) findViewById(R.id.webView);

        leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
        rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
        backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);

        titleView
                .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));

        // The right button keeps its space in the layout (INVISIBLE), while the left button and
        // bottom image are taken out of the layout (GONE).
        rightMenuButton.setVisibility(View.INVISIBLE);
        bottomImageView.setVisibility(View.GONE);
        leftMenuButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        // Loading screen initialization
        loadingContainer = (RelativeLayout) findViewById(R.id.loadingContainer);
        // The overlay starts visible, and within this method it is hidden only in the branch with
        // no link to load.
        loadingContainer.setVisibility(View.VISIBLE);
        loadingText = (TextView) loadingContainer.findViewById(R.id.loadingText);

        loadingText
                .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        loadingText.setTextColor(getResources().getColor(R.color.white));

        // Only the first legal record is used. A null or empty list leaves legalModel null, so the
        // title keeps its layout text, no page loads and the loading view is hidden.
        List<LegalModel> tempList = QueryOrm.getInstance(this).getLegalList();
        if (tempList != null && tempList.size() > 0)
            legalModel = tempList.get(0);

        if (legalModel != null && legalModel.open_source_license_android_title != null) {
            // toUpperCase() uses the device's default locale, so the casing of the title can vary
            // with the locale.
            titleView.setText(legalModel.open_source_license_android_title.toUpperCase());
        }

        /**
         * Header of webview clears cache
         */
        Map<String, String> headerMap = new HashMap<String, String>(2);
        // The map is sized for its two entries and is only passed on when a link exists and
        // loadUrl is called.
        headerMap.put("Pragma", "no-cache");
        headerMap.put("Cache-Control", "no-cache");
        if (legalModel != null && legalModel.open_source_license_android_href != null) {
            webView.loadUrl(legalModel.open_source_license_android_href, headerMap);
        } else {
            loadingContainer.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(backClickListener);
        // The client is installed after loadUrl has already been called and is given this
        // activity.
        webView.setWebViewClient(new LicensesWebViewClient(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exit animation: the next screen holds while this one slides out to the right. It is
        // applied on every pause, not only when the screen finishes.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);

    }

    /**
     * Built when the instance is constructed, before onCreate runs, so it is already set when
     * onCreate attaches it to backButton.
     */
    private View.OnClickListener backClickListener = new LicensesBackClickListener(this);
}
