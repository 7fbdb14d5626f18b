package com.vellator.built;

/**
 * Target of a "sendNotification" request; ResponseHandler reports it to a SimpleCallback.
 */
final class NotificationModel2 {
}
