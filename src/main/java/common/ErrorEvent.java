/*
 * An instruction node that carries an opcode plus one int operand and passes both to the visitor's
 * int-instruction callback. Copies keep both values and take the rest of the node state through
 * copyFrom.
 */
package common;

import java.util.Map;

public class ErrorEvent extends InstructionNode {
    public int count;

    public ErrorEvent(int event, final int count) {
        super(event);
        this.count = count;
    }

    /**
     * Replaces the opcode inherited from InstructionNode and leaves count as it is.
     */
    public void setOrder(final int order) {
        opcode = order;
    }

    @Override
    public void accept(final InstructionVisitor wireSoundItem) {
        wireSoundItem.visitIntInstruction(opcode, count);
        finishAccept(wireSoundItem);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public InstructionNode copy(final Map<Label, Label> replacements) {
        return new ErrorEvent(opcode, count).copyFrom(this);
    }
}
