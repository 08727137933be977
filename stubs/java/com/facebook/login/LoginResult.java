/*
 * Stand-in for the Facebook SDK's LoginResult (the Facebook SDK is not served here): what a successful
 * login hands the app's FacebookCallback. The app reads nothing from it (the token is the current
 * AccessToken).
 */
package com.facebook.login;

public final class LoginResult {
    LoginResult() {
    }
}
