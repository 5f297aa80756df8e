/*
 * Marks a private no-argument constructor as ignored in the filter output when its body only calls
 * the superclass's no-argument constructor and then returns. onWriteOperation checks the access
 * flag, name and descriptor, then passes the method and the superclass name from the context to
 * the nested matcher, which walks the instructions.
 */
package o;

import org.objectweb.asm.tree.MethodNode;

public final class EmptyPrivateConstructorFilter
implements MethodFilter {

    private static final String CONSTRUCTOR_NAME = "<init>";
    private static final String CONSTRUCTOR_DESCRIPTOR = "()V";

    @Override
    public void onWriteOperation(MethodNode method, FilterContext context, FilterOutput output) {
        // 2 is the private access flag
        boolean isPrivate =
                (method.access & 2) != 0;
        // The && chain stops early, so the instruction walk runs only for private constructors
        // with the "()V" descriptor.
        if (isPrivate
                && "<init>".equals(method.name)
                && "()V".equals(method.desc)
                && new ConstructorCallMatcher()
                .matchesConstructorCall(method, context.getSuperClassName())) {

            output.ignore(method.instructions.getFirst(), method.instructions.getLast());
        }
    }

    static class ConstructorCallMatcher extends InstructionMatcher {

        private ConstructorCallMatcher() {
            super();
        }

        private boolean matchesConstructorCall(
                MethodNode methodContext, String fqcn
        ) {
            startMatching(methodContext);

            // INVOKESPECIAL
            nextIsInvoke(
                    183,
                    fqcn,
                    CONSTRUCTOR_NAME,
                    CONSTRUCTOR_DESCRIPTOR
            );

            // RETURN
            nextIs(177);

            // The match holds only if cursor is still non-null after both steps; any mismatch
            // along the way leaves it null.
            return cursor != null;
        }
    }
}
