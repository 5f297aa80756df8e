/*
 * Declares listing getSharedPreferences entries and picking one matching a stored name.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface sendBroadcast {

  List<getSharedPreferences> list();
  getSharedPreferences pick(getSharedPreferences storedName);

}
