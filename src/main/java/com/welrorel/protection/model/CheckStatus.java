package com.welrorel.protection.model;

/**
 * The status of a certificate check.
 */
public final class CheckStatus {
}
