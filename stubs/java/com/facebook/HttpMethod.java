/*
 * Stand-in for the Facebook SDK's HttpMethod (the Facebook SDK is not served here): the method of a Graph
 * request.
 */
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
