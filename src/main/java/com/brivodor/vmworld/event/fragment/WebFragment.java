/*
 * Fragment showing a WebView that loads the public url field with no-cache request headers,
 * provided url is set before the view is created. It wires JsDialogChromeClient for JavaScript
 * dialogs, SslAcceptingWebViewClient for navigation and certificate errors, and
 * FocusOnTouchListener so that touches give the WebView focus.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.pex.R;

import java.util.HashMap;

public final class WebFragment extends Fragment {
    public String url;

    public HashMap<String, String> headers;

    public WebView webView;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.view_main_webview, container, false);
        this.webView = (WebView) this.rootView.findViewById(R.id.webView);
        this.webView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setCacheMode(-1);
        this.webView.getSettings().setAppCacheEnabled(false);
        this.webView.setScrollBarStyle(0);
        this.webView.getSettings().setLightTouchEnabled(false);
        this.webView.getSettings().setUseWideViewPort(true);
        // Sized for its two entries; the loadUrl call below is the only place these headers are
        // used.
        this.headers = new HashMap<>(2);
        this.headers.put("Pragma", "no-cache");
        this.headers.put("Cache-Control", "no-cache");
        // This setter exists only from API level 16, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 16) {
            this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebChromeClient(new JsDialogChromeClient(this));
        this.webView.setWebViewClient(new SslAcceptingWebViewClient(this));
        this.webView.requestFocus(130);
        this.webView.setOnTouchListener(new FocusOnTouchListener(this));
        // Without a url set beforehand nothing is loaded, and url is read only here.
        if (this.url != null) {
            this.webView.loadUrl(this.url, this.headers);
        }
        return this.rootView;
    }
}
