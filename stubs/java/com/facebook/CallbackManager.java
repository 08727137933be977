/*
 * Stand-in for the Facebook SDK's CallbackManager (the Facebook SDK is not served here): the app hands it
 * every activity result; it passes those of the request codes registered on it (LoginManager's) on.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
