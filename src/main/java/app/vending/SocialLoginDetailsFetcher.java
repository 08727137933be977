package app.vending;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Date;

import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;
import nz.co.jalrabex.coffeeandco.data.models.api.SocialLoginDetails;

import org.json.JSONObject;

import app.model.LoginProvider;
import app.settings.AppSettings;

/**
 * Builds SocialLoginDetails for the current login flow from Google or Facebook account data;
 * returns null when the flow is unset, unsupported or incomplete.
 */
public final class SocialLoginDetailsFetcher extends u8.i_2 implements z8.c_2 {
    public final AccountRepository repository;

    public SocialLoginDetailsFetcher(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    @Override
    public final s8.g_2 b(Object obj, s8.g_2 g_2) {
        return new SocialLoginDetailsFetcher(this.repository, g_2);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SocialLoginDetailsFetcher) b((qb.y_2) obj, (s8.g_2) obj2)).r(o8.q_2.a);
    }

    @Override
    public final Object r(Object obj) {
        GoogleSignInAccount googleSignInAccountCopy;
        m6.m_2.E(obj);
        re.d_2.b("Fetching social login details for " + this.repository.delegate.getFlow());
        LoginProvider flow = this.repository.delegate.getFlow();
        int i;
        // A null flow becomes -1, so it skips both branches and ends in the final null.
        if (flow == null) {
            i = -1;
        } else {
            i = SocialLoginSwitchMaps.$SwitchMap$app$model$LoginProvider[flow.ordinal()];
        }
        if (i != 1) {
            if (i == 2) {
                Date date = z2.a_2.t;
                z2.a_2 accessToken = a3.m_2.t();
                // Needs a saved token for which a() is false; otherwise the expired message is
                // logged and null returned.
                if (accessToken != null && !accessToken.a()) {
                    String graphMethod = z2.f0_2.j;
                    z2.v_2 innerCallback = new z2.v_2(19);
                    z2.d_2 callback = new z2.d_2(innerCallback, 2);
                    z2.f0_2 request = new z2.f0_2(accessToken, "me", null, null, callback);
                    Bundle bundle = new Bundle();
                    // Only these four fields are requested from the "me" node.
                    bundle.putString("fields", "id,first_name,last_name,email");
                    request.d = bundle;
                    z2.j0_2 response = request.c();
                    re.d_2.a("facebook graph response error: " + response.c);
                    JSONObject idData = response.d;
                    // optString gives "" for a missing key; null only comes from a response with
                    // no JSON body.
                    String string = idData != null ? idData.optString("id") : null;
                    JSONObject firstNameData = response.d;
                    String string2 = firstNameData != null ? firstNameData.optString("first_name") : null;
                    JSONObject lastNameData = response.d;
                    String string3 = lastNameData != null ? lastNameData.optString("last_name") : null;
                    JSONObject emailData = response.d;
                    String string4 = emailData != null ? emailData.optString("email") : null;
                    LoginProvider loginProvider = LoginProvider.FACEBOOK;
                    String str = accessToken.m;
                    String languageLegacy = AppSettings.getLocaleManager().getLocale().getLanguage();
                    v5.f_2.h(languageLegacy, "getLanguage(...)");
                    v5.f_2.f(string4);
                    SocialLoginDetails socialLoginDetails = new SocialLoginDetails(loginProvider, string, str, languageLegacy, string2, string3, string4, null);
                    re.d_2.a("Facebook details fetched " + socialLoginDetails);
                    return socialLoginDetails;
                }
                re.d_2.b("Facebook token saved but expired");
                return null;
            }
        } else {
            Context context = CoffeeAndCoApplication.appContext;
            o4.k_2 signInClientCopy = o4.k_2.a(AppSettings.getContext());
            // b is read while holding the lock of signInClientCopy.
            synchronized (signInClientCopy) {
                googleSignInAccountCopy = signInClientCopy.b;
            }
            // The token itself is not logged, only whether one is present
            re.d_2.b("Google acct: " + (googleSignInAccountCopy != null ? googleSignInAccountCopy.j : null) + ' ' + (googleSignInAccountCopy != null && googleSignInAccountCopy.k != null ? "<redacted>" : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.s : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.t : null) + ' ' + (googleSignInAccountCopy != null ? googleSignInAccountCopy.l : null) + ' ');
            // Only j, k and l are required; s and t may be null and pass through unchanged.
            if (googleSignInAccountCopy == null || googleSignInAccountCopy.j == null || googleSignInAccountCopy.k == null || googleSignInAccountCopy.l == null) {
                re.d_2.b("Not enough information provided by Google SDK in order to log in (missing first / last name or email address)");
                return null;
            }
            LoginProvider loginProvider2 = LoginProvider.GOOGLE;
            String id = googleSignInAccountCopy.j;
            String tokenId = googleSignInAccountCopy.k;
            String languageLegacy2 = AppSettings.getLocaleManager().getLocale().getLanguage();
            v5.f_2.h(languageLegacy2, "getLanguage(...)");
            String firstName = googleSignInAccountCopy.s;
            String lastName = googleSignInAccountCopy.t;
            String email = googleSignInAccountCopy.l;
            v5.f_2.f(email);
            return new SocialLoginDetails(loginProvider2, id, tokenId, languageLegacy2, firstName, lastName, email, null);
        }
        // Reached for any provider other than GOOGLE or FACEBOOK.
        return null;
    }
}
