package com.welrorel.protection.http;

/**
 * The HTTP methods that the token client sends.
 */
public enum HttpMethod {
    GET, POST
}
