/*
 * Callback contract for an API request: exactly one of failure or success results.
 */
package app.ui;

import org.json.JSONObject;

import app.api.ApiError;

public interface ApiCallback {

    void onFailure(ApiError apiError);

    void onSuccess(JSONObject jSONObject);
}
