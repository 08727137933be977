/*
 * A coroutine body that assembles SocialLoginDetails for whichever provider the repository's
 * delegate reports. The provider goes through SocialLoginSwitchMaps. For Google it reads the last
 * signed-in account from the Google Sign-In SDK; for Facebook it runs a blocking Graph request for
 * the current user with the saved access token. Missing account data, a missing or expired token,
 * or any other provider, null included, yields null. The language in the result is the current
 * language from the AppSettings locale manager.
 */
package app.vending;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;


import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;
import nz.co.jalrabex.coffeeandco.data.models.api.SocialLoginDetails;

import org.json.JSONObject;

import app.model.LoginProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.Analytics;
import settings.AppSettings;

public final class SocialLoginDetailsFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountRepository repository;

    public SocialLoginDetailsFetcher(AccountRepository accountRepository, Continuation g_2) {
        super(2, g_2);
        this.repository = accountRepository;
    }

    /**
     * A new instance is built for each run. The obj argument is not used, only the repository and
     * the given Continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation g_2) {
        return new SocialLoginDetailsFetcher(this.repository, g_2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws; Unit is passed as the starting value.
        return ((SocialLoginDetailsFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GoogleSignInAccount googleSignInAccountCopy;
        // A failed Result passed in is rethrown before any provider work starts.
        ResultKt.throwOnFailure(obj);
        Analytics.logError("Fetching social login details for " + this.repository.delegate.getSocialLoginProvider());
        LoginProvider flow = this.repository.delegate.getSocialLoginProvider();
        // i ends as -1 for no provider, 1 for GOOGLE, 2 for FACEBOOK, and 0 for any other entry,
        // which falls through to the final null.
        int i;
        if (flow == null) {
            i = -1;
        } else {
            i = SocialLoginSwitchMaps.$SwitchMap$app$model$LoginProvider[flow.ordinal()];
        }
        if (i != 1) {
            if (i == 2) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null && !accessToken.isExpired()) {
                    GraphRequest request = new GraphRequest(accessToken, "me", null, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putString("fields", "id,first_name,last_name,email");
                    request.setParameters(bundle);
                    // executeAndWait blocks the current thread until the Graph response arrives.
                    GraphResponse response = request.executeAndWait();
                    // The error is logged even when it is null, and parsing goes on either way.
                    Analytics.log("facebook graph response error: " + response.getError());
                    JSONObject idData = response.getJSONObject();
                    // getJSONObject is read once per field, so a null body leaves the id, the
                    // names and the email null.
                    String string = idData != null ? idData.optString("id") : null;
                    JSONObject firstNameData = response.getJSONObject();
                    String string2 = firstNameData != null ? firstNameData.optString("first_name") : null;
                    JSONObject lastNameData = response.getJSONObject();
                    String string3 = lastNameData != null ? lastNameData.optString("last_name") : null;
                    JSONObject emailData = response.getJSONObject();
                    String string4 = emailData != null ? emailData.optString("email") : null;
                    LoginProvider loginProvider = LoginProvider.FACEBOOK;
                    String str = accessToken.getToken();
                    String languageLegacy = AppSettings.getLocaleManager().getCurrentLanguage().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(languageLegacy, "getLanguage(...)");
                    // A null body, and so a null email, throws here, while the other Facebook
                    // fields may stay null.
                    Intrinsics.checkNotNull(string4);
                    // The argument order is provider, id, token, language, first name, last name,
                    // email, then null.
                    SocialLoginDetails socialLoginDetails = new SocialLoginDetails(loginProvider, string, str, languageLegacy, string2, string3, string4, null);
                    Analytics.log("Facebook details fetched " + socialLoginDetails);
                    return socialLoginDetails;
                }
                Analytics.logError("Facebook token saved but expired");
                return null;
            }
        } else {
            Context context = CoffeeAndCoApplication.appContext;
            // Gives null when no Google account is signed in; the check below catches that case.
            googleSignInAccountCopy = GoogleSignIn.getLastSignedInAccount(AppSettings.getContext());
            // The token itself is not logged, only whether one is present
            Analytics.logError("Google acct: " + (googleSignInAccountCopy != null ? googleSignInAccountCopy.getId() : null) + ' ' + (googleSignInAccountCopy != null && googleSignInAccountCopy.getIdToken() != null ? "<redacted>" : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.getGivenName() : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.getFamilyName() : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.getEmail() : null) + ' ');
            // Only the id, id token and e-mail are required; the names may be null and pass through unchanged.
            if (googleSignInAccountCopy == null || googleSignInAccountCopy.getId() == null || googleSignInAccountCopy.getIdToken() == null || googleSignInAccountCopy.getEmail() == null) {
                Analytics.logError("Not enough information provided by Google SDK in order to log in (missing first / last name or email address)");
                return null;
            }
            LoginProvider loginProvider2 = LoginProvider.GOOGLE;
            String id = googleSignInAccountCopy.getId();
            String tokenId = googleSignInAccountCopy.getIdToken();
            String languageLegacy2 = AppSettings.getLocaleManager().getCurrentLanguage().getLanguage();
            Intrinsics.checkNotNullExpressionValue(languageLegacy2, "getLanguage(...)");
            String firstName = googleSignInAccountCopy.getGivenName();
            String lastName = googleSignInAccountCopy.getFamilyName();
            String email = googleSignInAccountCopy.getEmail();
            // Already checked non-null above, so this check cannot fail.
            Intrinsics.checkNotNull(email);
            return new SocialLoginDetails(loginProvider2, id, tokenId, languageLegacy2, firstName, lastName, email, null);
        }
        // Reached only when i is -1 or 0, because both provider branches return earlier.
        return null;
    }
}
