package o;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Walks a method's instructions one expected instruction at a time; labels, line numbers and frames are passed
 * over. {@code cursor} turns null at the first instruction that is not the one expected, and stays null.
 */
abstract class InstructionMatcher {
    /** The local variable each name stood for the first time it was matched. */
    final Map<String, VarInsnNode> vars = new HashMap<>();

    AbstractInsnNode cursor;

    /** Starts at the method's first instruction, which must load {@code this} (ALOAD 0). */
    final void startMatching(MethodNode method) {
        cursor = resolve(method.instructions.getFirst());
        if (cursor == null || cursor.getOpcode() != Opcodes.ALOAD || ((VarInsnNode) cursor).var != 0) {
            cursor = null;
        }
    }

    /** The next instruction must have the opcode. */
    final void nextIs(int opcode) {
        next();
        if (cursor != null && cursor.getOpcode() != opcode) {
            cursor = null;
        }
    }

    /** The next instruction must be a call with the opcode, owner, name and descriptor. */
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

    final void next() {
        if (cursor == null) {
            return;
        }
        cursor = resolve(cursor.getNext());
    }

    final void nextIsSwitch() {
        next();
        if (cursor != null && cursor.getOpcode() != Opcodes.TABLESWITCH && cursor.getOpcode() != Opcodes.LOOKUPSWITCH) {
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

    /** The next instruction must take the type (NEW, CHECKCAST, ...) with the opcode and internal name. */
    final void nextIsType(int opcode, String desc) {
        nextIs(opcode);
        if (cursor != null && !desc.equals(((TypeInsnNode) cursor).desc)) {
            cursor = null;
        }
    }

    /** Where a jump to the label lands: the first instruction with an opcode at or after it. */
    static AbstractInsnNode resolve(AbstractInsnNode node) {
        while (node != null && node.getOpcode() == -1) {
            node = node.getNext();
        }
        return node;
    }
}
