package o;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Matches a run of instructions step by step from {@link #cursor}. Each step moves to the next
 * real instruction (labels, line numbers and frames are passed over) and sets the cursor to null
 * when it does not fit; once null, every later step does nothing, so a caller checks the cursor
 * once at the end of a run.
 */
abstract class InstructionMatcher {
    /** The local variable each name stood for the first time it was matched. */
    final Map<String, VarInsnNode> vars = new HashMap<>();

    AbstractInsnNode cursor;

    final void next() {
        if (cursor == null) {
            return;
        }
        do {
            cursor = cursor.getNext();
        } while (cursor != null && (cursor.getType() == AbstractInsnNode.LABEL
                || cursor.getType() == AbstractInsnNode.LINE || cursor.getType() == AbstractInsnNode.FRAME));
    }

    final void nextIs(int opcode) {
        next();
        if (cursor != null && cursor.getOpcode() != opcode) {
            cursor = null;
        }
    }

    final void nextIsSwitch() {
        next();
        if (cursor != null && cursor.getOpcode() != Opcodes.TABLESWITCH && cursor.getOpcode() != Opcodes.LOOKUPSWITCH) {
            cursor = null;
        }
    }

    final void nextIsInvoke(int opcode, String owner, String name, String descriptor) {
        nextIs(opcode);
        if (cursor == null) {
            return;
        }
        MethodInsnNode call = (MethodInsnNode) cursor;
        if (!owner.equals(call.owner) || !name.equals(call.name) || !descriptor.equals(call.desc)) {
            cursor = null;
        }
    }

    /** A name seen before must load or store the same local variable again. */
    final void nextIsVar(int opcode, String name) {
        nextIs(opcode);
        if (cursor == null) {
            return;
        }
        VarInsnNode actual = (VarInsnNode) cursor;
        VarInsnNode first = vars.get(name);
        if (first == null) {
            vars.put(name, actual);
        } else if (first.var != actual.var) {
            cursor = null;
        }
    }
}
