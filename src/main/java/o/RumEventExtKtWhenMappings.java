package o;

import org.jacoco.core.internal.flow.IFrame;
import org.jacoco.core.internal.flow.LabelInfo;
import org.jacoco.core.internal.flow.MethodProbesVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

/**
 * Inserts probes inline, rewriting jumps and switch targets so each probe runs only on its own
 * edge.
 */
class RumEventExtKtWhenMappings extends MethodProbesVisitor {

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
        visitor.insertProbe(parameterIndex);
        mv.visitInsn(elementType);
    }

    @Override
    public void visitJumpInsnWithProbe(
            final int descriptorIndex,
            final Label expectedType,
            final int remappedTypeId,
            final IFrame delegate) {

        // 167 is GOTO
        if (descriptorIndex == 167) {
            // GOTO is unconditional, so a probe right before it marks the edge.
            visitor.insertProbe(remappedTypeId);
            mv.visitJumpInsn(167, expectedType);
        } else {
            // Invert the test so the probe sits on the taken path: IFEQ L becomes IFNE t, probe,
            // GOTO L, t:.
            final Label trueLabel = new Label();
            mv.visitJumpInsn(invertJump(descriptorIndex), trueLabel);

            visitor.insertProbe(remappedTypeId);
            mv.visitJumpInsn(167, expectedType);
            mv.visitLabel(trueLabel);
            // trueLabel is a new jump target, so the saved frame is emitted there.
            delegate.accept(mv);
        }
    }

    private int invertJump(final int descriptorIndex) {
        switch (descriptorIndex) {
            case 153: // IFEQ
                return 154;
            case 154: // IFNE
                return 153;
            case 155: // IFLT
                return 156;
            case 156: // IFGE
                return 155;
            case 157: // IFGT
                return 158;
            case 158: // IFLE
                return 157;
            case 159: // IF_ICMPEQ
                return 160;
            case 160: // IF_ICMPNE
                return 159;
            case 161: // IF_ICMPLT
                return 162;
            case 162: // IF_ICMPGE
                return 161;
            case 163: // IF_ICMPGT
                return 164;
            case 164: // IF_ICMPLE
                return 163;
            case 165: // IF_ACMPEQ
                return 166;
            case 166: // IF_ACMPNE
                return 165;
            case 198: // IFNULL
                return 199;
            case 199: // IFNONNULL
                return 198;
        }

        // Only the sixteen conditional jumps have an inverse.
        throw new IllegalArgumentException();
    }

    @Override
    public void visitTableSwitchInsnWithProbes(
            final int opcode,
            final int reference,
            final Label defaultDestination,
            final Label[] destinations,
            final IFrame delegate) {

        // Done flags mark labels already remapped; clearing them lets a label shared by several
        // cases get one intermediate label.
        LabelInfo.resetDone(defaultDestination);
        LabelInfo.resetDone(destinations);

        final Label newDefaultDestination = remapTask(defaultDestination);
        final Label[] newDestinations = remapTasks(destinations);

        mv.visitTableSwitchInsn(opcode, reference, newDefaultDestination, newDestinations);

        // Probe blocks follow the switch; a switch never falls through, so they run only when
        // jumped to.
        visitTasks(defaultDestination, destinations, delegate);
    }

    @Override
    public void visitLookupSwitchInsnWithProbes(
            final Label defaultDestination,
            final int[] keys,
            final Label[] destinations,
            final IFrame delegate) {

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
        // -1 means no probe, and the original target is kept. A repeated label reuses its first
        // intermediate label.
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

        final int seriesIndex = LabelInfo.getProbeId(replayedLabel);

        // Each probed target gets one block: intermediate label, frame, probe, then GOTO the real
        // target.
        if (seriesIndex != -1 && !LabelInfo.isDone(replayedLabel)) {
            mv.visitLabel(LabelInfo.getIntermediateLabel(replayedLabel));
            delegate.accept(mv);

            visitor.insertProbe(seriesIndex);
            mv.visitJumpInsn(167, replayedLabel);
            LabelInfo.setDone(replayedLabel);
        }
    }

    private void visitTasks(
            final Label defaultDestination,
            final Label[] destinations,
            final IFrame delegate) {

        // Remapping left the flags set; reset them so they now mark blocks already emitted.
        LabelInfo.resetDone(defaultDestination);
        LabelInfo.resetDone(destinations);

        visitTask(defaultDestination, delegate);

        for (final Label destination : destinations) {
            visitTask(destination, delegate);
        }
    }
}
