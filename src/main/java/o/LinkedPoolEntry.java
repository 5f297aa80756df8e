/*
 * Pool entry with type id 7 that refers to another LinkedEntry. It writes its own index followed
 * by that entry's index, and can be copied with the reference remapped.
 */
package o;

import java.util.Map;

public class LinkedPoolEntry extends PoolEntry {
    public LinkedEntry eventType;

    public LinkedPoolEntry(int id, LinkedEntry eventType) {
        super(id);
        this.eventType = eventType;
    }

    @Override
    public void fillView(EntryWriter view) {
        view.write(this.index, this.eventType.getIndex());
        writeTail(view);
    }

    @Override
    public PoolEntry withMapping(Map<LinkedEntry, LinkedEntry> updates) {
        // The copy keeps this entry's index while the reference is looked up in the updates.
        return new LinkedPoolEntry(this.index, remap(this.eventType, updates)).copyFrom(this);
    }

    @Override
    public int getTypeId() {
        return 7;
    }

    public void setOutcome(int outcome) {
        this.index = outcome;
    }
}
