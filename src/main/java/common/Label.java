package common;

import org.objectweb.asm.tree.LabelNode;

/** A label of a method body, as the instruction copies map them ({@link InstructionNode#copy}). */
public class Label extends LabelNode {
}
