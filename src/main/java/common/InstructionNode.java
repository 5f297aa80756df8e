package common;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

/**
 * An instruction of a method body over ASM's tree node ({@link PayloadEvent}, {@link ErrorEvent},
 * {@link SuccessEvent}): visited through an {@link InstructionVisitor}, copied with its type annotations.
 */
public abstract class InstructionNode extends AbstractInsnNode {
    protected InstructionNode(int opcode) {
        super(opcode);
    }

    public abstract void accept(InstructionVisitor visitor);

    public abstract InstructionNode copy(Map<Label, Label> replacements);

    @Override
    public void accept(MethodVisitor methodVisitor) {
        accept(new InstructionVisitor(methodVisitor));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AbstractInsnNode clone(Map<LabelNode, LabelNode> clonedLabels) {
        return copy((Map) clonedLabels);
    }

    /** Visits the instruction's type annotations after the instruction itself. */
    protected final void finishAccept(InstructionVisitor visitor) {
        acceptAnnotations(visitor.methodVisitor);
    }

    /** Takes over the type annotations of the instruction this one copies. */
    protected final InstructionNode copyFrom(InstructionNode original) {
        cloneAnnotations(original);
        return this;
    }
}
