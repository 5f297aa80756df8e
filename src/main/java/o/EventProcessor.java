package o;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TableSwitchInsnNode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EventProcessor implements MethodFilter {
    private static final String NO_WHEN_BRANCH_KEY = "kotlin/NoWhenBranchMatchedException";

    @Override
    public void onWriteOperation(MethodNode request, FilterContext view, FilterOutput parent) {
        ActionVisitor visitor = new ActionVisitor();
        for (AbstractInsnNode event : request.instructions) {
            visitor.visit(event, parent);
        }
    }

    private static LabelNode findEventTarget(AbstractInsnNode event) {
        int type_hash = event.getOpcode();
        // Any code other than the two switches has no default target, so null is returned.
        if (type_hash == Opcodes.TABLESWITCH) {
            return ((TableSwitchInsnNode) event).dflt;
        }
        if (type_hash != Opcodes.LOOKUPSWITCH) {
            return null;
        }
        return ((LookupSwitchInsnNode) event).dflt;
    }

    private static void collectTargets(AbstractInsnNode edit, FilterOutput parent) {
        // Any code other than LOOKUPSWITCH is cast as a table switch, so only switch events may be passed
        // here.
        List<LabelNode> children = edit.getOpcode() == Opcodes.LOOKUPSWITCH ? ((LookupSwitchInsnNode) edit).labels : ((TableSwitchInsnNode) edit).labels;
        // A set, so several cases that share one target add only one edge.
        Set<AbstractInsnNode> targets = new HashSet<>();
        for (LabelNode t : children) {
            targets.add(InstructionMatcher.resolve(t));
        }
        parent.addEdges(edit, targets);
    }

    static class ActionVisitor extends InstructionMatcher {
        private ActionVisitor() {
        }

        void visit(AbstractInsnNode visited, FilterOutput parent) {
            // Only labels are handled. All others are left untouched.
            if (visited.getType() != AbstractInsnNode.LABEL) {
                return;
            }
            this.cursor = visited;
            // Emits: new NoWhenBranchMatchedException; dup; invokespecial <init>()V; athrow
            nextIsType(187, EventProcessor.NO_WHEN_BRANCH_KEY);
            nextIs(89);
            nextIsInvoke(183, EventProcessor.NO_WHEN_BRANCH_KEY, "<init>", "()V");
            nextIs(191);
            // Looks for the jump or switch that targets this label
            AbstractInsnNode cursor = this.cursor;
            // Walks back through earlier events and stops at the first branch to this label. If
            // none is found, no edges are added.
            while (cursor != null) {
                // 153 is ifeq.
                if (cursor.getOpcode() == Opcodes.IFEQ && ((JumpInsnNode) cursor).label == visited) {
                    parent.ignore(cursor, cursor);
                    parent.ignore(visited, this.cursor);
                    return;
                } else if (EventProcessor.findEventTarget(cursor) == visited) {
                    EventProcessor.collectTargets(cursor, parent);
                    parent.ignore(visited, this.cursor);
                    return;
                } else {
                    cursor = cursor.getPrevious();
                }
            }
        }
    }
}
