/*
 * Stand-in for the Facebook SDK's FacebookException (the Facebook SDK is not served here): a failure the
 * SDK reports to a FacebookCallback.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
