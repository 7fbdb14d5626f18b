/*
 * Serializable base of post and tweet models, holding author, text, link and timestamp fields.
 */
package com.brivodor.vmworld.event.model;

import java.io.Serializable;

public class SocialItem implements Serializable {
	public String text;
	public String link;
	public String username;
	public String userId;
	public String profilePictureUrl;
	public String fullName;
	public String createdTime;
}
