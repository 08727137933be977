/*
 * Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served here). A sign-in service, so a
 * plain stand-in handing the app the account of a setting: the static field signInAccount, which a test sets
 * (and sets back to null after). On the result of the sign-in Intent, getSignedInAccountFromIntent gives that
 * account and keeps it, in the app's SharedPreferences, as the last signed-in account; with none set the user
 * has backed out and the task fails with ApiException 12501 (SIGN_IN_CANCELLED), as the real SDK's does.
 * ApiException, Status, Task and Tasks are the real classes of play-services-basement / -tasks.
 */
package com.google.android.gms.auth.api.signin;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String STORE = "com.google.android.gms.signin";

    /** Stand-in setting: the account the sign-in screen hands back; null: the user backs out. */
    public static volatile GoogleSignInAccount signInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account of the last successful sign-in not signed out since, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.getBoolean("signedIn", false)) {
            return null;
        }
        return new GoogleSignInAccount(store.getString("id", null), store.getString("idToken", null),
                store.getString("email", null), store.getString("givenName", null), store.getString("familyName", null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = signInAccount;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        store(ActivityThread.currentApplication()).edit()
                .putBoolean("signedIn", true)
                .putString("id", account.getId())
                .putString("idToken", account.getIdToken())
                .putString("email", account.getEmail())
                .putString("givenName", account.getGivenName())
                .putString("familyName", account.getFamilyName())
                .apply();
        return Tasks.forResult(account);
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
