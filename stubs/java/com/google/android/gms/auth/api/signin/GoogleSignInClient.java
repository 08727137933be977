/*
 * Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth is not served here): gives the
 * Intent that opens the sign-in screen, and signs out (forgets the last signed-in account).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The Intent the app starts for a result; its result goes to GoogleSignIn.getSignedInAccountFromIntent.
     * Under Robolectric nothing answers it: the test returns a result to the activity (any result code and
     * data: the account handed back is GoogleSignIn.signInAccount).
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.SIGN_IN_ACTION)
                .setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().clear().apply();
        return Tasks.forResult(null);
    }
}
