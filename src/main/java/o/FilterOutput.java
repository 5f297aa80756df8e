package o;

import org.objectweb.asm.tree.AbstractInsnNode;

/** Where a {@link MethodFilter} puts what it leaves out. */
public interface FilterOutput {
    /** Leaves out the instructions from the first to the last given, both included. */
    void ignore(AbstractInsnNode fromInclusive, AbstractInsnNode toInclusive);
}
