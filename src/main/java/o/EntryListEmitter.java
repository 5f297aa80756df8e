/*
 * Two callbacks that each receive a list of ListEntry items.
 */
package o;

import java.util.List;

public interface EntryListEmitter {
    void emitStart(List<ListEntry> list);
    void emitEnd(List<ListEntry> list);
}
