/*
 * Records the outcome of a decryption that cannot prompt the user: a request for access permission
 * is answered at once with a failure, and onDecrypt stores the result and error that getResult and
 * getError hand back later. waitResult does not wait on that outcome; it runs a check through
 * classes and methods found by reflection. It reuses a state array cached in a static field of a
 * resolved class while the stored timestamp is recent enough, and otherwise builds a new state
 * from the application context and an int derived from this handler, then caches it with a fresh
 * timestamp. If two ints inside the state differ, it reports them and throws; otherwise it passes
 * the state on twice and returns. The private decode helpers turn seeds and tables into the names
 * used for these lookups, and static counters are rewritten on most calls.
 */
package com.oblador.keychain.decryptionHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.oblador.keychain.cipherStorage.CipherStorage;
import com.oblador.keychain.exceptions.CryptoFailedException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.LocationUtils;
import support.RNFusedLocationModule;

public class DecryptionResultHandlerNonInteractive implements DecryptionResultHandler {
  /**
   * Byte deltas read by decodeMethodName; each delta read is subtracted from the running byte
   * value to form the next byte.
   */
  private static final byte[] methodNameTable = {};
  private static final int methodNameSeed;
  /**
   * Step counters rewritten by decodeChars for each character it handles; being static, they are
   * shared by every caller of the decoder.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  /**
   * Byte deltas for decodeLookupName, which subtracts each one; waitResult also reads its byte at
   * index 6 as the seed for both lookup names.
   */
  private static final byte[] lookupNameTable;
  private static final int lookupNameSeed;
  /**
   * Byte deltas for decodeFieldName, which adds each one to the running byte value.
   */
  private static final byte[] fieldNameTable;
  private static final int fieldNameSeed;
  /**
   * Modulo-128 counters written by each public method; their parity picks the branch taken in
   * onDecrypt, getResult and getError, so the branch depends on earlier calls on any instance.
   */
  private static int flowCounter;
  private static int flowState;
  /**
   * XOR key for decodeChars; it is combined with a second constant before being applied to each
   * transformed character.
   */
  private static long charKey;
  /**
   * Set only through onDecrypt and read back by getError; it is null until onDecrypt runs.
   */
  private Throwable error;
  /**
   * Set only through onDecrypt and read back by getResult; askAccessPermissions leaves it null.
   */
  private CipherStorage.DecryptionResult result;

  static {
    methodNameSeed = 244;
    decodeCounter = 0;
    decodeToggle = 1;
    lookupNameTable = new byte[]{};
    lookupNameSeed = 189;
    fieldNameTable = new byte[]{};
    fieldNameSeed = 246;
    flowCounter = 0;
    flowState = 1;
    // The counters start at flowCounter 0 and flowState 1, so the first parity checks have fixed
    // outcomes, as the worked examples in the methods below show.
    charKey = -2132639946699090279L;
  }

  /**
   * No prompt can be shown here, so the request is answered at once by recording a
   * CryptoFailedException with an empty message through onDecrypt, which leaves result null for
   * getResult.
   */
  @Override
  public void askAccessPermissions(CipherStorage.DecryptionContext context) {
    int i = 2 % 2;
    onDecrypt(null, new CryptoFailedException(""));
    // After onDecrypt has run, flowState is derived from flowCounter plus 41, modulo 128.
    int step = flowCounter + 41;
    flowState = step % 128;
    int parity = step % 2;
  }

  /**
   * Both branches assign result and error before anything else, so the values are kept even on a
   * path that then throws. Worked from the initial state: flowCounter 0 gives step 105, which is
   * odd, so the lower path runs; next becomes 105 + 37 = 142, flowCounter becomes 14, and 142 is
   * even, so the method returns normally.
   */
  @Override
  public void onDecrypt(CipherStorage.DecryptionResult result, Throwable error) {
    int i = 2 % 2;
    int step = flowCounter + 105;
    int next = step % 128;
    flowState = next;
    if (step % 2 == 0) {
      this.result = result;
      this.error = error;
      ((Object) null).hashCode();
      throw null;
    }
    this.result = result;
    this.error = error;
    next += 37;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Both branches return the stored result; only the counter updates differ. From the initial
   * flowState 1, step is 102, which is even, so the else branch runs, and flowCounter ends at (1 +
   * 61) % 128 = 62.
   */
  @Override
  public CipherStorage.DecryptionResult getResult() {
    int i = 2 % 2;
    int state = flowState;
    int step = state + 101;
    flowCounter = step % 128;
    CipherStorage.DecryptionResult result;
    if (step % 2 != 0) {
      result = this.result;
      int trap = 7 / 0;
    } else {
      result = this.result;
    }
    state += 61;
    flowCounter = state % 128;
    int parity = state % 2;
    return result;
  }

  /**
   * Returns the error stored by onDecrypt. From the initial flowState 1, step is 60, which is
   * even, so the error is returned.
   */
  @Override
  public Throwable getError() {
    int i = 2 % 2;
    int step = flowState + 59;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return error;
  }

  /**
   * Each failure inside is collected and rethrown at the end, with a reflective wrapper's cause
   * preferred over the wrapper itself.
   */
  @Override
  public void waitResult() {
    try {
      int i = 2 % 2;
      // Resolves the class whose static long field holds the time the cached state was stored; the
      // field name comes from decodeFieldName with seeds 0, 1 and -1.
      Class holderClass = (Class) RNFusedLocationModule.resolveClass(ImageFormat.getBitsPerPixel(0) + 29,
        (char) (13894 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
        446 - TextUtils.lastIndexOf("", '0', 0, 0));
      byte zero = (byte) 0;
      byte one = (byte) (zero + 1);
      byte minusOne = (byte) -one;
      Object[] nameOut = new Object[1];
      decodeFieldName(zero, one, minusOne, nameOut);
      // A value of -1 means no state has been cached yet, so the rebuild path runs.
      long stamp = holderClass.getField((String) nameOut[0]).getLong(null);
      Throwable failure;
      failed: {
        Object[] state;
        resolved: {
          // Reuse the cached state while its timestamp is still fresh
          if (stamp != -1L) {
            char[] chars = {};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
              + 29501;
            Object[] classNameOut = new Object[1];
            decodeChars(chars, seed, classNameOut);
            Class<?> clockClass = Class.forName((String) classNameOut[0]);
            char[] methodChars = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int methodSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 61603;
            Object[] methodNameOut = new Object[1];
            decodeChars(methodChars, methodSeed, methodNameOut);
            // The cached state is reused only when stamp plus 1947 is not below the value returned
            // by the reflectively found static method; for example, stamp 10000 with a reading of
            // 11500 reuses it, while a reading of 12000 is past 11947 and forces a rebuild.
            if (stamp + 1947L >= (Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)) {
              Class stateHolderClass = (Class) RNFusedLocationModule.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                + 29, (char) (13893 - android.os.Process.getGidForName("")),
                447 - TextUtils.indexOf("", ""));
              byte sameZero = (byte) zero;
              Object[] fieldNameOut = new Object[1];
              decodeFieldName(zero, sameZero, (byte) (sameZero - 1), fieldNameOut);
              // The cached state sits in a different static field, named by seeds 0, 0 and -1,
              // instead of the 0, 1 and -1 used for the timestamp field.
              Object cachedState = stateHolderClass.getField((String) fieldNameOut[0]).get(null);
              try {
                Object[] args = new Object[3];
                args[2] = 0;
                args[1] = -1963770292;
                args[0] = cachedState;
                // methodCache is keyed by an int; the Method is searched for once, stored, and
                // taken from the cache on later calls. The same pattern repeats for each
                // reflective call below.
                Object method = RNFusedLocationModule.methodCache.get(-1449604029);
                if (method == null) {
                  method = ((Class) RNFusedLocationModule.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                    + 19, (char) Color.argb(0, 0, 0, 0),
                    2594 - (ViewConfiguration.getTouchSlop() >> 8)))
                    .getMethod("", Object[].class, int.class, int.class);
                  RNFusedLocationModule.methodCache.put(-1449604029, method);
                }
                // The returned array becomes the working state, and breaking out of the resolved
                // block skips the rebuild.
                state = (Object[]) ((Method) method).invoke(null, args);
                break resolved;
              } catch (Throwable ex) {
                failure = ex;
                break failed;
              }
            }
          }
          // Reached when no timestamp is stored or the stored one is too old.
          char[] chars = {};
          float scrollFriction = ViewConfiguration.getScrollFriction();
          int seed = 30012 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
          Object[] classNameOut = new Object[1];
          decodeChars(chars, seed, classNameOut);
          Class<?> appClass = Class.forName((String) classNameOut[0]);
          char[] methodChars = {};
          int methodSeed = 29123 - (android.os.Process.myTid() >> 22);
          Object[] methodNameOut = new Object[1];
          decodeChars(methodChars, methodSeed, methodNameOut);
          // Gets a Context from a no-argument static method on a class named at run time; the
          // application context is taken when one is found, so the static cache holds no
          // shorter-lived context.
          Context context = (Context) appClass.getMethod((String) methodNameOut[0]).invoke(null, null);
          if (context != null) {
            context = context.getApplicationContext();
          }
          char[] hashClassChars = {};
          int hashClassSeed = View.MeasureSpec.getMode(0) + 52259;
          Object[] hashClassOut = new Object[1];
          decodeChars(hashClassChars, hashClassSeed, hashClassOut);
          Class<?> hashClass = Class.forName((String) hashClassOut[0]);
          char[] hashMethodChars = {};
          int hashMethodSeed = 10529 - TextUtils.indexOf("", "", 0);
          Object[] hashMethodOut = new Object[1];
          decodeChars(hashMethodChars, hashMethodSeed, hashMethodOut);
          // Derives an int from this handler through a static method taking an Object; it becomes
          // the second argument to the state builder.
          int hash = (Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this);
          int step = flowCounter + 113;
          flowState = step % 128;
          int parity = step % 2;
          try {
            Object[] args = new Object[3];
            args[2] = -1963770292;
            args[1] = hash;
            args[0] = context;
            // Index 6 of the lookup table seeds both decodeLookupName calls, with different
            // offsets for the class name and the method name.
            byte[] table = lookupNameTable;
            byte tableByte = table[6];
            byte tableByteCopy = (byte) tableByte;
            Object[] checkClassOut = new Object[1];
            decodeLookupName(tableByteCopy, (byte) (tableByteCopy - 1), (byte) tableByte, checkClassOut);
            Class<?> checkClass = Class.forName((String) checkClassOut[0]);
            byte methodByte = table[6];
            byte methodByteCopy = (byte) methodByte;
            Object[] checkMethodOut = new Object[1];
            decodeLookupName((byte) (methodByte - 1), methodByteCopy, (byte) (methodByteCopy - 1), checkMethodOut);
            // Builds a fresh state array from the context, the derived int and a constant.
            state = (Object[]) checkClass.getMethod((String) checkMethodOut[0], Context.class, int.class, int.class)
              .invoke(null, args);
          } catch (Throwable ex) {
            // A failure raised inside the invoked method arrives wrapped, so its cause is rethrown
            // when present and the caller sees the underlying error.
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }
          // The new state is cached only when a context was found; otherwise it is used for this
          // call alone and the timestamp is left unchanged.
          if (context != null) {
            int classLength = 28 - Color.green(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class stateHolderClass = (Class) RNFusedLocationModule.resolveClass(classLength,
              (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13893),
              447 - ExpandableListView.getPackedPositionGroup(0L));
            byte sameZero = (byte) zero;
            Object[] fieldNameOut = new Object[1];
            decodeFieldName(zero, sameZero, (byte) (sameZero - 1), fieldNameOut);
            // The state is stored before the timestamp, so a fresh timestamp always refers to a
            // state that is already in place.
            stateHolderClass.getField((String) fieldNameOut[0]).set(null, state);
            long longValue;
            try {
              char[] clockChars = {};
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int clockSeed = 29502
                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
              Object[] clockClassOut = new Object[1];
              decodeChars(clockChars, clockSeed, clockClassOut);
              Class<?> clockClass = Class.forName((String) clockClassOut[0]);
              char[] timeChars = {};
              long uptimeMillis = SystemClock.uptimeMillis();
              int timeSeed = 61604 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              Object[] timeMethodOut = new Object[1];
              decodeChars(timeChars, timeSeed, timeMethodOut);
              // Any failure while reading the clock becomes a RuntimeException with no message or
              // cause.
              longValue = (Long) clockClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null);
            } catch (Exception ex) {
              throw new RuntimeException();
            }
            Long now = longValue;
            int stampLength = 28 - KeyEvent.normalizeMetaState(0);
            char stampKey = (char) (13894 - (KeyEvent.getMaxKeyCode() >> 16));
            float friction = ViewConfiguration.getScrollFriction();
            Class stampHolderClass = (Class) RNFusedLocationModule.resolveClass(stampLength, stampKey,
              448 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
            Object[] stampFieldOut = new Object[1];
            decodeFieldName(zero, one, minusOne, stampFieldOut);
            // Writes the same field that is read at the start, named by seeds 0, 1 and -1.
            stampHolderClass.getField((String) stampFieldOut[0]).set(null, now);
          }
        }
        // The state array keeps single-element int arrays: index 0 holds the actual value, index 1
        // the expected value and index 3 the key passed on when the state is handed on.
        int expected = ((int[]) state[1])[0];
        int actual = ((int[]) state[0])[0];
        if (actual != expected) {
          long code;
          Object reporter;
          try {
            // The low 32 bits hold expected XOR actual and bits 32 to 34 are set; for example,
            // expected 5 and actual 3 give 0x700000006.
            code = (expected ^ actual) & 0xffffffffL | 0x700000000L;
            Object method = RNFusedLocationModule.methodCache.get(-1466083369);
            if (method == null) {
              method = ((Class) RNFusedLocationModule.resolveClass(15
                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (15245 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                -16774536 - Color.rgb(0, 0, 0))).getMethod("", null);
              RNFusedLocationModule.methodCache.put(-1466083369, method);
            }
            // The reporter comes from a no-argument static method and is the receiver of the
            // report call below.
            reporter = ((Method) method).invoke(null, null);
          } catch (Throwable ex) {
            failure = ex;
            break failed;
          }
          // The report receives a constant id, the code, this list and a null string, in that
          // order.
          ArrayList details = new ArrayList<>();
          try {
            Object[] args = new Object[4];
            args[3] = null;
            args[2] = details;
            args[1] = code;
            args[0] = 1153923502;
            Object method = RNFusedLocationModule.methodCache.get(-1985514607);
            if (method == null) {
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int classLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 13;
              char classKey = (char) (29750 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = ((Class) RNFusedLocationModule.resolveClass(classLength, classKey,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2665))
                .getMethod("", int.class, long.class, List.class, String.class);
              RNFusedLocationModule.methodCache.put(-1985514607, method);
            }
            ((Method) method).invoke(reporter, args);
          } catch (Throwable ex) {
            failure = ex;
            break failed;
          }
          // Before failing, the state is still passed on with its own key, through the same cached
          // method the success path uses.
          int releaseKey = ((int[]) state[3])[0];
          try {
            Object[] args = new Object[3];
            args[2] = 0;
            args[1] = releaseKey;
            args[0] = state;
            Object method = RNFusedLocationModule.methodCache.get(-1449604029);
            if (method == null) {
              method = ((Class) RNFusedLocationModule.resolveClass(18
                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) TextUtils.getOffsetBefore("", 0), -16774622 - Color.rgb(0, 0, 0)))
                .getMethod("", Object[].class, int.class, int.class);
              RNFusedLocationModule.methodCache.put(-1449604029, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable ex) {
            failure = ex;
            break failed;
          }
          // The message is the actual value as a decimal string.
          throw new RuntimeException(String.valueOf(actual));
        }
        // On a match, the state is passed through the cached method once to get nextState, and
        // nextState is then passed with its own key from index 3.
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        int releaseKey = ((int[]) state[3])[0];
        Object[] nextState;
        try {
          Object[] args = new Object[3];
          args[2] = 0;
          args[1] = releaseKey;
          args[0] = state;
          Object method = RNFusedLocationModule.methodCache.get(-1449604029);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            method = ((Class) RNFusedLocationModule.resolveClass(19
              - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
              (char) (ViewConfiguration.getPressedStateDuration() >> 16),
              2594 - (ViewConfiguration.getPressedStateDuration() >> 16)))
              .getMethod("", Object[].class, int.class, int.class);
            RNFusedLocationModule.methodCache.put(-1449604029, method);
          }
          nextState = (Object[]) ((Method) method).invoke(null, args);
        } catch (Throwable ex) {
          failure = ex;
          break failed;
        }
        int nextKey = ((int[]) nextState[3])[0];
        try {
          Object[] args = new Object[3];
          args[2] = 0;
          args[1] = nextKey;
          args[0] = nextState;
          Object method = RNFusedLocationModule.methodCache.get(-1449604029);
          if (method == null) {
            method = ((Class) RNFusedLocationModule.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 18,
              (char) View.resolveSizeAndState(0, 0, 0), 2593 - android.os.Process.getGidForName("")))
              .getMethod("", Object[].class, int.class, int.class);
            RNFusedLocationModule.methodCache.put(-1449604029, method);
          }
          ((Method) method).invoke(null, args);
          // Returns only after the second call succeeds; any failure in either call falls through
          // to the shared rethrow.
          return;
        } catch (Throwable ex) {
          failure = ex;
        }
      }
      // The cause of a reflective wrapper is preferred so the caller sees the underlying
      // throwable.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Decodes an encoded char sequence into a class or member name
  private static void decodeChars(char[] chars, int seed, Object[] out) {
    // Two passes over the input: the first turns each char into a long through a reflectively
    // found transform and masks it, and the second narrows each long to a char and builds the
    // String placed in out[0]. Both loops read cursor.position but advance it only through the
    // reflective advance method; position is reset to 0 between the passes. For an empty array,
    // both loops end at once and out[0] becomes an empty String.
    try {
      int i = 2 % 2;
      LocationUtils cursor = new LocationUtils();
      cursor.seed = seed;
      int length = chars.length;
      long[] values = new long[length];
      cursor.position = 0;
      while (true) {
        Throwable failure;
        failed: {
          if (cursor.position >= chars.length) {
            char[] decoded = new char[length];
            cursor.position = 0;
            int step = decodeToggle + 35;
            decodeCounter = step % 128;
            int parity = step % 2;
            while (true) {
              if (cursor.position >= chars.length) {
                // The output has one char per input char, in input order.
                out[0] = new String(decoded);
                return;
              }
              int innerStep = decodeCounter + 109;
              decodeToggle = innerStep % 128;
              if (innerStep % 2 == 0) {
                decoded[cursor.position] = (char) (int) values[cursor.position];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = RNFusedLocationModule.methodCache.get(1116045200);
                  if (method == null) {
                    int classLength = KeyEvent.normalizeMetaState(0) + 21;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class advanceClass = (Class) RNFusedLocationModule.resolveClass(classLength,
                      (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                      1265 - (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1));
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    Object[] nameOut = new Object[1];
                    decodeMethodName(one, zero, (byte) (zero - 1), nameOut);
                    method = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                    RNFusedLocationModule.methodCache.put(1116045200, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                  Throwable cause = ex.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw ex;
                }
                throw null;
              }
              // The cast to char keeps the low 16 bits of the masked long.
              decoded[cursor.position] = (char) (int) values[cursor.position];
              try {
                Object[] args = {cursor, cursor};
                Object method = RNFusedLocationModule.methodCache.get(1116045200);
                if (method == null) {
                  Class advanceClass = (Class) RNFusedLocationModule.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                    >> 16) + 21, (char) TextUtils.getOffsetBefore("", 0),
                    1264 - View.MeasureSpec.getSize(0));
                  byte one = (byte) 1;
                  byte zero = (byte) (one - 1);
                  Object[] nameOut = new Object[1];
                  decodeMethodName(one, zero, (byte) (zero - 1), nameOut);
                  method = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  RNFusedLocationModule.methodCache.put(1116045200, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable ex) {
                failure = ex;
                break;
              }
            }
          } else {
            int step = decodeCounter + 29;
            decodeToggle = step % 128;
            int parity = step % 2;
            // The index is taken before the transform call, which receives the cursor, so the
            // result lands at the position being handled.
            int index = cursor.position;
            char current = chars[cursor.position];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = cursor;
              args[1] = cursor;
              args[0] = (int) current;
              Object method = RNFusedLocationModule.methodCache.get(174642348);
              if (method == null) {
                Class transformClass = (Class) RNFusedLocationModule.resolveClass((ViewConfiguration.getLongPressTimeout()
                  >> 16) + 56, (char) TextUtils.indexOf("", "", 0, 0),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 2137);
                byte zero = (byte) 0;
                byte sameZero = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeMethodName(zero, sameZero, (byte) (sameZero - 1), nameOut);
                method = transformClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                RNFusedLocationModule.methodCache.put(174642348, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable ex) {
              failure = ex;
              break failed;
            }
            // The mask is charKey XOR a fixed constant, recomputed for every character.
            values[index] = longValue ^ (charKey ^ 0x33e8afc7bbe83021L);
            try {
              Object[] args = {cursor, cursor};
              Object method = RNFusedLocationModule.methodCache.get(1116045200);
              if (method == null) {
                Class advanceClass = (Class) RNFusedLocationModule.resolveClass(TextUtils.indexOf("", "", 0, 0)
                  + 21, (char) (MotionEvent.axisFromString("") + 1),
                  (ViewConfiguration.getScrollBarSize() >> 8) + 1264);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                Object[] nameOut = new Object[1];
                decodeMethodName(one, zero, (byte) (zero - 1), nameOut);
                method = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                RNFusedLocationModule.methodCache.put(1116045200, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable ex) {
              failure = ex;
            }
          }
        }
        // Any failure in the transform or advance calls is rethrown here, with a reflective
        // wrapper's cause preferred.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds 1 - 2 * lengthSeed bytes, starting from 114 - 9 * valueSeed and adding table[index] for
   * each further byte, with index starting at indexSeed + 5. The bytes become chars through the
   * hibyte String constructor with hibyte 0, so each char equals its byte's unsigned value. With
   * lengthSeed 0, the array has length 1 and last is 0, so one byte is stored and the method
   * returns before reading the table.
   */
  private static void decodeFieldName(short lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
    byte[] table = fieldNameTable;
    int value = 114 - valueSeed * 9;
    int index = indexSeed + 4;
    int doubled = lengthSeed * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos;
    // When the table is null, the start value is shifted by last.
    if (table == null) {
      pos = 0;
      value = last + value;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[index];
      pos++;
      value += delta;
    }
  }

  /**
   * Builds 20 - 19 * lengthSeed bytes starting from 6 * valueSeed + 105, subtracting table[index]
   * for each further byte, with index starting at 23 - 19 * indexSeed. When the table is null, the
   * start value becomes index minus length.
   */
  private static void decodeLookupName(byte indexSeed, int lengthSeed, int valueSeed, Object[] out) {
    int length = 20 - lengthSeed * 19;
    int index = 22 - indexSeed * 19;
    byte[] table = lookupNameTable;
    int value = valueSeed * 6 + 105;
    byte[] bytes = new byte[length];
    int pos;
    if (table == null) {
      pos = 0;
      value = index + -length;
    } else {
      pos = 0;
    }
    while (true) {
      bytes[pos] = (byte) value;
      if (++pos == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      value += -table[index];
    }
  }

  /**
   * Builds 1 - 4 * lengthSeed bytes starting from valueSeed + 70, subtracting table[index] for
   * each further byte, with index starting at indexSeed + 5. With lengthSeed 0, only one byte is
   * stored and the table is not read.
   */
  private static void decodeMethodName(byte valueSeed, int lengthSeed, short indexSeed, Object[] out) {
    int index = indexSeed + 4;
    byte[] table = methodNameTable;
    int value = valueSeed + 70;
    int quadrupled = lengthSeed * 4;
    byte[] bytes = new byte[1 - quadrupled];
    int last = 0 - quadrupled;
    int pos;
    if (table == null) {
      value = -value + index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[index];
      pos++;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so any Throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow(x), so the compiler treats the
    // call as ending the method.
    throw (T) thrown;
  }
}
