/*
 * Collects slot handles and a chain of scope nodes for one entry, then measures and serializes
 * them against a shared symbol pool. The bind methods and pushScope build up the state, and
 * computeInfoSize and writeTo only read it, so all binding has to happen before either is called.
 * The name, the type and the optional extra string are interned in the pool up front. Every size
 * and write call passes that same pool along.
 */
package o;

final class EventSlots extends SlotBinder {
    private SlotHandle visibleSlot;
    private SlotHandle hiddenSlot;
    private SlotHandle visibleEventSlot;
    private SlotHandle hiddenEventSlot;
    private ScopeNode firstScope;
    private int extraIndex;
    private final SymbolPool pool;
    private final int nameIndex;
    private final int typeIndex;

    @Override
    public void clear() {
    }

    EventSlots(SymbolPool pool, String name, String type, String extra) {
        super(589824);
        this.pool = pool;
        this.nameIndex = pool.indexOf(name);
        typeIndex = pool.indexOf(type);
        // When extra is null, extraIndex stays 0, which writeTo treats as absent and leaves out of
        // the entry count.
        if (extra != null) {
            extraIndex = pool.indexOf(extra);
        }
    }

    int computeInfoSize() {
        int size = (ScopeNode.computeSize(pool, 0, extraIndex) + 6) + SlotHandle.sizeOf(visibleSlot, hiddenSlot, visibleEventSlot, hiddenEventSlot);
        ScopeNode scopeNode = firstScope;
        if (scopeNode != null) {
            return size + scopeNode.chainSize(pool);
        }
        return size;
    }

    @Override
    public SlotVisitor bindSlot(String name, boolean visible) {
        if (visible) {
            // Each call makes a new handle linked to the previous head of its list and stores it
            // as the new head, so repeated binds keep all earlier handles.
            return visibleSlot = SlotHandle.create(pool, name, visibleSlot);
        }
        return hiddenSlot = SlotHandle.create(pool, name, hiddenSlot);
    }

    @Override
    public SlotVisitor bindEventSlot(int eventRef, FragmentStoppedListener listener, String name, boolean visible) {
        if (visible) {
            return visibleEventSlot = SlotHandle.createTyped(pool, eventRef, listener, name, visibleEventSlot);
        }
        return hiddenEventSlot = SlotHandle.createTyped(pool, eventRef, listener, name, hiddenEventSlot);
    }

    @Override
    public void pushScope(ScopeNode scopeNode) {
        // Prepends, so the chain runs from the most recently pushed scope back to the first one.
        scopeNode.next = firstScope;
        firstScope = scopeNode;
    }

    final void visitScopes(ScopeNode.Visitor visitor) {
        visitor.onAction(firstScope);
    }

    void writeTo(PayloadWriter payloadWriter) {
        payloadWriter.put(nameIndex).put(typeIndex);
        // number of entries that follow: the extra index, each bound slot and every scope in the chain
        int count = extraIndex != 0 ? 1 : 0;
        if (visibleSlot != null) {
            count++;
        }
        if (hiddenSlot != null) {
            count++;
        }
        if (visibleEventSlot != null) {
            count++;
        }
        if (hiddenEventSlot != null) {
            count++;
        }
        ScopeNode scopeNode = firstScope;
        payloadWriter.put(scopeNode != null ? count + scopeNode.count() : count);
        ScopeNode.write(pool, 0, extraIndex, payloadWriter);
        SlotHandle.writeAll(pool, visibleSlot, hiddenSlot, visibleEventSlot, hiddenEventSlot, payloadWriter);
        ScopeNode first = firstScope;
        if (first != null) {
            first.writeChain(pool, payloadWriter);
        }
    }
}
