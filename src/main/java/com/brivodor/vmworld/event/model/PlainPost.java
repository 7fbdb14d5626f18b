/*
 * SocialItem subtype adding primary and secondary text fields, with no parsing.
 */
package com.brivodor.vmworld.event.model;

public final class PlainPost extends SocialItem {
    public String primaryText;
    public String secondaryText;
}
