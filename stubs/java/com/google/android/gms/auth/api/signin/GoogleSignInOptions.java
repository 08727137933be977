/*
 * Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth is not served here): what a
 * sign-in asks for. The stand-in records it; the account handed back is the one the test set
 * (GoogleSignIn.signInAccount), whatever was asked for.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    private final boolean id;
    private final boolean profile;
    private final boolean email;
    private final String serverClientId;

    private GoogleSignInOptions(boolean id, boolean profile, boolean email, String serverClientId) {
        this.id = id;
        this.profile = profile;
        this.email = email;
        this.serverClientId = serverClientId;
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{id=" + id + ", profile=" + profile + ", email=" + email
                + ", serverClientId=" + serverClientId + "}";
    }

    public static final class Builder {
        private boolean id;
        private boolean profile;
        private boolean email;
        private String serverClientId;

        /**
         * This builder constructor is private here, so the app cannot call new Builder(); the
         * public class also offers it publicly, starting from no requested options.
         */
        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            id = options.id;
            profile = options.profile;
            email = options.email;
            serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(id, profile, email, serverClientId);
        }
    }
}
