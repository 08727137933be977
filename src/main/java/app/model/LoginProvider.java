/*
 * Lists the two login providers, GOOGLE and FACEBOOK, with no extra data.
 */
package app.model;

public enum LoginProvider { GOOGLE, FACEBOOK }
