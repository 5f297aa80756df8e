package common;

import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;

/** Hands an {@link InstructionNode}'s instruction to an ASM method visitor. */
public class InstructionVisitor {
    final MethodVisitor methodVisitor;

    public InstructionVisitor(MethodVisitor methodVisitor) {
        this.methodVisitor = methodVisitor;
    }

    public void visitConstantInstruction(Object value) {
        methodVisitor.visitLdcInsn(value);
    }

    public void visitIntInstruction(int opcode, int operand) {
        methodVisitor.visitIntInsn(opcode, operand);
    }

    public void visitDynamicInstruction(String name, String descriptor, Handle bootstrapMethod, Object... arguments) {
        methodVisitor.visitInvokeDynamicInsn(name, descriptor, bootstrapMethod, arguments);
    }
}
