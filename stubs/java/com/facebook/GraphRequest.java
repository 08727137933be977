/*
 * Stand-in for the Facebook SDK's GraphRequest (the Facebook SDK is not served here), for the Graph "me"
 * request. The Graph's side is a plain stand-in too: its one user is the one of the login setting
 * (LoginManager.signInUser). A "me" request with an unexpired token of that user answers the fields asked for
 * in the "fields" parameter (all of the user's when none are asked for) that the user has, "id" always; a
 * missing, expired or foreign token gets the Graph's OAuth error and no JSON.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class GraphRequest {
    /** Hears the answer of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    /**
     * A request for graphPath of the user of accessToken (only "me" is served); parameters, httpMethod and
     * callback may be null (a null method is GET).
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        if (!"me".equals(graphPath) || (httpMethod != null && httpMethod != HttpMethod.GET)) {
            throw new UnsupportedOperationException("Only GET me is served: " + httpMethod + " " + graphPath);
        }
        this.accessToken = accessToken;
        this.callback = callback;
        if (parameters != null) {
            this.parameters = parameters;
        }
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Sends the request and waits for the answer. */
    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    private GraphResponse answer() {
        if (accessToken == null) {
            return error(2500, "An active access token must be used to query information about the current user.");
        }
        if (accessToken.isExpired()) {
            return error(190, "Error validating access token: Session has expired.");
        }
        JSONObject user = LoginManager.signInUser;
        if (user == null || !user.optString("id").equals(accessToken.getUserId())) {
            return error(190, "Invalid OAuth access token.");
        }
        try {
            JSONObject me = new JSONObject().put("id", user.getString("id"));
            String fields = parameters.getString("fields");
            if (fields == null) {
                for (Iterator<String> names = user.keys(); names.hasNext(); ) {
                    String name = names.next();
                    me.put(name, user.get(name));
                }
            } else {
                for (String name : fields.split(",")) {
                    if (user.has(name.trim())) {
                        me.put(name.trim(), user.get(name.trim()));
                    }
                }
            }
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GraphResponse error(int code, String message) {
        return new GraphResponse(null, new FacebookRequestError(400, code, "OAuthException", message));
    }
}
