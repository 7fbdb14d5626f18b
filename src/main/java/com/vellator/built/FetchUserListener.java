package com.vellator.built;

/**
 * Callback of "fetchUserUidForEmail"; failures reach it through onRequestFail.
 */
public abstract class FetchUserListener extends RequestCallback {
}
