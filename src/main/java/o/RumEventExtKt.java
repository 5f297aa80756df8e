/*
 * Finds the first of the two switches that a switch on a String takes in bytecode: a switch on
 * hashCode whose case blocks compare with equals and store an index, followed by a switch on that
 * index. It marks the range from the hash switch to its default label as ignored, leaving the
 * index switch. onWriteOperation visits every instruction, processEntry keeps only lookup and
 * table switches and takes their default label, and the nested matcher checks the shape around
 * each one.
 */
package o;

import org.objectweb.asm.Opcodes;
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
        // Only a switch has a default label to end the ignored range; every other instruction
        // returns at once.
        if (entry.getOpcode() == Opcodes.LOOKUPSWITCH) {
            eventType = ((LookupSwitchInsnNode)entry).dflt;
        } else if (entry.getOpcode() == Opcodes.TABLESWITCH) {
            eventType = ((TableSwitchInsnNode)entry).dflt;
        } else {
            return;
        }
        // A new matcher is built for each switch, so cursor state never carries over from one
        // candidate to the next.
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
            // Four steps back from the switch should reach the ICONST_M1 that seeds the index with
            // -1, ahead of its store, the string load and the hashCode call; fewer than four
            // predecessors leaves cursor null and the result is false.
            cursor = entry;
            for (int i=0; i<4 && cursor != null; i++) {
                cursor = cursor.getPrevious();
            }
            if (cursor != null &&
                    cursor.getOpcode() == Opcodes.ICONST_M1) {
                nextIsVar(Opcodes.ISTORE, "c");
                nextIsVar(Opcodes.ALOAD, "s");
                nextIsInvoke(
                        Opcodes.INVOKEVIRTUAL,
                        "java/lang/String",
                        "hashCode",
                        "()I"
                );
                next();
                // Each pass checks one case block: load the string, push a constant, call equals,
                // skip ahead if false, then push and store the case index.
                while (true) {
                    nextIsVar(Opcodes.ALOAD, "s");
                    nextIs(Opcodes.LDC);
                    nextIsInvoke(
                            Opcodes.INVOKEVIRTUAL,
                            "java/lang/String",
                            "equals",
                            "(Ljava/lang/Object;)Z"
                    );
                    nextIs(Opcodes.IFEQ);
                    // next() takes whatever instruction pushes the index, whose opcode varies with
                    // the index value.
                    next();
                    nextIsVar(Opcodes.ISTORE, "c");
                    if (cursor == null) {
                        break;
                    } else if (cursor.getNext() == requiredValue) {
                        nextIsVar(Opcodes.ILOAD, "c");
                        nextIsSwitch();
                        return cursor != null;
                    } else {
                        // Otherwise the block must end in a GOTO to the default label; any other
                        // target ends the search with false.
                        nextIs(Opcodes.GOTO);
                        if (cursor == null || ((JumpInsnNode) cursor).label != requiredValue) break;
                    }
                }
            }
            return false;
        }
    }
}
