/*
 * A Volley HTTP stack whose connections come from an OkHttp URL factory; everything else is
 * inherited from HurlStack.
 */
package com.vellator.built;

public final class OkHttpStack extends com.android.volley.toolbox.HurlStack {

    private final com.squareup.okhttp.OkUrlFactory client;

    /**
     * Each instance creates its own OkHttpClient with default settings.
     */
    public OkHttpStack() {
        this(new com.squareup.okhttp.OkHttpClient());
    }

    private OkHttpStack(com.squareup.okhttp.OkHttpClient httpClient) {
        this.client = new com.squareup.okhttp.OkUrlFactory(httpClient);
    }

    /**
     * Connections are opened by OkHttp instead of the platform's URL handler.
     */
    @Override
    protected java.net.HttpURLConnection createConnection(java.net.URL url) throws java.io.IOException {
        return client.open(url);
    }
}
