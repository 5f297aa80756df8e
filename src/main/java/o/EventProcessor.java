package o;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EventProcessor implements EventPass {
    private static final String NO_WHEN_BRANCH_KEY = "kotlin/NoWhenBranchMatchedException";

    @Override
    public void processEvents(EventRequest request, EventContext view, EventGraph parent) {
        ActionVisitor visitor = new ActionVisitor();
        for (Event event : request.events) {
            visitor.visit(event, parent);
        }
    }

    private static EventTarget findEventTarget(Event event) {
        int type_hash = event.getCode();
        // 170 and 171 are the tableswitch and lookupswitch opcodes. Any other code has no default
        // target, so null is returned.
        if (type_hash == 170) {
            return ((TableSwitchEvent) event).defaultTarget;
        }
        if (type_hash != 171) {
            return null;
        }
        return ((LookupSwitchEvent) event).defaultTarget;
    }

    private static void collectTargets(Event edit, EventGraph parent) {
        // Any code other than 171 is cast as a table switch, so only switch events may be passed
        // here.
        List<EventTarget> children = edit.getCode() == 171 ? ((LookupSwitchEvent) edit).targets : ((TableSwitchEvent) edit).targets;
        // A set, so several cases that share one target add only one edge.
        Set<Event> targets = new HashSet<>();
        for (EventTarget t : children) {
            targets.add(EventBuilder.resolve(t));
        }
        parent.addEdges(edit, targets);
    }

    static class ActionVisitor extends EventBuilder {
        private ActionVisitor() {
        }

        void visit(Event visited, EventGraph parent) {
            // Only events of kind 8 are handled. All others are left untouched.
            if (visited.getKind() != 8) {
                return;
            }
            current = visited;
            // Emits: new NoWhenBranchMatchedException; dup; invokespecial <init>()V; athrow
            emitType(187, EventProcessor.NO_WHEN_BRANCH_KEY);
            emit(89);
            emitCall(183, EventProcessor.NO_WHEN_BRANCH_KEY, "<init>", "()V");
            emit(191);
            // Looks for the jump or switch that targets this label
            Event cursor = current;
            // Walks back through earlier events and stops at the first branch to this label. If
            // none is found, no edges are added.
            while (cursor != null) {
                // 153 is ifeq.
                if (cursor.getCode() == 153 && ((JumpEvent) cursor).eventType == visited) {
                    parent.addEdge(cursor, cursor);
                    parent.addEdge(visited, current);
                    return;
                } else if (EventProcessor.findEventTarget(cursor) == visited) {
                    EventProcessor.collectTargets(cursor, parent);
                    parent.addEdge(visited, current);
                    return;
                } else {
                    cursor = cursor.getPrevious();
                }
            }
        }
    }
}
