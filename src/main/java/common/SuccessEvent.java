/*
 * An instruction node for opcode 186 holding a name, a label string, an ASM Handle and an argument
 * array; all four go to the visitor's dynamic-instruction callback. Its type code is 6.
 */
package common;

import org.objectweb.asm.Handle;

import java.util.Map;

public class SuccessEvent extends InstructionNode {
    public String name;

    public String label;

    public Handle event;

    public Object[] arguments;

    public SuccessEvent(final String name, final String label, final Handle event,
                        final Object ... arguments) {
        super(186);
        this.name = name;
        this.label = label;
        this.event = event;
        this.arguments = arguments;
    }

    @Override
    public void accept(final InstructionVisitor wireSoundItem) {
        wireSoundItem.visitDynamicInstruction(name, label, event, arguments);
        finishAccept(wireSoundItem);
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public InstructionNode copy(final Map<Label, Label> replacements) {
        // The copy is given the same arguments array, so the original and the copy share its
        // entries.
        return new SuccessEvent(name, label, event, arguments).copyFrom(this);
    }
}
