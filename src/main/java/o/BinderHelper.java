/*
 * Hands a session token's binder back by calling the token's own getBinder.
 */
package o;

import android.os.IBinder;

public final class BinderHelper {
  /**
   * Calls {@link Session.Token#getBinder}.
   */
  public static IBinder getBinder(Session.Token token) {
    return token.getBinder();
  }
}
