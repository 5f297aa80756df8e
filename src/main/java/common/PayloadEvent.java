/*
 * An instruction node for opcode 18 holding one constant payload, which it reports through
 * visitConstantInstruction; its type code is 9. A copy refers to the same payload object and takes
 * the remaining node state through copyFrom.
 */
package common;

import java.util.Map;

public class PayloadEvent extends InstructionNode {
    public Object payload;

    public PayloadEvent(final Object payload) {
        super(18);
        this.payload = payload;
    }

    @Override
    public void accept(final InstructionVisitor wireSoundItem) {
        wireSoundItem.visitConstantInstruction(payload);
        finishAccept(wireSoundItem);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public InstructionNode copy(final Map<Label, Label> replacements) {
        return new PayloadEvent(payload).copyFrom(this);
    }
}
