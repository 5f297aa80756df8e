package com.welrorel.protection.model;

/**
 * The detail of a certificate check.
 */
public final class CheckDetail {
}
