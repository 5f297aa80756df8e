/*
 * Defines an unchecked exception whose message is decoded from stored characters each time one is
 * constructed. The constructor calls buildMessage, which passes a length and a shift to decode.
 * decode first converts the static cipherTable and encodedWidth through a char-conversion method
 * found by reflection. It then walks the input two characters at a time, maps each pair through a
 * grid of that width, and finally XORs every output char with a fixed mask. Helper methods are
 * looked up once and kept in the shared ReflectionCache map under integer keys, with their names
 * built by decodeName. The static initializer must have run before any constructor so these fields
 * are set.
 */
package io.unico.liveness.sdk.exceptions;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.unico.internal.PairCipherState;
import io.unico.internal.ReflectionCache;

import java.lang.reflect.Method;

public final class EmptyMediaListException extends RuntimeException {
  /**
   * Byte source that decodeName reads as successive deltas; it is assigned in initStaticData.
   */
  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  private static int stateCounter;
  private static int stateIndex;
  /**
   * Encoded grid of characters; decode converts a copy of it entry by entry and then indexes it as
   * row * width + column.
   */
  private static char[] cipherTable;
  /**
   * Encoded grid width; decode converts it through the same method as the table entries and uses
   * it as both the row stride and the column modulus.
   */
  private static char encodedWidth;

  static {
    // initStaticData runs first so nameBytes is set before decode can ask decodeName for a method
    // name.
    initStaticData();
    stateCounter = 0;
    stateIndex = 1;
    cipherTable = new char[]{};
    encodedWidth = '\u2e27';
  }

  public EmptyMediaListException() {
    // The message must come from a static call because the call to super has to be the first
    // statement; every construction decodes the message again.
    super(buildMessage());
  }

  private static String buildMessage() {
    // The length and the shift are fixed constants offset by library calls on an empty string, so
    // they do not vary with any input.
    int indexOf = TextUtils.indexOf("", '0', 0, 0);
    byte shift = (byte) (94 - TextUtils.getOffsetBefore("", 0));
    Object[] result = new Object[1];
    decode(68 - indexOf, shift,
        "",
        result);
    // intern makes equal decoded messages share one String instance.
    return ((String) result[0]).intern();
  }

  // Decodes a message through a pair-substitution table; the helper methods are resolved by reflection and cached.
  private static void decode(int length, byte shift, String data, Object[] result) {
    try {
      Object chars;
      if (data != null) {
        stateIndex = (stateCounter + 103) % 128;
        // The encoded text becomes a char array so that pairs can be read by index.
        chars = data.toCharArray();
      } else {
        chars = data;
      }
      char[] input = (char[]) chars;
      PairCipherState state = new PairCipherState();
      char[] table = EmptyMediaListException.cipherTable;
      Throwable failure;
      decoding: {
        // Each entry is passed through the single-int reflective method into a new array, so the
        // static cipherTable keeps its encoded form between calls.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char encoded = table[i];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // The Method is read from the cache by a fixed key. On a miss, its class is resolved
              // from three computed numbers and its name comes from decodeName, and the result is
              // stored so that later entries and later calls skip reflection.
              Object charMethod = ReflectionCache.methods.get(-105353563);
              if (charMethod == null) {
                Class owner = (Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionType(0L)
                    + 33718), (ViewConfiguration.getFadingEdgeLength() >> 16) + 2002,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 33);
                byte nameStart = (byte) 0;
                byte nameShift = (byte) (nameStart - 1);
                Object[] name = new Object[1];
                decodeName(nameStart, nameShift, (byte) (nameShift + 1), name);
                charMethod = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-105353563, charMethod);
              }
              decoded = (Character) ((Method) charMethod).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            decodedTable[i] = decoded;
          }
          stateCounter = (stateIndex + 109) % 128;
          table = decodedTable;
        }
        // The width uses the same cache key and converter as the table entries, so both go through
        // one method.
        char widthKey = encodedWidth;
        char width;
        try {
          Object[] args = {(int) widthKey};
          Object charMethod = ReflectionCache.methods.get(-105353563);
          if (charMethod == null) {
            Class owner = (Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L)
                + 33719), 2002 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                TextUtils.indexOf("", '0', 0) + 34);
            byte nameStart = (byte) 0;
            byte nameShift = (byte) (nameStart - 1);
            Object[] name = new Object[1];
            decodeName(nameStart, nameShift, (byte) (nameShift + 1), name);
            charMethod = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-105353563, charMethod);
          }
          width = (Character) ((Method) charMethod).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        char[] output = new char[length];
        int pairedLength;
        // An odd length leaves the last character without a partner, so it is decoded alone by
        // subtracting shift and the pairs cover only length - 1 characters. For example, length 7
        // gives pairs at 0-1, 2-3 and 4-5, while index 6 is handled here.
        if (length % 2 != 0) {
          stateCounter = (stateIndex + 41) % 128;
          pairedLength = length - 1;
          output[pairedLength] = (char) (input[pairedLength] - shift);
        } else {
          pairedLength = length;
        }
        if (pairedLength > 1) {
          state.position = 0;
          while (state.position < pairedLength) {
            state.first = input[state.position];
            state.second = input[state.position + 1];
            // A pair of identical characters skips the grid lookup; each character is only reduced
            // by shift.
            if (state.first == state.second) {
              output[state.position] = (char) (state.first - shift);
              output[state.position + 1] = (char) (state.second - shift);
            } else {
              int locatedColumn;
              try {
                // The locator receives the shared state in most slots, with the width in the
                // others. The branches below read its returned column and the row and column
                // fields of state.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object locateMethod = ReflectionCache.methods.get(-1250220914);
                if (locateMethod == null) {
                  Class owner = (Class) ReflectionCache.resolveClass((char) (-1
                      - ExpandableListView.getPackedPositionChild(0L)),
                      1882 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      34 - Color.alpha(0));
                  byte nameStart = (byte) 0;
                  byte nameShift = (byte) (nameStart - 1);
                  Object[] name = new Object[1];
                  decodeName(nameStart, nameShift, (byte) -nameShift, name);
                  locateMethod = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.methods.put(-1250220914, locateMethod);
                }
                locatedColumn = (Integer) ((Method) locateMethod).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              // When the located column matches the second character's column, the first output
              // char comes from an index computed by another reflective helper, and the second
              // comes from the second character's own cell.
              if (locatedColumn == state.secondColumn) {
                stateCounter = (stateIndex + 19) % 128;
                int shiftedIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object shiftMethod = ReflectionCache.methods.get(-1690014509);
                  if (shiftMethod == null) {
                    shiftMethod = ((Class) ReflectionCache.resolveClass((char) (43197 - Color.red(0)),
                        TextUtils.lastIndexOf("", '0') + 310,
                        android.os.Process.getGidForName("") + 33))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class);
                    ReflectionCache.methods.put(-1690014509, shiftMethod);
                  }
                  shiftedIndex = (Integer) ((Method) shiftMethod).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decoding;
                }
                int secondRow = state.secondRow;
                int secondColumn = state.secondColumn;
                output[state.position] = table[shiftedIndex];
                output[state.position + 1] = table[secondRow * width + secondColumn];
                stateCounter = (stateIndex + 35) % 128;
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn
                    + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstRow = state.firstRow;
                int firstColumn = state.firstColumn;
                int secondRow = state.secondRow;
                int secondColumn = state.secondColumn;
                output[state.position] = table[firstRow * width + firstColumn];
                output[state.position + 1] = table[secondRow * width + secondColumn];
              } else {
                int firstRow = state.firstRow;
                int secondColumn = state.secondColumn;
                int secondRow = state.secondRow;
                int firstColumn = state.firstColumn;
                output[state.position] = table[firstRow * width + secondColumn];
                output[state.position + 1] = table[secondRow * width + firstColumn];
              }
            }
            // The position advances by a whole pair, and the loop bound is pairedLength, so an odd
            // trailing character is never read as the start of a pair.
            state.position += 2;
          }
        }
        // The XOR mask applies to every output char, including an unpaired last one.
        for (int i = 0; i < length; i++) {
          output[i] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // This point is reached only through a break. Exceptions from Method.invoke arrive wrapped,
      // so the cause is rethrown in place of the wrapper when one exists.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrowUnchecked lets a checked Throwable leave this method, which has no throws clause.
      throw rethrowUnchecked(undeclared);
    }
  }

  static void initStaticData() {
    // Sets the delta source and the seed used for name decoding.
    nameBytes = new byte[]{};
    nameSeed = 39;
  }

  /**
   * Builds a byte string of length 1 - 2 * lengthFactor. The first byte is valueOffset + 119, and
   * each later byte subtracts the next nameBytes entry from the running value, reading from index
   * start + 5 onward. With lengthFactor 0, as in every call in decode, one byte is made and
   * nameBytes is never indexed.
   */
  private static void decodeName(int lengthFactor, byte start, byte valueOffset, Object[] result) {
    int doubledLength = lengthFactor * 2;
    byte[] source = nameBytes;
    int sourceIndex = start + 4;
    int value = valueOffset + 119;
    byte[] bytes = new byte[1 - doubledLength];
    int lastIndex = 0 - doubledLength;
    int index;
    if (source == null) {
      index = 0;
      value += -lastIndex;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      sourceIndex++;
      // The check comes after the store, so the byte at lastIndex is written before the method
      // returns.
      if (index == lastIndex) {
        // The two-argument String constructor uses 0 as the high byte, so each char equals its
        // byte taken as 0 to 255.
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = source[sourceIndex];
      index++;
      value += -delta;
    }
  }

  /**
   * The cast to the type parameter is erased and unchecked, so any Throwable can be thrown, while
   * the RuntimeException return type lets callers write it as a throw expression.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
