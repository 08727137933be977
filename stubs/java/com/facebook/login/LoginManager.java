/*
 * Stand-in for the Facebook SDK's LoginManager (the Facebook SDK is not served here). A sign-in service, so a
 * plain stand-in handing the app the user of a setting: the static field signInUser, a JSON object of the
 * user's Graph fields ("id", and e.g. "first_name", "last_name", "email"), which a test sets (and sets back to
 * null after). logInWithReadPermissions starts the login screen for a result (request code 0xface); under
 * Robolectric nothing answers it, so the test returns a result to the activity, which hands it to its
 * CallbackManager. A result whose intent carries the extra ERROR_EXTRA (a message) is the login screen's error:
 * onError. A RESULT_OK with a user set makes a new access token for that user with the permissions
 * asked for (valid 60 days), makes it current, allows express login and calls onSuccess; any other result, or
 * no user set, is the user backing out: onCancel. logOut ends the login: no current token, express login
 * not allowed (the SDK's "com.facebook.loginManager" preference "express_login_allowed").
 */
package com.facebook.login;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final String PREFERENCES = "com.facebook.loginManager";
    private static final String EXPRESS_LOGIN_ALLOWED = "express_login_allowed";
    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(60);
    private static LoginManager instance;

    /** The login result's extra with the login screen's error message, as a test gives it. */
    public static final String ERROR_EXTRA = "error";

    /** Stand-in setting: the Facebook user who completes the login screen; null: the user backs out. */
    public static volatile JSONObject signInUser;

    private Collection<String> askedPermissions = Collections.emptyList();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        askedPermissions = new ArrayList<>(permissions);
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        setExpressLoginAllowed(false);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.hasExtra(ERROR_EXTRA)) {
            callback.onError(new FacebookException(data.getStringExtra(ERROR_EXTRA)));
            return true;
        }
        JSONObject user = signInUser;
        if (resultCode != Activity.RESULT_OK || user == null) {
            callback.onCancel();
            return true;
        }
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), user.optString("id"), askedPermissions,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        AccessToken.setCurrentAccessToken(token);
        setExpressLoginAllowed(true);
        callback.onSuccess(new LoginResult());
        return true;
    }

    private static void setExpressLoginAllowed(boolean allowed) {
        ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(EXPRESS_LOGIN_ALLOWED, allowed).apply();
    }
}
