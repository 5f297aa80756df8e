/*
 * Defines an unchecked exception whose message is decoded from stored data, key and seed strings
 * each time one is constructed. buildMessage passes these strings to decode. decode copies the key
 * and the seed, adjusts their first and third entries, and then produces one output char per data
 * char. For each char, helpers found by reflection pick seed and key indexes from a shared
 * StreamCipherState, update that state, and mix a key char with a seed char. The updated key entry
 * is then XORed with the data char and with fixed static keys. Helper methods are cached in
 * ReflectionCache by integer key, and their names are built by decodeName from nameBytes.
 */
package io.unico.liveness.sdk.exceptions;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import io.unico.internal.ReflectionCache;
import io.unico.internal.StreamCipherState;

import java.lang.reflect.Method;

public final class NoAnalysisException extends RuntimeException {
  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  private static int stateCounter;
  private static int stateIndex;
  /**
   * longKey, intKey and charKey are each XORed with the same 64-bit constant before use, and all
   * three results go into every output char.
   */
  private static long longKey;
  private static int intKey;
  private static char charKey;

  static {
    initStaticData();
    stateCounter = 0;
    stateIndex = 1;
    longKey = 1858022572277248922L;
    intKey = 1832792986;
    charKey = '\u7c40';
  }

  public NoAnalysisException() {
    super(buildMessage());
  }

  private static String buildMessage() {
    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    char keyMask = (char) (TextUtils.indexOf("", '0') + 1);
    Object[] result = new Object[1];
    // The key offset combines a fixed constant with the high bits of the double-tap timeout;
    // decode adds it to the third seed char.
    decode((doubleTapTimeout >> 16) - 646772339, "",
        "",
        "\0\0\0\0", keyMask, result);
    return ((String) result[0]).intern();
  }

  // Decodes a message with a keyed stream mix; the helper methods are resolved by reflection and cached.
  private static void decode(int keyOffset, String key, String data, String seed, char keyMask, Object[] result) {
    try {
      Object seedObject;
      if (seed != null) {
        stateIndex = (stateCounter + 91) % 128;
        seedObject = seed.toCharArray();
      } else {
        seedObject = seed;
      }
      char[] seedChars = (char[]) seedObject;
      Object dataObject;
      if (data != null) {
        int parity = stateIndex + 47;
        stateCounter = parity % 128;
        if (parity % 2 != 0) {
          data.toCharArray();
          ((Object) null).hashCode();
          throw null;
        }
        dataObject = data.toCharArray();
      } else {
        dataObject = data;
      }
      char[] dataChars = (char[]) dataObject;
      Object keyObject;
      if (key != null) {
        int parity = stateIndex + 121;
        stateCounter = parity % 128;
        if (parity % 2 != 0) {
          key.toCharArray();
          throw null;
        }
        keyObject = key.toCharArray();
      } else {
        keyObject = key;
      }
      char[] keyChars = (char[]) keyObject;
      // A new state per call holds the position and the feedback char shared with the reflective
      // helpers; decode reads state.feedback after they run.
      StreamCipherState state = new StreamCipherState();
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      int seedLength = seedChars.length;
      char[] seedCopy = new char[seedLength];
      // The working copies of key and seed take the per-call adjustments and the per-character
      // writes below.
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
      // Only the first key char is masked and only the third seed char is shifted; adding
      // keyOffset to a char wraps modulo 65536.
      keyCopy[0] ^= keyMask;
      seedCopy[2] += (char) keyOffset;
      int dataLength = dataChars.length;
      char[] output = new char[dataLength];
      state.position = 0;
      stateCounter = (stateIndex + 43) % 128;
      // Each pass decodes one char; a failure in any reflective step breaks to the unwrapping code
      // instead of continuing.
      while (state.position < dataLength) {
        Throwable failure;
        round: {
          int seedIndex;
          int keyIndex;
          try {
            // Both index helpers receive only the state, so their results depend on its current
            // position and on what earlier updates left in it.
            Object[] args = {state};
            Object seedIndexMethod = ReflectionCache.methods.get(428235435);
            if (seedIndexMethod == null) {
              char classKey = (char) TextUtils.indexOf("", "", 0, 0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class owner = (Class) ReflectionCache.resolveClass(classKey,
                  2248 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  49 - TextUtils.indexOf("", '0', 0));
              byte nameStart = (byte) 0;
              byte nameLength = (byte) nameBytes.length;
              Object[] name = new Object[1];
              decodeName(nameStart, (byte) nameStart, nameLength, name);
              seedIndexMethod = owner.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(428235435, seedIndexMethod);
            }
            seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, args);
            Object[] keyArgs = {state};
            Object keyIndexMethod = ReflectionCache.methods.get(-1711647489);
            if (keyIndexMethod == null) {
              char classKey = (char) (Color.green(0) + 43197);
              int classOffset = 309 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
              long uptimeMillis = SystemClock.uptimeMillis();
              keyIndexMethod = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                  (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31))
                  .getMethod("", Object.class);
              ReflectionCache.methods.put(-1711647489, keyIndexMethod);
            }
            keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break round;
          }
          // position % 4 cycles through the first four key chars; for example, position 5 uses
          // keyCopy[1].
          char keyChar = keyCopy[state.position % 4];
          char seedChar = seedCopy[seedIndex];
          try {
            // The update helper receives the state, the key char times 32718 and the seed char;
            // state.feedback is read after this call and the mix call.
            Object[] args = new Object[3];
            args[2] = (int) seedChar;
            args[1] = keyChar * 32718;
            args[0] = state;
            Object updateMethod = ReflectionCache.methods.get(-990976189);
            if (updateMethod == null) {
              char classKey = (char) (46516 - View.resolveSizeAndState(0, 0, 0));
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              float distance = PointF.length(0.0F, 0.0F);
              Class owner = (Class) ReflectionCache.resolveClass(classKey,
                  (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2440,
                  38 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
              byte nameStart = (byte) 0;
              byte nameShift = (byte) nameStart;
              Object[] name = new Object[1];
              decodeName(nameStart, nameShift, (byte) (nameShift + 1), name);
              updateMethod = owner.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-990976189, updateMethod);
            }
            ((Method) updateMethod).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break round;
          }
          char indexedKey = keyCopy[keyIndex];
          char indexedSeed = seedCopy[seedIndex];
          char mixed;
          try {
            // The mix helper takes the key char at keyIndex times 32718 and the seed char at
            // seedIndex. Its result replaces the seed entry at keyIndex, not at seedIndex.
            Object[] args = new Object[2];
            args[1] = (int) indexedSeed;
            args[0] = indexedKey * 32718;
            Object mixMethod = ReflectionCache.methods.get(-472419909);
            if (mixMethod == null) {
              Class owner = (Class) ReflectionCache.resolveClass((char) (39440
                  - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                  2035 - TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') + 36);
              byte nameStart = (byte) 0;
              byte nameShift = (byte) nameStart;
              Object[] name = new Object[1];
              decodeName(nameStart, nameShift, (byte) nameShift, name);
              mixMethod = owner.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(-472419909, mixMethod);
            }
            mixed = (Character) ((Method) mixMethod).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break round;
          }
          seedCopy[keyIndex] = mixed;
          // The key entry at keyIndex takes state.feedback and becomes the value XORed with the
          // data char, so later lookups see this chain of updates.
          keyCopy[keyIndex] = state.feedback;
          int position = state.position;
          char dataChar = dataChars[state.position];
          long combined = keyCopy[keyIndex] ^ dataChar;
          long longKeyValue = NoAnalysisException.longKey;
          // The XOR of the updated key char, the data char and the three unmasked static keys is
          // cast to char, which keeps only the low 16 bits.
          output[position] = (char) (int) ((int) (intKey ^ 0x19c905af6d3e339aL)
              ^ (combined ^ (longKeyValue ^ 0x19c905af6d3e339aL))
              ^ (char) (int) (charKey ^ 0x19c905af6d3e339aL));
          // continue skips the unwrapping code that follows the labelled block.
          state.position++;
          continue;
        }
        // Exceptions from Method.invoke arrive wrapped, so the cause is rethrown when one exists.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // There is one output char per data char, so the message is as long as the data.
      result[0] = new String(output);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  static void initStaticData() {
    nameBytes = new byte[]{};
    nameSeed = 158;
  }

  /**
   * Builds a byte string of length 1 - 4 * lengthFactor. The first byte is 116 - 2 * valueOffset,
   * and each later byte subtracts the next nameBytes entry, reading from index start * 3 + 4.
   * Every call in decode passes lengthFactor 0, so exactly one byte is made and nameBytes is not
   * indexed.
   */
  private static void decodeName(int lengthFactor, short start, byte valueOffset, Object[] result) {
    int sourceIndex = start * 3 + 4;
    byte[] source = nameBytes;
    int value = 116 - valueOffset * 2;
    int scaledLength = lengthFactor * 4;
    byte[] bytes = new byte[1 - scaledLength];
    int lastIndex = 0 - scaledLength;
    int index;
    if (source == null) {
      index = 0;
      value += -lastIndex;
      sourceIndex++;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == lastIndex) {
        // String(bytes, 0) takes 0 as the high byte of every char.
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = source[sourceIndex];
      index++;
      value += -delta;
      sourceIndex++;
    }
  }

  /**
   * The erased cast lets any Throwable leave a method without a throws clause, while the return
   * type allows a throw expression at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
