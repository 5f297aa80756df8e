package o;

import org.objectweb.asm.tree.MethodNode;

/** Looks at one method's bytecode and tells the output which instructions to leave out. */
public interface MethodFilter {
    void onWriteOperation(MethodNode method, FilterContext context, FilterOutput output);
}
