package com.welrorel.protection.config;

import java.security.MessageDigest;

/**
 * Makes a fresh message digest for each hash.
 */
public interface DigestProvider {
    MessageDigest newDigest();
}
