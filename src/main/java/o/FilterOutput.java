package o;

import org.objectweb.asm.tree.AbstractInsnNode;

import java.util.Set;

/** Where a {@link MethodFilter} puts what it leaves out. */
public interface FilterOutput {
    /** Leaves out the instructions from the first to the last given, both included. */
    void ignore(AbstractInsnNode fromInclusive, AbstractInsnNode toInclusive);

    /** The branch instruction's branches go to these targets instead. */
    void addEdges(AbstractInsnNode source, Set<AbstractInsnNode> newTargets);
}
