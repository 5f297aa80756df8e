package vm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The opcode interpreter: pushes, an add, and a read back through the base pointer. */
public class StackMachineTest {
    @Test
    public void addsTwoPushedIntsAndHandsBackAnUnknownOpcode() {
        StackMachine machine = new StackMachine(null, 0);
        machine.operand = 5;
        assertEquals(0, machine.execute(1));   // push operand
        machine.execute(40);                   // push 113
        machine.execute(41);                   // add the top two
        machine.operand = 2;
        machine.execute(3);                    // drop two, read from the lower one
        machine.execute(5);
        assertEquals(118, machine.result);
        assertEquals(999, machine.execute(999));
    }
}
