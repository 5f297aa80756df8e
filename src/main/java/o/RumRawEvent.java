package o;

/**
 * Method visitor that reserves one extra local slot at index localsSize, right after "this" and
 * the arguments, and shifts every later local up by one.
 */
class RumRawEvent extends StorageEventView implements toSchemaSourceType {
    private final int localsSize;
    private final toSchemaSource source;
    private final boolean isClinit;
    private int maxStack;

    RumRawEvent(int access, String name, String desc, StorageEventView mv, toSchemaSource source) {
        super(589824, mv);
        isClinit = "<clinit>".equals(name);
        this.source = source;
        int localsSize = 0;
        // non-static methods reserve slot 0 for "this"
        if ((access & 8) == 0) {
            localsSize++;
        }
        setSdkCore[] argumentTypes = setSdkCore.getArgumentTypes(desc);
        for (setSdkCore type : argumentTypes) {
            // Long and double arguments take two slots, so localsSize counts slots, not arguments.
            localsSize += type.getSize();
        }
        this.localsSize = localsSize;
    }

    @Override
    public void emitArrayStore(int index) {
        // array[index] = true, with the array held in the local at localsSize
        delegate.visitVarInsn(25, localsSize);
        // The stack must hold array, index, then value, in that order, before the byte-array
        // store.
        RumEventExtKttoOperationType1.push(delegate, index);
        delegate.visitInsn(4);
        delegate.visitInsn(84);
    }

    @Override
    public void computeMaxStack() {
        // Records the stack depth the initialization code needs, so visitMaxs can keep the larger
        // value.
        maxStack = source.emitInitialization(
                delegate,
                isClinit,
                localsSize);
        delegate.computeMaxStack();
    }

    @Override
    public final void visitVarInsn(int opcode, int var) {
        delegate.visitVarInsn(opcode, remapLocal(var));
    }

    @Override
    public final void visitLocalVarOp(int var, int increment) {
        delegate.visitLocalVarOp(remapLocal(var), increment);

    }

    @Override
    public final void visitInvokeInsn(String s, String s1, String s2, StorageEventLongTask storageEventLongTask, StorageEventLongTask storageEventLongTask1, int i) {
        delegate.visitInvokeInsn(s, s1, s2, storageEventLongTask, storageEventLongTask1, remapLocal(i));
    }

    @Override
    public notifyDebugListenerWithStatedd_sdk_android_rum_release visitInvokeDynamicInsn(int i, onFragmentStoppedlambda2 onFragmentStoppedlambda2, StorageEventLongTask[] storageEventLongTask, StorageEventLongTask[] storageEventLongTask1, int[] args, String s, boolean b) {
        int size = args.length;
        int[] newRemap = new int[size];
        for (int index = 0; index < size; ++index) {
            newRemap[index] = remapLocal(args[index]);
        }
        return delegate.visitInvokeDynamicInsn(i, onFragmentStoppedlambda2, storageEventLongTask, storageEventLongTask1, newRemap, s, b);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) {
        // Three extra slots cover the array, index and value pushed by emitArrayStore: a maxStack
        // of 2 becomes 5, unless initialization needs more.
        maxStack = Math.max(maxStack + 3, this.maxStack);
        // One extra local for the inserted array slot.
        delegate.visitMaxs(maxStack, maxLocals + 1);
    }

    // locals at or after the inserted slot move up by one
    private int remapLocal(int var) {
        if (var < localsSize) {
            return var;
        } else {
            return var + 1;
        }
    }

    @Override
    public final void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
        // Only expanded frames list every local, which the insertion below depends on.
        if (type != -1) {
            throw new IllegalArgumentException("ClassReader.accept() should be called with EXPAND_FRAMES flag");
        }
        // insert one local of type [Z at slot localsSize
        Object[] newLocals = new Object[Math.max(numLocal, localsSize) + 1];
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
                // A two-slot type is one entry in the frame but advances varIndex by two.
                if (type1 == getExecutor.setHasDecor || type1 == getExecutor.wideType) {
                    varIndex += 2;
                } else {
                    varIndex++;
                }
            } else {
                // Pads missing locals up to the inserted slot so the array lands at index
                // localsSize.
                newLocals[newIndex++] = getExecutor.show;
                varIndex++;
            }
        }
        delegate.visitFrame(type, newIndex, newLocals, numStack, stack);
    }
}
