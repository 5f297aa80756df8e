package o;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TableSwitchInsnNode;

public final class RumEventExtKt implements MethodFilter {

    @Override
    public void onWriteOperation(MethodNode method, FilterContext context, FilterOutput output) {
        for (AbstractInsnNode i : method.instructions) {
            processEntry(i, output);
        }
    }

    private void processEntry(AbstractInsnNode entry,
                              FilterOutput output) {
        LabelNode eventType;
        // 171 is LOOKUPSWITCH, 170 is TABLESWITCH
        if (entry.getOpcode() == 171) {
            eventType = ((LookupSwitchInsnNode)entry).dflt;
        } else if (entry.getOpcode() == 170) {
            eventType = ((TableSwitchInsnNode)entry).dflt;
        } else {
            return;
        }
        // The hash switch and every instruction up to its default label are ignored as one
        // generated unit.
        if (new AncestorMatcher().matchesAncestor(entry, eventType)) {
            output.ignore(entry, eventType);
        }
    }

    static class AncestorMatcher extends InstructionMatcher {
        private AncestorMatcher() {
            super();
        }

        boolean matchesAncestor(AbstractInsnNode entry,
                                AbstractInsnNode requiredValue) {
            cursor = entry;
            // Walk back four instructions to reach ICONST_M1; fewer predecessors leave cursor null
            // and nothing matches.
            for (int i=0; i<4 && cursor != null; i++) {
                cursor = cursor.getPrevious();
            }
            // 2 is ICONST_M1
            if (cursor != null &&
                    cursor.getOpcode() == 2) {
                nextIsVar(54, "c"); // ISTORE
                nextIsVar(25, "s"); // ALOAD
                nextIsInvoke(
                        182, // INVOKEVIRTUAL
                        "java/lang/String",
                        "hashCode",
                        "()I"
                );
                // Skip the hash switch itself.
                next();
                while (true) {
                    nextIsVar(25, "s"); // ALOAD
                    nextIs(18); // LDC
                    nextIsInvoke(
                            182, // INVOKEVIRTUAL
                            "java/lang/String",
                            "equals",
                            "(Ljava/lang/Object;)Z"
                    );
                    nextIs(153); // IFEQ
                    // Skip the one instruction that pushes the case index stored in c.
                    next();
                    nextIsVar(54, "c"); // ISTORE
                    if (cursor == null) {
                        break;
                    } else if (cursor.getNext() == requiredValue) {
                        nextIsVar(21, "c"); // ILOAD
                        nextIsSwitch();
                        return cursor != null;
                    } else {
                        nextIs(167); // GOTO
                        // Every other block must jump to that same label; otherwise the shape is
                        // rejected.
                        if (cursor == null || ((JumpInsnNode) cursor).label != requiredValue) break;
                    }
                }
            }
            return false;
        }
    }
}
