/*
 * Fixes getActionBar parameters to a getApplicationContext list and Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface removeStickyBroadcast extends getActionBar<List<? extends getApplicationContext>, Boolean> {}
