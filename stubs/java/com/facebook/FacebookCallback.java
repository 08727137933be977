/*
 * Stand-in for the Facebook SDK's FacebookCallback (the Facebook SDK is not served here): how
 * LoginManager reports the end of a login to the app.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
