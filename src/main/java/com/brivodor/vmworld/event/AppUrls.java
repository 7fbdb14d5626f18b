/*
 * Holds two shared static URL strings for web pages reached through a conference site's account
 * flow.
 */
package com.brivodor.vmworld.event;

public final class AppUrls {

        public static String emailUsernameUrl 			= "https://www.conference.example/email-username!input.jspa";
        public static String emailPasswordTokenUrl	 	= "https://www.conference.example/emailPasswordToken!input.jspa";
}
