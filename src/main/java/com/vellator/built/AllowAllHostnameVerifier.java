/*
 * Each hostname check for an HTTPS session is handed to the platform's current default verifier,
 * and its true or false verdict is returned unchanged.
 */
package com.vellator.built;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {
  final ApiRequest owner;
  AllowAllHostnameVerifier(ApiRequest owner) {
    this.owner = owner;
  }

  @Override
  public final boolean verify(String s, SSLSession sslSession) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
  }
}
