/*
 * Stand-in for the Gmail-like loading list's owner type
 * (com.learnNcode.gmaillikeloading.ActionBarListener), which no Maven repository serves. The app's
 * owner implements no method of it, so it names the owner only.
 */
package com.learnNcode.gmaillikeloading;

public interface ActionBarListener {
}
