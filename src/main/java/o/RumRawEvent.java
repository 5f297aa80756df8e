/*
 * Wraps an ASM MethodVisitor to add one boolean-array local at slot localsSize, right after the
 * receiver and parameters. visitCode first has the strategy emit code that stores the array there,
 * and insertProbe then sets array[index] to true. Every later local index, local-variable entry,
 * annotation and expanded frame is shifted up one slot, and visitMaxs grows the stack and locals
 * to match.
 */
package o;

import org.jacoco.core.internal.instr.IProbeArrayStrategy;
import org.jacoco.core.internal.instr.InstrSupport;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.TypePath;

class RumRawEvent extends MethodVisitor implements ProbeInserter {
    private final int localsSize;
    private final IProbeArrayStrategy source;
    private final boolean isClinit;
    private int maxStack;

    RumRawEvent(int access, String name, String desc, MethodVisitor mv, IProbeArrayStrategy source) {
        super(Opcodes.ASM9, mv);
        isClinit = "<clinit>".equals(name);
        this.source = source;
        int localsSize = 0;
        // non-static methods reserve slot 0 for "this"
        if ((access & Opcodes.ACC_STATIC) == 0) {
            localsSize++;
        }
        // Parameter slots follow the receiver, and long and double count two, so a static method
        // (JI)V gives localsSize 3.
        Type[] argumentTypes = Type.getArgumentTypes(desc);
        for (Type type : argumentTypes) {
            localsSize += type.getSize();
        }
        this.localsSize = localsSize;
    }

    @Override
    public void insertProbe(int index) {
        // array[index] = true, with the array held in the local at localsSize
        mv.visitVarInsn(Opcodes.ALOAD, localsSize);
        InstrSupport.push(mv, index);
        mv.visitInsn(Opcodes.ICONST_1);
        mv.visitInsn(Opcodes.BASTORE);
    }

    @Override
    public void visitCode() {
        // The strategy writes the code that stores the array in slot localsSize; the stack depth
        // it returns is kept for visitMaxs.
        maxStack = source.storeInstance(
                mv,
                isClinit,
                localsSize);
        mv.visitCode();
    }

    @Override
    public final void visitVarInsn(int opcode, int var) {
        // Parameters keep their indices, while later locals move past the probe slot.
        mv.visitVarInsn(opcode, remapLocal(var));
    }

    @Override
    public final void visitIincInsn(int var, int increment) {
        mv.visitIincInsn(remapLocal(var), increment);

    }

    @Override
    public final void visitLocalVariable(String s, String s1, String s2, Label storageEventLongTask, Label storageEventLongTask1, int i) {
        mv.visitLocalVariable(s, s1, s2, storageEventLongTask, storageEventLongTask1, remapLocal(i));
    }

    @Override
    public AnnotationVisitor visitLocalVariableAnnotation(int i, TypePath typePath, Label[] storageEventLongTask, Label[] storageEventLongTask1, int[] args, String s, boolean b) {
        // Each annotated range's local index is remapped like an ordinary access.
        int size = args.length;
        int[] newRemap = new int[size];
        for (int index = 0; index < size; ++index) {
            newRemap[index] = remapLocal(args[index]);
        }
        return mv.visitLocalVariableAnnotation(i, typePath, storageEventLongTask, storageEventLongTask1, newRemap, s, b);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) {
        // Three extra slots cover the array, index and value pushed by insertProbe: a maxStack
        // of 2 becomes 5, unless initialization needs more.
        maxStack = Math.max(maxStack + 3, this.maxStack);
        // The extra local holds the inserted array.
        mv.visitMaxs(maxStack, maxLocals + 1);
    }

    // locals at or after the inserted slot move up by one
    private int remapLocal(int var) {
        // With localsSize 2, slot 1 stays 1 and slot 2 becomes 3.
        if (var < localsSize) {
            return var;
        } else {
            return var + 1;
        }
    }

    @Override
    public final void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
        // -1 is ASM's F_NEW expanded form; only expanded frames list each local, so one entry can
        // be inserted.
        if (type != -1) {
            throw new IllegalArgumentException("ClassReader.accept() should be called with EXPAND_FRAMES flag");
        }
        // insert one local of type [Z at slot localsSize
        Object[] newLocals = new Object[Math.max(numLocal, localsSize) + 1];
        // varIndex counts JVM slots, while oldIndex and newIndex count frame entries; these differ
        // when an entry spans two slots.
        int oldIndex = 0;
        int varIndex = 0;
        int newIndex = 0;
        while (oldIndex < numLocal || varIndex <= localsSize) {
            if (varIndex == localsSize) {
                newLocals[newIndex++] = "[Z";
                varIndex++;
            } else if (oldIndex < numLocal) {
                Object type1 = local[oldIndex++];
                newLocals[newIndex++] = type1;
                // Entries equal to either constant advance two slots; all others advance one.
                if (type1 == getExecutor.setHasDecor || type1 == getExecutor.BOXED_CODE_3) {
                    varIndex += 2;
                } else {
                    varIndex++;
                }
            } else {
                // A frame listing fewer locals than localsSize is padded with getExecutor.show up
                // to the probe slot.
                newLocals[newIndex++] = getExecutor.show;
                varIndex++;
            }
        }
        // newIndex, not the array length, is the real entry count.
        mv.visitFrame(type, newIndex, newLocals, numStack, stack);
    }
}
