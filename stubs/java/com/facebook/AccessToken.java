/*
 * Stand-in for the Facebook SDK's AccessToken (the Facebook SDK is not served here): the token a Facebook
 * login hands the app, for one user, until it expires. The current token is kept in the app's
 * SharedPreferences, as the SDK keeps it, so it lives as long as the app's data.
 */
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static final String STORE = "com.facebook.AccessTokenManager.SharedPreferences";
    private static final String KEY = "com.facebook.AccessTokenManager.CachedAccessToken";

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    /** Stand-in constructor (the SDK's takes more parts that nothing here reads). */
    public AccessToken(String accessToken, String userId, Collection<String> permissions, Date expirationTime) {
        this.token = accessToken;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.expires = expirationTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    /** The token of the current login, or null. */
    public static AccessToken getCurrentAccessToken() {
        String saved = store().getString(KEY, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            JSONArray granted = json.getJSONArray("permissions");
            Collection<String> permissions = new ArrayList<>();
            for (int i = 0; i < granted.length(); i++) {
                permissions.add(granted.getString(i));
            }
            return new AccessToken(json.getString("token"), json.getString("user_id"), permissions,
                    new Date(json.getLong("expires_at")));
        } catch (JSONException e) {
            throw new IllegalStateException("unreadable saved access token", e);
        }
    }

    /** Makes accessToken the current one; null ends the login. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        if (accessToken == null) {
            store().edit().remove(KEY).apply();
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("token", accessToken.token)
                    .put("user_id", accessToken.userId)
                    .put("permissions", new JSONArray(accessToken.permissions))
                    .put("expires_at", accessToken.expires.getTime());
            store().edit().putString(KEY, json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED permissions:" + permissions + "}";
    }
}
