/*
 * Exposes asDate values as a set, an ordered list, and a list of pending ones.
 */
package o;

import java.util.List;
import java.util.Set;

public interface DateProvider {
    Set<asDate> getDateSet();

    List<asDate> getDates();

    List<asDate> getPendingDates();
}
