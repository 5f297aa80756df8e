/*
 * Interprets one opcode per execute call against five parallel typed arrays that share a single
 * stackPointer, so one slot index names the same position whatever type sits there. Pushes start
 * at index 0 after construction. Fixed cells act as variables that opcodes store to and load from
 * across calls, such as intStack[10], objectStack[12] or longStack[28]. Callers supply inputs
 * through operand, longValue, doubleValue and objectValue, issue opcodes in the order their
 * program needs, and read outcomes from result, longResult and lastObject. Each opcode assumes the
 * stack depth left by earlier ones, and Java's own array checks throw
 * ArrayIndexOutOfBoundsException when a pointer leaves 0..38.
 */
package vm;

/**
 * Small stack machine: each call to execute runs one opcode on the typed
 * stacks and returns 0, or returns the opcode itself when it is not known.
 */
public class StackMachine
{
  /**
   * Seeds object cell 9 and int cell 10, which opcodes 6, 30 and 50 later push. basePointer starts
   * at -1, so opcodes 4, 5 and 28 need opcode 3 to run first, or they read index -1 and throw.
   */
  public StackMachine(Object obj, int i)
  {
    objectStack[9] = obj;
    intStack[10] = i;
    stackPointer = 0;
    basePointer = -1;
  }

  /**
   * Works like the two-argument form but leaves intStack[10] at 0, the default value for a new int
   * array.
   */
  public StackMachine(Object obj)
  {
    objectStack[9] = obj;
    stackPointer = 0;
    basePointer = -1;
  }

  /**
   * Opcodes 134 and 135 leave the switch by break and reach the final return 0, so they also
   * report 0.
   */
  public int execute(int i)
  {
    switch(i)
    {
    case 1:
      // Pushes the caller-set operand, so operand must be assigned before opcode 1 runs.
      intStack[stackPointer++] = operand;
      return 0;

    case 2:
    {
      // Pops the top int into cell 10, the same cell that the two-argument constructor seeds and
      // that opcode 50 pushes.
      int top = --stackPointer;
      intStack[10] = intStack[top];
      return 0;
    }

    case 3:
      // Drops operand slots and makes the new top the basePointer; e.g. stackPointer 5 with
      // operand 2 sets both pointers to 3.
      basePointer = stackPointer -= operand;
      return 0;

    case 4:
    {
      // Moves the object at basePointer into lastObject, clears that slot and steps basePointer
      // up, so repeated calls walk upward from where opcode 3 left it.
      int index = basePointer;
      basePointer = index + 1;
      Object value = objectStack[index];
      objectStack[index] = null;
      lastObject = value;
      return 0;
    }

    case 5:
      // Reads the int at basePointer into result and advances basePointer, the int counterpart of
      // opcode 4.
      result = intStack[basePointer++];
      return 0;

    case 6:
    {
      // Pushes a pair: object cell 9 at sp and int cell 10 at sp+1, so stackPointer rises by 2;
      // from 0 it ends at 2 with objectStack[0] and intStack[1] filled.
      int sp = stackPointer;
      objectStack[sp] = objectStack[9];
      stackPointer = sp + 2;
      intStack[sp + 1] = intStack[10];
      return 0;
    }

    case 7:
      objectStack[stackPointer++] = objectValue;
      return 0;

    case 8:
      intStack[stackPointer++] = 18;
      return 0;

    case 9:
    {
      // Takes a byte array from slot sp-2 and an index from intStack[sp-1], writes the
      // sign-extended byte into intStack[sp-2], then sets the index slot to 1. The pointer ends
      // where it started; a byte 0x80 reads as -128.
      int sp = stackPointer;
      int top = sp - 1;
      stackPointer = top;
      Object value = objectStack[sp - 2];
      objectStack[sp - 2] = null;
      intStack[sp - 2] = ((byte[]) value)[intStack[top]];
      stackPointer = sp;
      intStack[top] = 1;
      return 0;
    }

    case 10:
    {
      // Pops the top int and subtracts it from the one beneath; with 7 then 3 pushed, the lower
      // slot becomes 4 and stackPointer drops by one.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] - intStack[top];
      return 0;
    }

    case 11:
    {
      // Performs the same byte-array load as opcode 9 but consumes the index slot, so the pointer
      // drops by one and the element replaces the cleared array reference.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      Object value = objectStack[sp - 2];
      objectStack[sp - 2] = null;
      intStack[sp - 2] = ((byte[]) value)[intStack[top]];
      return 0;
    }

    case 12:
    {
      // Duplicates the top int and pushes 1 above it, so stackPointer rises by 2.
      int sp = stackPointer;
      intStack[sp] = intStack[sp - 1];
      stackPointer = sp + 2;
      intStack[sp + 1] = 1;
      return 0;
    }

    case 13:
    {
      // Subtracts in place like opcode 10, but overwrites the subtrahend slot with 1 instead of
      // popping it, so depth is unchanged.
      int sp = stackPointer;
      int top = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] - intStack[top];
      stackPointer = sp;
      intStack[top] = 1;
      return 0;
    }

    case 14:
    {
      // Copies the top object into cell 12 without popping it; the staging copy at sp is cleared,
      // so only cell 12 holds the extra reference.
      int sp = stackPointer;
      objectStack[sp] = objectStack[sp - 1];
      stackPointer = sp;
      Object value = objectStack[sp];
      objectStack[sp] = null;
      objectStack[12] = value;
      return 0;
    }

    case 15:
      // Pushes cell 12, the object saved by opcodes 14 and 22.
      objectStack[stackPointer++] = objectStack[12];
      return 0;

    case 16:
    {
      // Replaces the top object, which must be an Object[], with its element 0; the index is
      // staged above the top without moving the pointer.
      int sp = stackPointer;
      intStack[sp] = 0;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      objectStack[sp - 1] = ((Object[]) value)[intStack[sp]];
      return 0;
    }

    case 17:
    {
      // Replaces the top byte[] with its element 18 as an int in the same slot, so the array needs
      // at least 19 elements.
      int sp = stackPointer;
      intStack[sp] = 18;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      intStack[sp - 1] = ((byte[]) value)[intStack[sp]];
      return 0;
    }

    case 18:
    {
      int sp = stackPointer;
      stackPointer = sp + 1;
      intStack[sp] = intStack[sp - 1];
      return 0;
    }

    case 19:
    {
      // Decrements the top int by 1 in place; the 1 is staged at sp and the pointer stays put.
      int sp = stackPointer;
      intStack[sp] = 1;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
      return 0;
    }

    case 20:
      intStack[stackPointer++] = 1;
      return 0;

    case 21:
    {
      // Duplicates the top object reference, so both slots point to the same object.
      int sp = stackPointer;
      stackPointer = sp + 1;
      objectStack[sp] = objectStack[sp - 1];
      return 0;
    }

    case 22:
    {
      // Pops the top object into cell 12, clearing the stack slot.
      int top = stackPointer - 1;
      stackPointer = top;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[12] = value;
      return 0;
    }

    case 23:
    {
      // Duplicates the top object and pushes int 0 above it, raising the pointer by 2.
      int sp = stackPointer;
      objectStack[sp] = objectStack[sp - 1];
      stackPointer = sp + 2;
      intStack[sp + 1] = 0;
      return 0;
    }

    case 24:
    {
      // Stores into an Object[] by consuming three slots: the array at sp-3, the index at sp-2 and
      // the value at sp-1. From sp 3 it writes array[intStack[1]] = objectStack[2] and leaves
      // stackPointer at 0; a value the array's runtime type rejects throws ArrayStoreException.
      int sp = stackPointer;
      int base = sp - 3;
      stackPointer = base;
      Object target = objectStack[base];
      objectStack[base] = null;
      Object[] array = (Object[]) target;
      int index = intStack[sp - 2];
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      array[index] = value;
      return 0;
    }

    case 25:
    {
      int sp = stackPointer;
      // Pushes a null object and int 1 as a pair, raising the pointer by 2.
      objectStack[sp] = null;
      stackPointer = sp + 2;
      intStack[sp + 1] = 1;
      return 0;
    }

    case 26:
      // Pushes the caller-set longValue.
      longStack[stackPointer++] = longValue;
      return 0;

    case 27:
      intStack[stackPointer++] = 0;
      return 0;

    case 28:
      // Reads the long at basePointer into longResult and advances basePointer, the long
      // counterpart of opcode 5.
      longResult = longStack[basePointer++];
      return 0;

    case 29:
    {
      int top = --stackPointer;
      // Pops an object and clears its slot, releasing the reference.
      objectStack[top] = null;
      return 0;
    }

    case 30:
      objectStack[stackPointer++] = objectStack[9];
      return 0;

    case 31:
    {
      int top = --stackPointer;
      // Pops an int and sets result to 0 when it was zero, otherwise to 1.
      result = intStack[top] == 0 ? 0 : 1;
      return 0;
    }

    case 32:
    {
      // Pops the top object into cell 11.
      int top = stackPointer - 1;
      stackPointer = top;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[11] = value;
      return 0;
    }

    case 33:
      intStack[stackPointer++] = 2;
      return 0;

    case 34:
    {
      // Reduces the top int modulo 2, then lowers the pointer and clears that object slot. Java's
      // remainder keeps the dividend's sign, so -3 becomes -1; the value sits in the first free
      // slot.
      int sp = stackPointer;
      intStack[sp] = 2;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
      int top = stackPointer = sp - 1;
      objectStack[top] = null;
      return 0;
    }

    case 35:
    {
      // Net effect is one push of 2 % 2, which is 0, built from two scratch slots; the pointer
      // ends one above its start.
      int sp = stackPointer;
      intStack[sp] = 2;
      intStack[sp + 1] = 2;
      int top = stackPointer = sp + 1;
      intStack[sp] %= intStack[top];
      return 0;
    }

    case 36:
    {
      // Pops the divisor and leaves dividend % divisor below it; a zero divisor throws
      // ArithmeticException.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] % intStack[top];
      return 0;
    }

    case 37:
    {
      // Adds 39 to the top int and duplicates the sum; e.g. 1 becomes 40 in both sp-1 and sp.
      int sp = stackPointer;
      intStack[sp] = 39;
      intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
      stackPointer = sp + 1;
      intStack[sp] = intStack[sp - 1];
      return 0;
    }

    case 38:
      intStack[stackPointer++] = 128;
      return 0;

    case 39:
    {
      int top = --stackPointer;
      // Pops an int and sets result to 1 when it was zero, otherwise to 0, the inverse of opcode
      // 31.
      result = intStack[top] != 0 ? 0 : 1;
      return 0;
    }

    case 40:
      intStack[stackPointer++] = 113;
      return 0;

    case 41:
    {
      // Adds the top int into the one below and copies the sum back into the top slot, keeping
      // depth; 5 and 2 become 7 and 7.
      int sp = stackPointer;
      int top = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] + intStack[top];
      stackPointer = sp;
      intStack[top] = intStack[sp - 2];
      return 0;
    }

    case 42:
    {
      int sp = stackPointer;
      // Reduces the top int modulo 128 in place; a negative input gives a value in -127..0.
      intStack[sp] = 128;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
      return 0;
    }

    case 43:
    {
      // Moves the top object into lastObject and clears the slot, but leaves stackPointer
      // unchanged.
      int sp = stackPointer;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      lastObject = value;
      return 0;
    }

    case 44:
    {
      // Pushes 38 and 0 as a pair.
      int sp = stackPointer;
      intStack[sp] = 38;
      stackPointer = sp + 2;
      intStack[sp + 1] = 0;
      return 0;
    }

    case 45:
    {
      // Divides sp-2 by sp-1 with truncation toward zero, so -7 / 2 gives -3. It then drops both
      // slots and clears the object at sp-2, leaving the quotient in the first free slot; a zero
      // divisor throws ArithmeticException.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] / intStack[top];
      int below = stackPointer = sp - 2;
      objectStack[below] = null;
      return 0;
    }

    case 46:
      // Pops the top int straight into result.
      result = intStack[--stackPointer];
      return 0;

    case 47:
      intStack[stackPointer++] = 73;
      return 0;

    case 48:
      intStack[stackPointer++] = 0;
      return 0;

    case 49:
    {
      // Nulls the object slots from stackPointer-1 down to 0, then restarts the stack with
      // objectValue as its only entry at stackPointer 1.
      for (int index = stackPointer - 1; index >= 0; index--)
      {
        objectStack[index] = null;
      }
      stackPointer = 1;
      objectStack[0] = objectValue;
      return 0;
    }

    case 50:
      // Pushes int cell 10, seeded by the constructor or by opcode 2.
      intStack[stackPointer++] = intStack[10];
      return 0;

    case 51:
    {
      int top = --stackPointer;
      // Pops into int cell 11, which opcode 52 pushes back.
      intStack[11] = intStack[top];
      return 0;
    }

    case 52:
      intStack[stackPointer++] = intStack[11];
      return 0;

    case 53:
    {
      // Copies cell 12 into cell 38 by staging it at sp and then clearing the staging slot; depth
      // is unchanged.
      int sp = stackPointer;
      objectStack[sp] = objectStack[12];
      stackPointer = sp;
      Object value = objectStack[sp];
      objectStack[sp] = null;
      objectStack[38] = value;
      return 0;
    }

    case 54:
      objectStack[stackPointer++] = objectStack[38];
      return 0;

    case 55:
    {
      // Loads from an Object[] with the array at sp-2 and the index at sp-1; it pops one slot and
      // leaves the element where the array was.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      Object value = objectStack[sp - 2];
      objectStack[sp - 2] = null;
      objectStack[sp - 2] = ((Object[]) value)[intStack[top]];
      return 0;
    }

    case 56:
    {
      // Loads from an int[] with the same layout as opcode 55; the element lands in
      // intStack[sp-2].
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      Object value = objectStack[sp - 2];
      objectStack[sp - 2] = null;
      intStack[sp - 2] = ((int[]) value)[intStack[top]];
      return 0;
    }

    case 57:
    {
      int top = --stackPointer;
      // Pops into int cell 13, which opcode 58 pushes.
      intStack[13] = intStack[top];
      return 0;
    }

    case 58:
    {
      // Pushes cell 13 and also widens it into longStack at the same index, so the next opcode can
      // read it as either type.
      int sp = stackPointer;
      stackPointer = sp + 1;
      intStack[sp] = intStack[13];
      longStack[sp] = intStack[sp];
      return 0;
    }

    case 59:
    {
      int top = --stackPointer;
      // Pops the top long into long cell 14.
      longStack[14] = longStack[top];
      return 0;
    }

    case 60:
    {
      int top = --stackPointer;
      intStack[16] = intStack[top];
      return 0;
    }

    case 61:
    {
      int top = --stackPointer;
      longStack[17] = longStack[top];
      return 0;
    }

    case 62:
    {
      // Copies long cell 14 into long cell 19 through the free slot at sp, without changing depth.
      int sp = stackPointer;
      longStack[sp] = longStack[14];
      stackPointer = sp;
      longStack[19] = longStack[sp];
      return 0;
    }

    case 63:
    {
      int top = --stackPointer;
      intStack[21] = intStack[top];
      return 0;
    }

    case 64:
    {
      int top = --stackPointer;
      intStack[22] = intStack[top];
      return 0;
    }

    case 65:
    {
      // Pushes int cell 22 and then 8, the pair that opcode 66 compares.
      int sp = stackPointer;
      intStack[sp] = intStack[22];
      stackPointer = sp + 2;
      intStack[sp + 1] = 8;
      return 0;
    }

    case 66:
    {
      int sp = stackPointer;
      // Pops two ints and sets result to 0 when they are equal, 1 otherwise; opcode 109 gives the
      // opposite.
      int below = stackPointer = sp - 2;
      result = intStack[below] == intStack[sp - 1] ? 0 : 1;
      return 0;
    }

    case 67:
    {
      // Pushes long cell 19 at sp and int cell 22 at sp+1, the value-and-count pair that opcode 68
      // consumes.
      int sp = stackPointer;
      longStack[sp] = longStack[19];
      stackPointer = sp + 2;
      intStack[sp + 1] = intStack[22];
      return 0;
    }

    case 68:
    {
      // Shifts the long at sp-2 right arithmetically by the int at sp-1, with Java taking the
      // count mod 64. The low 32 bits go to intStack[sp-2], and the count slot becomes 255 for
      // opcode 69's mask; 0x1234 shifted by 8 gives 0x12.
      int sp = stackPointer;
      int top = sp - 1;
      long value = longStack[sp - 2];
      longStack[sp - 2] = value >> intStack[top];
      intStack[sp - 2] = (int) longStack[sp - 2];
      stackPointer = sp;
      intStack[top] = 255;
      return 0;
    }

    case 69:
    {
      // Pops the top int and ANDs it into the one below; e.g. 0x1FF & 255 gives 0xFF.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] & intStack[top];
      return 0;
    }

    case 70:
      intStack[stackPointer++] = intStack[16];
      return 0;

    case 71:
      intStack[stackPointer++] = 6;
      return 0;

    case 72:
    {
      // Shifts sp-2 left by sp-1, adds the result into sp-3 and drops two slots; 10, 3, 6 becomes
      // 10 + (3 << 6) = 202.
      int sp = stackPointer;
      intStack[sp - 2] = intStack[sp - 2] << intStack[sp - 1];
      int below = stackPointer = sp - 2;
      intStack[sp - 3] = intStack[sp - 3] + intStack[below];
      return 0;
    }

    case 73:
      intStack[stackPointer++] = 16;
      return 0;

    case 74:
    {
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      // Pops a shift count and shifts the int below left; Java uses only the count's low 5 bits,
      // so 33 acts like 1.
      intStack[sp - 2] = intStack[sp - 2] << intStack[top];
      return 0;
    }

    case 75:
    {
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] + intStack[top];
      return 0;
    }

    case 76:
    {
      // Subtracts int cell 16 from the top int in place; the pointer stays put.
      int sp = stackPointer;
      intStack[sp] = intStack[16];
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
      return 0;
    }

    case 77:
    {
      // Pops into cell 16 and increments cell 22, which opcodes 65 and 67 push.
      int top = --stackPointer;
      intStack[16] = intStack[top];
      intStack[22]++;
      return 0;
    }

    case 78:
      intStack[stackPointer++] = intStack[21];
      return 0;

    case 79:
    {
      // Copies long cell 17 into long cell 19 the way opcode 62 copies cell 14.
      int sp = stackPointer;
      longStack[sp] = longStack[17];
      stackPointer = sp;
      longStack[19] = longStack[sp];
      return 0;
    }

    case 80:
      // Increments int cell 21 without touching the stack.
      intStack[21]++;
      return 0;

    case 81:
      doubleStack[stackPointer++] = doubleValue;
      return 0;

    case 82:
    {
      // Compares the top double with 0.0 and writes 1, 0 or -1 into the int slot at that index.
      // The char cast turns -1 into 65535, and NaN also ends as 65535 because neither comparison
      // holds for it.
      int sp = stackPointer;
      doubleStack[sp] = 0.0;
      stackPointer = sp;
      double left = doubleStack[sp - 1];
      double right = doubleStack[sp];
      intStack[sp - 1] = left > right ? 1 : left == right ? 0 : -1;
      intStack[sp - 1] = (char) intStack[sp - 1];
      return 0;
    }

    case 83:
      longStack[stackPointer++] = 0L;
      return 0;

    case 84:
      intStack[stackPointer++] = 21893;
      return 0;

    case 85:
    {
      int sp = stackPointer;
      // Works like opcode 72 with an arithmetic right shift, then the char cast cuts the sum to 16
      // unsigned bits; a sum of 70000 becomes 4464.
      intStack[sp - 2] = intStack[sp - 2] >> intStack[sp - 1];
      int below = stackPointer = sp - 2;
      intStack[sp - 3] = intStack[sp - 3] + intStack[below];
      intStack[sp - 3] = (char) intStack[sp - 3];
      return 0;
    }

    case 86:
    {
      int sp = stackPointer;
      intStack[sp] = 48;
      stackPointer = sp + 2;
      intStack[sp + 1] = 0;
      return 0;
    }

    case 87:
    {
      // Pushes a null object and int 0 as a pair.
      int sp = stackPointer;
      objectStack[sp] = null;
      stackPointer = sp + 2;
      intStack[sp + 1] = 0;
      return 0;
    }

    case 88:
    {
      int sp = stackPointer;
      // ANDs the two top longs, stores the result in long cell 23 and drops the pointer by 2,
      // leaving the result in the first free slot.
      longStack[sp - 2] = longStack[sp - 2] & longStack[sp - 1];
      longStack[23] = longStack[stackPointer = sp - 2];
      return 0;
    }

    case 89:
    {
      int top = --stackPointer;
      intStack[25] = intStack[top];
      return 0;
    }

    case 90:
    {
      int top = --stackPointer;
      longStack[26] = longStack[top];
      return 0;
    }

    case 91:
    {
      // Pops one slot: its int goes to cell 25, and long cell 23 is copied through that slot into
      // long cell 28.
      int sp = stackPointer;
      int top = sp - 1;
      intStack[25] = intStack[top];
      longStack[top] = longStack[23];
      longStack[28] = longStack[stackPointer = sp - 1];
      return 0;
    }

    case 92:
    {
      int top = --stackPointer;
      intStack[30] = intStack[top];
      return 0;
    }

    case 93:
    {
      int top = --stackPointer;
      intStack[31] = intStack[top];
      return 0;
    }

    case 94:
      intStack[stackPointer++] = intStack[31];
      return 0;

    case 95:
      intStack[stackPointer++] = 8;
      return 0;

    case 96:
    {
      // Net effect is one push of long cell 28 shifted right by int cell 31; the count stays in
      // the int half of the new free slot.
      int sp = stackPointer;
      longStack[sp] = longStack[28];
      intStack[sp + 1] = intStack[31];
      int top = stackPointer = sp + 1;
      longStack[sp] >>= intStack[top];
      return 0;
    }

    case 97:
    {
      // Narrows the top long to int and masks it with 255 to keep the low byte; 0x1000001AB gives
      // 0xAB.
      int sp = stackPointer;
      intStack[sp - 1] = (int) longStack[sp - 1];
      intStack[sp] = 255;
      stackPointer = sp;
      int low = intStack[sp - 1];
      intStack[sp - 1] = intStack[sp] & low;
      return 0;
    }

    case 98:
    {
      // Pushes int cell 25 shifted left by 6; e.g. 3 gives 192.
      int sp = stackPointer;
      intStack[sp] = intStack[25];
      intStack[sp + 1] = 6;
      int top = stackPointer = sp + 1;
      intStack[sp] <<= intStack[top];
      return 0;
    }

    case 99:
    {
      int sp = stackPointer;
      // Adds the top int into the one below, then overwrites the top with cell 25, keeping depth.
      int top = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] + intStack[top];
      stackPointer = sp;
      intStack[top] = intStack[25];
      return 0;
    }

    case 100:
    {
      // Pops into cell 25 and increments cell 31, the count that opcode 96 uses.
      int top = --stackPointer;
      intStack[25] = intStack[top];
      intStack[31]++;
      return 0;
    }

    case 101:
      intStack[stackPointer++] = intStack[30];
      return 0;

    case 102:
      longStack[stackPointer++] = longStack[26];
      return 0;

    case 103:
    {
      // Pops a long into cell 28 and increments int cell 30.
      int top = --stackPointer;
      longStack[28] = longStack[top];
      intStack[30]++;
      return 0;
    }

    case 104:
      intStack[stackPointer++] = intStack[25];
      return 0;

    case 105:
    {
      // Copies cell 12 into cell 38 and pushes the same reference.
      int sp = stackPointer;
      objectStack[sp] = objectStack[12];
      Object value = objectStack[sp];
      objectStack[sp] = null;
      objectStack[38] = value;
      stackPointer = sp + 1;
      objectStack[sp] = value;
      return 0;
    }

    case 106:
    {
      // Saves the top int into cell 33 and puts cell 12 into the object half of that same slot,
      // without changing depth.
      int sp = stackPointer;
      int top = sp - 1;
      intStack[33] = intStack[top];
      stackPointer = sp;
      objectStack[top] = objectStack[12];
      return 0;
    }

    case 107:
    {
      // Copies the top object into cell 38 and leaves it on the stack.
      int sp = stackPointer;
      int top = sp - 1;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[38] = value;
      stackPointer = sp;
      objectStack[top] = value;
      return 0;
    }

    case 108:
    {
      // Replaces the top int[] with its element 0, then pops that value into cell 32, leaving the
      // pointer one lower.
      int sp = stackPointer;
      intStack[sp] = 0;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      intStack[sp - 1] = ((int[]) value)[intStack[sp]];
      intStack[32] = intStack[stackPointer = sp - 1];
      return 0;
    }

    case 109:
    {
      // Pops two ints and sets result to 1 when they are equal, 0 otherwise.
      int sp = stackPointer;
      int below = stackPointer = sp - 2;
      result = intStack[below] != intStack[sp - 1] ? 0 : 1;
      return 0;
    }

    case 110:
    {
      // Pushes cells 32 and 33 as a pair.
      int sp = stackPointer;
      intStack[sp] = intStack[32];
      stackPointer = sp + 2;
      intStack[sp + 1] = intStack[33];
      return 0;
    }

    case 111:
      intStack[stackPointer++] = 9;
      return 0;

    case 112:
    {
      // Loads element 0 of the int[] on top into its slot as opcode 108 does, then pushes 0 above
      // it instead of popping.
      int sp = stackPointer;
      intStack[sp] = 0;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      intStack[sp - 1] = ((int[]) value)[intStack[sp]];
      stackPointer = sp + 1;
      intStack[sp] = 0;
      return 0;
    }

    case 113:
    {
      // Copies the top object into cell 34, keeps it on the stack and pushes cell 12 above it.
      int sp = stackPointer;
      int top = sp - 1;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[34] = value;
      objectStack[top] = value;
      stackPointer = sp + 1;
      objectStack[sp] = objectStack[12];
      return 0;
    }

    case 114:
    {
      // Copies the top object into cell 38 and pushes int 2 above it.
      int sp = stackPointer;
      int top = sp - 1;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[38] = value;
      objectStack[top] = value;
      stackPointer = sp + 1;
      intStack[sp] = 2;
      return 0;
    }

    case 115:
    {
      // Replaces the top object with cell 34, without changing depth.
      int sp = stackPointer;
      int top = sp - 1;
      objectStack[top] = null;
      stackPointer = sp;
      objectStack[top] = objectStack[34];
      return 0;
    }

    case 116:
      intStack[stackPointer++] = 3;
      return 0;

    case 117:
    {
      // Pushes objects from cells 34 and 12, in that order.
      int sp = stackPointer;
      objectStack[sp] = objectStack[34];
      stackPointer = sp + 2;
      objectStack[sp + 1] = objectStack[12];
      return 0;
    }

    case 118:
    {
      // Replaces the top Object[] with its element 4, the same pattern as opcode 16.
      int sp = stackPointer;
      intStack[sp] = 4;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      objectStack[sp - 1] = ((Object[]) value)[intStack[sp]];
      return 0;
    }

    case 119:
      objectStack[stackPointer++] = objectStack[34];
      return 0;

    case 120:
    {
      // Pushes object cell 38 and int 5 as a pair.
      int sp = stackPointer;
      objectStack[sp] = objectStack[38];
      stackPointer = sp + 2;
      intStack[sp + 1] = 5;
      return 0;
    }

    case 121:
    {
      // Pops the top object into cell 38.
      int top = stackPointer - 1;
      stackPointer = top;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[38] = value;
      return 0;
    }

    case 122:
    {
      // Replaces the top Object[] with its element 7.
      int sp = stackPointer;
      intStack[sp] = 7;
      stackPointer = sp;
      Object value = objectStack[sp - 1];
      objectStack[sp - 1] = null;
      objectStack[sp - 1] = ((Object[]) value)[intStack[sp]];
      return 0;
    }

    case 123:
    {
      // Pushes cell 32 XOR cell 33; 12 ^ 10 gives 6, and equal cells give 0.
      int sp = stackPointer;
      intStack[sp] = intStack[32];
      intStack[sp + 1] = intStack[33];
      int top = stackPointer = sp + 1;
      int left = intStack[sp];
      intStack[sp] = intStack[top] ^ left;
      return 0;
    }

    case 124:
    {
      // Widens the top int into the long half of the same slot with sign extension, so -1 stays
      // -1.
      int sp = stackPointer;
      longStack[sp - 1] = intStack[sp - 1];
      return 0;
    }

    case 125:
    {
      // Copies the top long into long cell 35 and leaves it in place.
      int sp = stackPointer;
      int top = sp - 1;
      long value = longStack[35] = longStack[top];
      stackPointer = sp;
      longStack[top] = value;
      return 0;
    }

    case 126:
    {
      // Pops the top long and ANDs it into the one below.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      long value = longStack[sp - 2];
      longStack[sp - 2] = longStack[top] & value;
      return 0;
    }

    case 127:
    {
      // ORs the two top longs, also stores the result in long cell 35, and drops the pointer by 2
      // as opcode 88 does.
      int sp = stackPointer;
      longStack[sp - 2] = longStack[sp - 2] | longStack[sp - 1];
      longStack[35] = longStack[stackPointer = sp - 2];
      return 0;
    }

    case 128:
    {
      // Copies the top object into cell 37 and keeps it on the stack.
      int sp = stackPointer;
      int top = sp - 1;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[37] = value;
      stackPointer = sp;
      objectStack[top] = value;
      return 0;
    }

    case 129:
      longStack[stackPointer++] = longStack[35];
      return 0;

    case 130:
      objectStack[stackPointer++] = null;
      return 0;

    case 131:
    {
      // Net effect is one push of cell 12; the second copy at sp+1 moves into cell 38 and its slot
      // is cleared.
      int sp = stackPointer;
      objectStack[sp] = objectStack[12];
      objectStack[sp + 1] = objectStack[12];
      int top = sp + 1;
      stackPointer = top;
      Object value = objectStack[top];
      objectStack[top] = null;
      objectStack[38] = value;
      return 0;
    }

    case 132:
    {
      // Pushes element 9 of the Object[] held in cell 38; the index is staged in the int half of
      // the new free slot.
      int sp = stackPointer;
      objectStack[sp] = objectStack[38];
      intStack[sp + 1] = 9;
      int top = stackPointer = sp + 1;
      Object value = objectStack[sp];
      objectStack[sp] = null;
      objectStack[sp] = ((Object[]) value)[intStack[top]];
      return 0;
    }

    case 133:
    {
      // Leaves sp-2 % sp-1, then drops both slots and clears the object at sp-2, the remainder
      // form of opcode 45.
      int sp = stackPointer;
      int top = stackPointer = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] % intStack[top];
      int below = stackPointer = sp - 2;
      objectStack[below] = null;
      return 0;
    }

    case 134:
      // Does nothing; the break reaches the final return 0.
      break;

    case 135:
    {
      // Performs the in-place modulo 2 from opcode 34 without the pop, then leaves by break.
      int sp = stackPointer;
      intStack[sp] = 2;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
      break;
    }

    case 136:
    {
      int sp = stackPointer;
      intStack[sp] = 2;
      stackPointer = sp + 2;
      intStack[sp + 1] = 2;
      return 0;
    }

    case 137:
    {
      // Adds 41 to the top int in place.
      int sp = stackPointer;
      intStack[sp] = 41;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
      return 0;
    }

    case 138:
    {
      // Pushes the top int modulo 128 and keeps the original below; 300 leaves 300 and 44.
      int sp = stackPointer;
      intStack[sp] = intStack[sp - 1];
      intStack[sp + 1] = 128;
      int top = stackPointer = sp + 1;
      intStack[sp] %= intStack[top];
      return 0;
    }

    case 139:
    {
      // Copies long cell 17 into long cell 19 as opcode 79 does, and adds 16 to int cell 21.
      int sp = stackPointer;
      longStack[sp] = longStack[17];
      stackPointer = sp;
      longStack[19] = longStack[sp];
      intStack[21] += 16;
      return 0;
    }

    case 140:
    {
      // Adds 41 to the top int and duplicates the sum, like opcode 37 with a different constant.
      int sp = stackPointer;
      intStack[sp] = 41;
      intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
      stackPointer = sp + 1;
      intStack[sp] = intStack[sp - 1];
      return 0;
    }

    case 141:
    {
      int sp = stackPointer;
      intStack[sp] = 33;
      intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
      stackPointer = sp + 1;
      intStack[sp] = intStack[sp - 1];
      return 0;
    }

    case 142:
      intStack[stackPointer++] = 49;
      return 0;

    case 143:
    {
      // Adds 49 to the top int in place.
      int sp = stackPointer;
      intStack[sp] = 49;
      stackPointer = sp;
      intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
      return 0;
    }

    case 144:
    {
      // Duplicates the top int and pushes 128, so opcode 36 can then leave the copy modulo 128.
      int sp = stackPointer;
      intStack[sp] = intStack[sp - 1];
      stackPointer = sp + 2;
      intStack[sp + 1] = 128;
      return 0;
    }

    case 145:
      intStack[stackPointer++] = 4;
      return 0;

    case 146:
      intStack[stackPointer++] = 101;
      return 0;

    case 147:
      intStack[stackPointer++] = 91;
      return 0;

    case 148:
    {
      // Adds the top int into the one below, copies the sum into the top slot, then pushes 128; 5
      // and 2 become 7, 7 and 128.
      int sp = stackPointer;
      int top = sp - 1;
      intStack[sp - 2] = intStack[sp - 2] + intStack[top];
      intStack[top] = intStack[sp - 2];
      stackPointer = sp + 1;
      intStack[sp] = 128;
      return 0;
    }

    case 149:
      intStack[stackPointer++] = 42;
      return 0;

    case 150:
      intStack[stackPointer++] = 2;
      return 0;

    case 151:
      intStack[stackPointer++] = 78;
      return 0;

    default:
      // unknown opcode: handed back to the caller
      return i;
    }
    // Only opcodes 134 and 135 reach this line.
    return 0;
  }

  /**
   * All five arrays are indexed by the same stackPointer, and fixed cells sit at index 9 and up,
   * so a push at those indices writes the same cells the store and load opcodes use.
   */
  private final int intStack[] = new int[39];
  private final long longStack[] = new long[39];
  private final float floatStack[] = new float[39];
  private final double doubleStack[] = new double[39];
  private final Object objectStack[] = new Object[39];
  /**
   * Points to the next free slot in every typed stack; each opcode moves it by at most three.
   */
  private int stackPointer;
  /**
   * Holds -1 until opcode 3 sets it; opcodes 4, 5 and 28 read it and advance it.
   */
  private int basePointer;
  /**
   * Input for opcode 1.
   */
  public int operand;
  /**
   * Written by opcodes 5, 31, 39, 46, 66 and 109.
   */
  public int result;
  /**
   * Input for opcode 26.
   */
  public long longValue;
  /**
   * Input for opcode 81.
   */
  public double doubleValue;
  public float floatValue;
  /**
   * Input for opcodes 7 and 49.
   */
  public Object objectValue;
  public float auxFloat;
  /**
   * Written by opcode 28.
   */
  public long longResult;
  public double doubleResult;
  /**
   * Written by opcodes 4 and 43.
   */
  public Object lastObject;
}
