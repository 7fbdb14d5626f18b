/*
 * Shows the gaming rules page in a WebView under a custom action bar with only the back button
 * visible. It reads the gaming rules title and link from the first legal record instead of the
 * license ones. A loading overlay is shown and is hidden at once when there is no link. Pause and
 * resume are reported to AppUtilities.handleSplashState, and pressing back finishes this screen
 * and then starts MainActivity.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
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
 * Activity class to manage the Gaming rules webview
 */
public class UIRulesScreen extends com.actionbarsherlock.app.SherlockFragmentActivity {
    private WebView webView;
    private TextView rulesTextView;
    private ImageView bottomImageView;
    private ImageButton rightMenuButton, leftMenuButton, backButton;
    private View actionBarView;
    private TextView titleView;
    private LegalModel legalModel;
    RelativeLayout loadingContainer;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Here the entry animation is set after setContentView. Both calls still run inside
        // onCreate, before the screen is first drawn.
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);

        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
        super.getSupportActionBar().setCustomView(actionBarView);
        super.getSupportActionBar().setDisplayShowCustomEnabled(true);

        rulesTextView = (TextView) findViewById(R.id.rulesTextView);

        leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
        rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);

        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
        backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);
        // The WebView comes from the activity layout, while the bar controls above come from
        // actionBarView.
        webView = (WebView) findViewById(R.id.webView);

        titleView
                .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));

        rightMenuButton.setVisibility(View.INVISIBLE);
        bottomImageView.setVisibility(View.GONE);
        leftMenuButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        // Loading screen initialization
        loadingContainer = (RelativeLayout) findViewById(R.id.loadingContainer);
        // The overlay starts visible, and within this method it is hidden only when there is no
        // rules link.
        loadingContainer.setVisibility(View.VISIBLE);
        loadingText = (TextView) loadingContainer.findViewById(R.id.loadingText);

        loadingText
                .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        loadingText.setTextColor(getResources().getColor(R.color.white));

        // Only the first legal record is used. A null or empty list leaves legalModel null, so
        // neither the title nor the page is set, and the loading view is hidden.
        List<LegalModel> tempList = QueryOrm.getInstance(this).getLegalList();
        if (tempList != null && tempList.size() > 0)
            legalModel = tempList.get(0);

        if(legalModel != null && legalModel.gaming_rules_json_obj_title != null){
            // toUpperCase() uses the default locale, so the title's casing can vary with the
            // locale.
            titleView.setText(legalModel.gaming_rules_json_obj_title.toUpperCase());
        }
 
        /**
         * Header of webview clears cache
         */
        Map<String, String> headerMap = new HashMap<String, String>(2);
        // The two no-cache headers go with the loadUrl call below, so they are used only when a
        // rules link exists.
        headerMap.put("Pragma", "no-cache");
        headerMap.put("Cache-Control", "no-cache");
        if(legalModel != null && legalModel.gaming_rules_json_obj_href!=null){
            webView.loadUrl(legalModel.gaming_rules_json_obj_href, headerMap);
        } else {
            loadingContainer.setVisibility(View.GONE);
        }
        // The client is set after loadUrl has been called and is given this activity.
        webView.setWebViewClient(new RulesWebViewClient(this));
        backButton.setOnClickListener(backClickListener);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first. MainActivity is then started with a
        // plain intent and no flags, so how it joins the back stack depends on its declared launch
        // mode.
        super.onBackPressed();
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exit animation: the next screen holds while this one slides out to the right. It runs on
        // every pause.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        new AppUtilities();
        // This is called with true on each pause and with false on each resume, so the calls
        // alternate as the activity leaves and regains the foreground.
        AppUtilities.handleSplashState(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtilities();
        AppUtilities.handleSplashState(this, false);
    }

    /**
     * Created when the instance is constructed, before onCreate, so backButton receives a non-null
     * listener.
     */
    private View.OnClickListener backClickListener = new RulesBackClickListener(this);
}
