/*
 * Inserts coverage probes into a method as it is replayed through the probe-aware visitor:
 * ordinary instructions go to the wrapped visitor mv, and each reported probe id goes to the
 * ProbeInserter. Plain probes and probes attached to an instruction are emitted in place;
 * conditional jumps are inverted so the probe runs only on the taken branch. Switch targets that
 * carry probes are redirected to new intermediate labels, each of which runs its probe and then
 * jumps to the real target. LabelInfo's done flag serves two switch passes in turn: first to share
 * one intermediate label per target, then to emit each intermediate block once.
 */
package o;

import org.jacoco.core.internal.flow.IFrame;
import org.jacoco.core.internal.flow.LabelInfo;
import org.jacoco.core.internal.flow.MethodProbesVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

class RumEventExtKtWhenMappings extends MethodProbesVisitor {

    /**
     * Receives every insertProbe call; instructions themselves are written to mv.
     */
    private final ProbeInserter visitor;

    public RumEventExtKtWhenMappings(
            final MethodVisitor visitor,
            final ProbeInserter typeVisitor) {
        super(visitor);
        this.visitor = typeVisitor;
    }

    @Override
    public void visitProbe(final int typeReference) {
        visitor.insertProbe(typeReference);
    }

    @Override
    public void visitInsnWithProbe(final int elementType, final int parameterIndex) {
        // The probe goes before the instruction so it is recorded even when that instruction
        // leaves the method.
        visitor.insertProbe(parameterIndex);
        mv.visitInsn(elementType);
    }

    @Override
    public void visitJumpInsnWithProbe(
            final int descriptorIndex,
            final Label expectedType,
            final int remappedTypeId,
            final IFrame delegate) {

        // An unconditional GOTO always takes its branch, so the probe can sit right before it.
        if (descriptorIndex == Opcodes.GOTO) {
            visitor.insertProbe(remappedTypeId);
            mv.visitJumpInsn(Opcodes.GOTO, expectedType);
        } else {
            // For a conditional jump the inverted test skips to trueLabel when the original branch
            // would not be taken, and the fall-through records the probe before jumping to the
            // target. For example, IFEQ L becomes IFNE t; probe; GOTO L; t:.
            final Label trueLabel = new Label();
            mv.visitJumpInsn(invertJump(descriptorIndex), trueLabel);

            visitor.insertProbe(remappedTypeId);
            mv.visitJumpInsn(Opcodes.GOTO, expectedType);
            mv.visitLabel(trueLabel);
            // trueLabel is a new branch target, so the frame at the jump is replayed there.
            delegate.accept(mv);
        }
    }

    /**
     * Maps each of the sixteen conditional jumps to its opposite test, such as IF_ICMPLT to
     * IF_ICMPGE; any other opcode throws IllegalArgumentException.
     */
    private int invertJump(final int descriptorIndex) {
        switch (descriptorIndex) {
            case Opcodes.IFEQ:
                return Opcodes.IFNE;
            case Opcodes.IFNE:
                return Opcodes.IFEQ;
            case Opcodes.IFLT:
                return Opcodes.IFGE;
            case Opcodes.IFGE:
                return Opcodes.IFLT;
            case Opcodes.IFGT:
                return Opcodes.IFLE;
            case Opcodes.IFLE:
                return Opcodes.IFGT;
            case Opcodes.IF_ICMPEQ:
                return Opcodes.IF_ICMPNE;
            case Opcodes.IF_ICMPNE:
                return Opcodes.IF_ICMPEQ;
            case Opcodes.IF_ICMPLT:
                return Opcodes.IF_ICMPGE;
            case Opcodes.IF_ICMPGE:
                return Opcodes.IF_ICMPLT;
            case Opcodes.IF_ICMPGT:
                return Opcodes.IF_ICMPLE;
            case Opcodes.IF_ICMPLE:
                return Opcodes.IF_ICMPGT;
            case Opcodes.IF_ACMPEQ:
                return Opcodes.IF_ACMPNE;
            case Opcodes.IF_ACMPNE:
                return Opcodes.IF_ACMPEQ;
            case Opcodes.IFNULL:
                return Opcodes.IFNONNULL;
            case Opcodes.IFNONNULL:
                return Opcodes.IFNULL;
        }

        throw new IllegalArgumentException();
    }

    @Override
    public void visitTableSwitchInsnWithProbes(
            final int opcode,
            final int reference,
            final Label defaultDestination,
            final Label[] destinations,
            final IFrame delegate) {

        // Done flags are cleared so remapping starts fresh for this switch.
        LabelInfo.resetDone(defaultDestination);
        LabelInfo.resetDone(destinations);

        // Targets with a probe id are swapped for intermediate labels; targets whose id is -1 stay
        // unchanged.
        final Label newDefaultDestination = remapTask(defaultDestination);
        final Label[] newDestinations = remapTasks(destinations);

        // The switch is written with the remapped targets, and the probe blocks come after it.
        mv.visitTableSwitchInsn(opcode, reference, newDefaultDestination, newDestinations);

        visitTasks(defaultDestination, destinations, delegate);
    }

    @Override
    public void visitLookupSwitchInsnWithProbes(
            final Label defaultDestination,
            final int[] keys,
            final Label[] destinations,
            final IFrame delegate) {

        // Same remapping as the table switch; the keys pass through unchanged.
        LabelInfo.resetDone(defaultDestination);
        LabelInfo.resetDone(destinations);

        final Label newDefaultDestination = remapTask(defaultDestination);
        final Label[] newDestinations = remapTasks(destinations);

        mv.visitLookupSwitchInsn(newDefaultDestination, keys, newDestinations);

        visitTasks(defaultDestination, destinations, delegate);
    }

    private Label[] remapTasks(final Label[] tasks) {
        final Label[] result = new Label[tasks.length];
        for (int i = 0; i < tasks.length; i++) {
            result[i] = remapTask(tasks[i]);
        }
        return result;
    }

    private Label remapTask(Label task) {
        // The first sighting of a probed label creates its intermediate label and marks it done;
        // later sightings in the same switch reuse it. For destinations {A, A, B} with probes on A
        // and B, the result is {A', A', B'} with only two new labels.
        if (LabelInfo.getProbeId(task) != -1) {
            if (LabelInfo.isDone(task)) {
                task = LabelInfo.getIntermediateLabel(task);
            } else {
                final Label remapped = new Label();
                LabelInfo.setIntermediateLabel(task, remapped);
                LabelInfo.setDone(task);
                task = remapped;
            }
        }
        return task;
    }

    private void visitTask(
            final Label replayedLabel,
            final IFrame delegate) {

        // Emits one intermediate block: its label, the replayed frame, the probe, then a GOTO to
        // the real target.
        final int seriesIndex = LabelInfo.getProbeId(replayedLabel);

        // The done check means a label shared by several cases gets only one block.
        if (seriesIndex != -1 && !LabelInfo.isDone(replayedLabel)) {
            mv.visitLabel(LabelInfo.getIntermediateLabel(replayedLabel));
            delegate.accept(mv);

            visitor.insertProbe(seriesIndex);
            mv.visitJumpInsn(Opcodes.GOTO, replayedLabel);
            LabelInfo.setDone(replayedLabel);
        }
    }

    private void visitTasks(
            final Label defaultDestination,
            final Label[] destinations,
            final IFrame delegate) {

        // The flags set by remapping are cleared again, so here done instead records which blocks
        // have been emitted.
        LabelInfo.resetDone(defaultDestination);
        LabelInfo.resetDone(destinations);

        // The default target's block is emitted first, then each destination's in order.
        visitTask(defaultDestination, delegate);

        for (final Label destination : destinations) {
            visitTask(destination, delegate);
        }
    }
}
