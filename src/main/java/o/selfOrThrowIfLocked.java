/*
 * Represents an ASN.1 choice that holds either a generalized time or a PKCS content info: each
 * constructor sets one alternative and leaves the other null. wrap and fromDimensions turn parsed
 * ASN.1 objects into instances, toASN1Primitive encodes whichever alternative is present, and the
 * two getters expose each side. Before toString returns the stored alternative's text, it runs a
 * reflective check. The check rebuilds class, method and field names from static tables, reuses or
 * recomputes a cached state array, and reports when two integers in it differ. Resolved Method
 * objects are kept in getTimeout.methodCache under fixed integer keys, and the static counter
 * pairs are advanced modulo 128 on most calls.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;

public class selfOrThrowIfLocked extends ASN1Object implements getInt32 {
   /**
    * Written by decodeCharTable as (counterA + constant) % 128, so it stays within 0 to 127.
    */
   private static int counterB;
   /**
    * Time alternative; non-null only when built from an ASN1GeneralizedTime or a Date, and checked
    * first by toASN1Primitive and toString.
    */
   private final ASN1GeneralizedTime strategy;
   /**
    * Content info alternative; set by the ContentInfo constructor and used only when strategy is
    * null.
    */
   private final ContentInfo monitorFactory;
   /**
    * Base for counterB; set to zero in the static block and only read afterwards.
    */
   private static int counterA;
   /**
    * Encoded characters read by decodeCharTable starting at its offset; each one becomes exactly
    * one output char.
    */
   private static char[] charTable;
   /**
    * Passed to the second reflective step of decodeCharTable together with the character's
    * position and the key.
    */
   private static long longSeed;
   /**
    * Source of the per-byte increments added by decodeBytesToString.
    */
   private static final byte[] emptyBytes = {};
   /**
    * Seed for the byte arguments that rebuild the reflective method names inside decodeCharTable.
    */
   private static final int stringSeedA;
   /**
    * sequenceState and sequenceCounter are advanced in turn by the instance methods and wrap; each
    * assignment is a small non-negative sum reduced modulo 128.
    */
   private static int sequenceState;
   private static int sequenceCounter;
   /**
    * Increment table for decodeFieldName; toString also reads its byte at index 24 as the start
    * value for every field-name decode.
    */
   private static final byte[] fieldNameBytes;
   private static final int fieldNameSeed;
   /**
    * Increment table for decodeClassName; toString reads its byte at index 10 to derive the start,
    * length and index seeds.
    */
   private static final byte[] classNameBytes;
   private static final int classNameSeed;

   // Decodes a string from the char table and stores it in out[0].
   private static void decodeCharTable(char key, int length, int offset, Object[] out) {
      // Runs two passes: the first turns each encoded char into a long through two reflectively
      // loaded static methods, and the second narrows each long to a char. Any failure, including
      // an unwrapped InvocationTargetException cause, leaves unchecked through sneakyThrow.
      try {
         int unused = 2 % 2;
         // Shared position holder. The loop never increments index itself, so the third cached
         // method, which receives this holder twice, is what moves it forward between iterations.
         onLocationChanged position = new onLocationChanged();
         long[] decoded = new long[length];
         position.index = 0;
         int counter = counterA + 73;
         counterB = counter % 128;
         int parity = counter % 2;
         while (position.index < length) {
            int index = position.index;
            // Reads length chars starting at offset, so offset + length must not exceed the table
            // length.
            char encoded = charTable[offset + position.index];
            Throwable failure;
            decodeStep: {
               long mixed;
               try {
                  Object[] args = {(int) encoded};
                  // Each reflective call looks up its Method by a fixed key first and only
                  // resolves and caches it on a miss, so later decodes skip loadClass and
                  // getMethod.
                  Object method = getTimeout.methodCache.get(-640210180);
                  if (method == null) {
                     char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 58433);
                     int classLength = (android.os.Process.myPid() >> 22) + 37;
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     // The sign comparison contributes -1, 0 or 1, so the third argument is 874
                     // shifted by at most one.
                     Class type = (Class) getTimeout.loadClass(classKey, classLength,
                             874 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                     byte first = (byte) (stringSeedA - 2);
                     byte second = (byte) (first + 3);
                     method = type.getMethod(decodeBytesToString(first, second, (byte) (second - 3)), int.class);
                     getTimeout.methodCache.put(-640210180, method);
                  }
                  // First step maps the encoded char, widened to int, to a long.
                  mixed = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decodeStep;
               }
               long step = position.index;
               long seed = longSeed;
               long result;
               try {
                  // Second step combines that long with the position, longSeed and the key; its
                  // result is the decoded value for this slot.
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = seed;
                  args[1] = step;
                  args[0] = mixed;
                  Object method = getTimeout.methodCache.get(375909574);
                  if (method == null) {
                     Class type = (Class) getTimeout.loadClass((char) Drawable.resolveOpacity(0, 0),
                             (ViewConfiguration.getTouchSlop() >> 8) + 17,
                             View.MeasureSpec.makeMeasureSpec(0, 0) + 548);
                     int seedValue = stringSeedA;
                     byte seedByte = (byte) seedValue;
                     method = type.getMethod(decodeBytesToString((byte) (seedValue - 2), seedByte, (byte) (seedByte - 2)),
                             long.class, long.class, long.class, int.class);
                     getTimeout.methodCache.put(375909574, method);
                  }
                  result = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decodeStep;
               }
               // Stored under the index read at the top of the iteration, before the third call
               // receives the holder.
               decoded[index] = result;
               try {
                  Object[] args = {position, position};
                  Object method = getTimeout.methodCache.get(1842808504);
                  if (method == null) {
                     Class type = (Class) getTimeout.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                             15 - View.MeasureSpec.makeMeasureSpec(0, 0),
                             ExpandableListView.getPackedPositionChild(0L) + 1284);
                     byte first = (byte) (stringSeedA - 2);
                     byte firstCopy = (byte) first;
                     method = type.getMethod(decodeBytesToString(first, firstCopy, (byte) firstCopy), Object.class, Object.class);
                     getTimeout.methodCache.put(1842808504, method);
                  }
                  ((Method) method).invoke(null, args);
                  // Only a successful third call continues the loop; every catch in the labelled
                  // block falls through to the rethrow below.
                  continue;
               } catch (Throwable thrown) {
                  failure = thrown;
               }
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present, otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         char[] chars = new char[length];
         // The second pass reuses the same holder, reset to zero, and the same cached method to
         // move it forward.
         position.index = 0;
         while (position.index < length) {
            int loopCounter = counterA + 59;
            counterB = loopCounter % 128;
            int loopParity = loopCounter % 2;
            // Narrowing keeps the low 16 bits of each long; for example, 65601 becomes char 65.
            chars[position.index] = (char) (int) decoded[position.index];
            try {
               Object[] args = {position, position};
               Object method = getTimeout.methodCache.get(1842808504);
               if (method == null) {
                  char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  int classLength = ExpandableListView.getPackedPositionChild(0L) + 16;
                  long uptime = SystemClock.uptimeMillis();
                  Class type = (Class) getTimeout.loadClass(classKey, classLength,
                          (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1282);
                  byte first = (byte) (stringSeedA - 2);
                  byte firstCopy = (byte) first;
                  method = type.getMethod(decodeBytesToString(first, firstCopy, (byte) firstCopy), Object.class, Object.class);
                  getTimeout.methodCache.put(1842808504, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
         }
         // The result goes into out[0] because the method returns void; callers pass a one-element
         // array and read it back.
         out[0] = new String(chars);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Encodes the time alternative directly when it is present; otherwise it delegates to the
    * content info's own primitive, which throws NullPointerException when neither alternative is
    * set.
    */
   @Override
   public ASN1Primitive toASN1Primitive() {
      int unused = 2 % 2;
      int counter = sequenceCounter;
      int next = counter + 59;
      sequenceState = next % 128;
      ASN1GeneralizedTime rounding;
      if (next % 2 != 0) {
         rounding = this.strategy;
         int trap = 53 / 0;
         if (rounding != null) {
            counter += 103;
            sequenceState = counter % 128;
            int parity = counter % 2;
            return rounding;
         }
      } else {
         rounding = this.strategy;
         if (rounding != null) {
            counter += 103;
            sequenceState = counter % 128;
            int parity = counter % 2;
            return rounding;
         }
      }
      // Reached only when strategy is null.
      return this.monitorFactory.toASN1Primitive();
   }

   /**
    * Returns the content info alternative, which is null for an instance built from a time or a
    * Date.
    */
   public ContentInfo getMonitorFactory() {
      int unused = 2 % 2;
      int next = sequenceState + 39;
      sequenceCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return this.monitorFactory;
   }

   /**
    * Returns the time alternative, which is null for an instance built from a ContentInfo; both
    * sequence counters are updated on the way.
    */
   public ASN1GeneralizedTime getStrategy() {
      int unused = 2 % 2;
      int next = sequenceCounter + 83;
      int wrapped = next % 128;
      sequenceState = wrapped;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      ASN1GeneralizedTime rounding = this.strategy;
      // The second update reuses the already reduced value, so sequenceCounter becomes (wrapped +
      // 23) % 128; for example, 120 + 23 = 143 gives 15.
      wrapped += 23;
      sequenceCounter = wrapped % 128;
      int parity = wrapped % 2;
      return rounding;
   }

   /**
    * Unwraps an explicitly tagged object and hands its inner object to wrap, so the same type
    * rules apply to the tagged content.
    */
   public static selfOrThrowIfLocked fromDimensions(ASN1TaggedObject dimensions, boolean flag) {
      int unused = 2 % 2;
      int next = sequenceState + 11;
      sequenceCounter = next % 128;
      int parity = next % 2;
      selfOrThrowIfLocked locked = wrap(dimensions.getExplicitBaseObject());
      int after = sequenceState + 59;
      sequenceCounter = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return locked;
   }

   @Override
   public String toString() {
      // Before returning text, this loads a cached state array or builds a fresh one, compares two
      // values in it, and runs follow-up steps. All failures leave unchecked through sneakyThrow.
      try {
         int unused = 2 % 2;
         // Holder class whose static fields keep the last check time and the cached state between
         // calls.
         Class holderClass = (Class) getTimeout.loadClass((char) (41430 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                 View.resolveSize(0, 0) + 24, TextUtils.indexOf("", "") + 359);
         byte[] nameTable = fieldNameBytes;
         // The byte at index 24 seeds every field-name decode here: (start, start-1, start-1)
         // names the time field, and (start-1, start, start) names the state field.
         byte nameStart = (byte) nameTable[24];
         byte nameLength = (byte) (nameStart - 1);
         Object[] timeFieldName = new Object[1];
         decodeFieldName(nameStart, nameLength, (byte) nameLength, timeFieldName);
         // A value of -1 skips the cache check and goes straight to the fresh computation.
         long lastTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
         Throwable failure;
         failed: {
            Object[] state;
            loaded: {
               // The labelled blocks route control: break loaded skips the fresh computation once
               // a cached state is available, and break failed jumps to the shared exception
               // unwrapping at the end.
               if (lastTime != -1L) {
                  long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                  char clockKey = (char) (35601
                          - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                  int clockLength = TextUtils.indexOf("", '0', 0) + 23;
                  int clockOffset = ViewConfiguration.getTapTimeout() >> 16;
                  Object[] clockClassName = new Object[1];
                  decodeCharTable(clockKey, clockLength, clockOffset, clockClassName);
                  // Class.forName is called on the decoded name, then a declared no-argument
                  // static method supplies the Long clock value compared below.
                  Class<?> clockType = Class.forName((String) clockClassName[0]);
                  char clockMethodKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  int clockMethodLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  int clockMethodOffset = 21 - ImageFormat.getBitsPerPixel(0);
                  Object[] clockMethodName = new Object[1];
                  decodeCharTable(clockMethodKey, clockMethodLength, clockMethodOffset, clockMethodName);
                  // The cache is reused only while the current clock value is at most lastTime +
                  // 1861. With lastTime 1000, a reading of 2861 still reuses it and 2862
                  // recomputes.
                  if (lastTime + 1861L >= (Long) clockType.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                     long threadTime = SystemClock.currentThreadTimeMillis();
                     long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                     Class cacheHolder = (Class) getTimeout.loadClass((char) (41431
                             - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                             25 - (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1),
                             (android.os.Process.myPid() >> 22) + 359);
                     byte cachedStart = nameTable[24];
                     byte cachedLength = (byte) cachedStart;
                     Object[] cachedFieldName = new Object[1];
                     decodeFieldName((byte) (cachedStart - 1), cachedLength, (byte) cachedLength, cachedFieldName);
                     // The cached state is read from the second holder field and passed through
                     // the cached three-argument method with fixed arguments; its result is the
                     // state used below.
                     Object cached = cacheHolder.getField((String) cachedFieldName[0]).get(null);
                     try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = -2124934693;
                        args[0] = cached;
                        Object method = getTimeout.methodCache.get(1590087265);
                        if (method == null) {
                           method = ((Class) getTimeout.loadClass((char) KeyEvent.keyCodeFromString(""),
                                   23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                   2404 - View.MeasureSpec.getSize(0)))
                                   .getMethod("", Object[].class, int.class, int.class);
                           getTimeout.methodCache.put(1590087265, method);
                        }
                        state = (Object[]) ((Method) method).invoke(null, args);
                        break loaded;
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                     }
                  }
               }
               // Fresh path: a decoded checker class and method receive this instance and return
               // an int token.
               char checkerKey = (char) ExpandableListView.getPackedPositionType(0L);
               int checkerLength = android.os.Process.getGidForName("") + 17;
               int checkerOffset = 37 - Color.green(0);
               Object[] checkerClassName = new Object[1];
               decodeCharTable(checkerKey, checkerLength, checkerOffset, checkerClassName);
               Class<?> checkerType = Class.forName((String) checkerClassName[0]);
               char checkerMethodKey = (char) (TextUtils.indexOf("", "", 0) + 57482);
               int checkerMethodLength = 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
               int checkerMethodOffset = 53 - KeyEvent.getDeadChar(0, 0);
               Object[] checkerMethodName = new Object[1];
               decodeCharTable(checkerMethodKey, checkerMethodLength, checkerMethodOffset, checkerMethodName);
               int token = (Integer) checkerType.getMethod((String) checkerMethodName[0], Object.class).invoke(null, this);
               int counter = sequenceCounter + 19;
               sequenceState = counter % 128;
               int parity = counter % 2;
               // The token and the same constant used on the cached path are handed to a decoded
               // static method that returns the state array.
               try {
                  Object[] args = new Object[2];
                  args[1] = -2124934693;
                  args[0] = token;
                  byte[] classTable = classNameBytes;
                  byte classStart = classTable[10];
                  byte classLength = (byte) -classStart;
                  Object[] stateClassName = new Object[1];
                  // decodeClassName is called twice with seeds from one table byte b: (b+1, -b,
                  // -b-1) for the class name and (-b, -b-1, -b) for the method name.
                  decodeClassName((byte) (classStart + 1), classLength, (byte) (classLength - 1), stateClassName);
                  Class<?> stateType = Class.forName((String) stateClassName[0]);
                  byte methodStart = classTable[10];
                  byte methodLength = (byte) -methodStart;
                  Object[] stateMethodName = new Object[1];
                  decodeClassName(methodLength, (byte) (methodLength - 1), (byte) -methodStart, stateMethodName);
                  state = (Object[]) stateType.getMethod((String) stateMethodName[0], int.class, int.class).invoke(null, args);
               } catch (Throwable thrown) {
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw thrown;
               }
               char storeKey = (char) (41430 - TextUtils.getOffsetAfter("", 0));
               long cpuTime = android.os.Process.getElapsedCpuTime();
               Class storeHolder = (Class) getTimeout.loadClass(storeKey,
                       25 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                       (ViewConfiguration.getTouchSlop() >> 8) + 359);
               byte storeStart = nameTable[24];
               byte storeLength = (byte) storeStart;
               Object[] storeFieldName = new Object[1];
               decodeFieldName((byte) (storeStart - 1), storeLength, (byte) storeLength, storeFieldName);
               // Stores the new state so that later calls within the time window can reuse it.
               storeHolder.getField((String) storeFieldName[0]).set(null, state);
               long now;
               try {
                  // The current clock value is read through decoded names; any failure here
                  // becomes a plain RuntimeException without the original cause.
                  char nowKey = (char) (35601 - TextUtils.indexOf("", "", 0, 0));
                  int nowLength = AndroidCharacter.getMirror('0') - 26;
                  int nowOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                  Object[] nowClassName = new Object[1];
                  decodeCharTable(nowKey, nowLength, nowOffset, nowClassName);
                  Class<?> nowType = Class.forName((String) nowClassName[0]);
                  char nowMethodKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int nowMethodLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                  int nowMethodOffset = KeyEvent.getDeadChar(0, 0) + 22;
                  Object[] nowMethodName = new Object[1];
                  decodeCharTable(nowMethodKey, nowMethodLength, nowMethodOffset, nowMethodName);
                  now = (Long) nowType.getDeclaredMethod((String) nowMethodName[0]).invoke(null);
               } catch (Exception exception) {
                  throw new RuntimeException();
               }
               Long boxedNow = now;
               Class timeHolder = (Class) getTimeout.loadClass((char) (41430 - Gravity.getAbsoluteGravity(0, 0)),
                       24 - TextUtils.getTrimmedLength(""), 359 - Color.blue(0));
               byte timeStart = (byte) nameTable[24];
               byte timeLength = (byte) (timeStart - 1);
               Object[] timeName = new Object[1];
               decodeFieldName(timeStart, timeLength, (byte) timeLength, timeName);
               // Records the time of this computation in the first holder field, pairing it with
               // the state stored above.
               timeHolder.getField((String) timeName[0]).set(null, boxedNow);
            }
            // State layout as used here: elements 0 and 1 are int arrays compared by their first
            // entries, element 2 is a message string, and element 3 is an int array whose first
            // entry feeds the follow-up call.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual == expected) {
               // When the values match, the cached three-argument method runs twice: first on
               // state with state[3][0], then on its result with that result's own element 3.
               int first = ((int[]) state[3])[0];
               Object[] next;
               try {
                  Object[] args = new Object[3];
                  args[2] = 0;
                  args[1] = first;
                  args[0] = state;
                  Object method = getTimeout.methodCache.get(1590087265);
                  if (method == null) {
                     method = ((Class) getTimeout.loadClass((char) Color.red(0),
                             (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23,
                             View.resolveSize(0, 0) + 2404))
                             .getMethod("", Object[].class, int.class, int.class);
                     getTimeout.methodCache.put(1590087265, method);
                  }
                  next = (Object[]) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               int second = ((int[]) next[3])[0];
               try {
                  Object[] args = new Object[3];
                  args[2] = 0;
                  args[1] = second;
                  args[0] = next;
                  Object method = getTimeout.methodCache.get(1590087265);
                  if (method == null) {
                     method = ((Class) getTimeout.loadClass((char) KeyEvent.getDeadChar(0, 0),
                             ExpandableListView.getPackedPositionGroup(0L) + 23,
                             2404 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                             .getMethod("", Object[].class, int.class, int.class);
                     getTimeout.methodCache.put(1590087265, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
            } else {
               // On a mismatch, the message from state[2] is reported before the same two
               // follow-up calls.
               List messages = new ArrayList<>();
               messages.add((String) state[2]);
               // Puts the XOR of the two values in the low 32 bits without sign extension and sets
               // bits 33 and 34. Expected 5 and actual 3 give 0x600000006; expected -1 and actual
               // 0 give 0x6FFFFFFFF.
               long code = (expected ^ actual) & 0xffffffffL | 0x600000000L;
               try {
                  Object method = getTimeout.methodCache.get(-1551248921);
                  if (method == null) {
                     method = ((Class) getTimeout.loadClass((char) (android.os.Process.myTid() >> 22),
                             38 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                             KeyEvent.normalizeMetaState(0) + 2593)).getMethod("", null);
                     getTimeout.methodCache.put(-1551248921, method);
                  }
                  // A no-argument static method supplies the object on which the report method is
                  // invoked with the fixed id, the code, the message list and a null string.
                  Object reporter = ((Method) method).invoke(null, null);
                  Object[] args = new Object[4];
                  args[3] = null;
                  args[2] = messages;
                  args[1] = code;
                  args[0] = 1165673232;
                  Object reportMethod = getTimeout.methodCache.get(-175486891);
                  if (reportMethod == null) {
                     reportMethod = ((Class) getTimeout.loadClass((char) (21562
                             - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                             56 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                             View.resolveSizeAndState(0, 0, 0) + 2537))
                             .getMethod("", int.class, long.class, List.class, String.class);
                     getTimeout.methodCache.put(-175486891, reportMethod);
                  }
                  ((Method) reportMethod).invoke(reporter, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               int first = ((int[]) state[3])[0];
               Object[] next;
               try {
                  Object[] args = new Object[3];
                  args[2] = 0;
                  args[1] = first;
                  args[0] = state;
                  Object method = getTimeout.methodCache.get(1590087265);
                  if (method == null) {
                     char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                     long realtime = SystemClock.elapsedRealtimeNanos();
                     method = ((Class) getTimeout.loadClass(classKey,
                             24 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                             2404 - View.resolveSizeAndState(0, 0, 0)))
                             .getMethod("", Object[].class, int.class, int.class);
                     getTimeout.methodCache.put(1590087265, method);
                  }
                  next = (Object[]) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               int[] trap = new int[actual];
               int lastIndex = actual - 1;
               trap[lastIndex] = 1;
               Toast.makeText(null, trap[actual * lastIndex % 2 - 1], 1).show();
               int second = ((int[]) next[3])[0];
               try {
                  Object[] args = new Object[3];
                  args[2] = 0;
                  args[1] = second;
                  args[0] = next;
                  Object method = getTimeout.methodCache.get(1590087265);
                  if (method == null) {
                     method = ((Class) getTimeout.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                             View.resolveSizeAndState(0, 0, 0) + 23, 2404 - Color.blue(0)))
                             .getMethod("", Object[].class, int.class, int.class);
                     getTimeout.methodCache.put(1590087265, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
            }
            // Chooses the text the same way toASN1Primitive chooses the encoding: time first, then
            // content info.
            ASN1GeneralizedTime rounding = this.strategy;
            if (rounding != null) {
               int counterValue = sequenceState + 49;
               sequenceCounter = counterValue % 128;
               int counterParity = counterValue % 2;
               return rounding.toString();
            }
            return this.monitorFactory.toString();
         }
         // Every break failed lands here; the invoked method's cause is preferred over the
         // reflection wrapper.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Decodes a field name from the field name table and stores it in out[0].
   private static void decodeFieldName(short start, byte lengthSeed, byte valueSeed, Object[] out) {
      // Walks the table from 18 - start*14 and writes 15 - lengthSeed bytes. The first byte is
      // valueSeed*10 + 70, and each next one is the previous minus the next table byte plus 8. For
      // valueSeed 1 and table bytes 3 and 5, the output bytes are 80, 85 and 88.
      int index = 18 - start * 14;
      int current = valueSeed * 10 + 70;
      byte[] source = fieldNameBytes;
      byte[] result = new byte[15 - lengthSeed];
      int last = 14 - lengthSeed;
      decode: {
         int delta;
         int position;
         if (source == null) {
            delta = index;
            position = 0;
         } else {
            position = 0;
            result[position] = (byte) current;
            if (position == last) {
               break decode;
            }
            delta = source[index];
            position++;
         }
         while (true) {
            index++;
            current = current + -delta + 8;
            result[position] = (byte) current;
            if (position == last) {
               break;
            }
            delta = source[index];
            position++;
         }
      }
      // String(byte[], int) with high byte 0 maps each byte to a char from 0 to 255, so negative
      // bytes become chars 128 to 255.
      out[0] = new String(result, 0);
   }

   // Decodes a class or method name from the class name table and stores it in out[0].
   private static void decodeClassName(int start, int lengthSeed, int indexSeed, Object[] out) {
      // Writes lengthSeed*12 + 15 bytes. The first is 99 - start*29, and each next one subtracts
      // the table byte read from indexSeed*26 + 4 onward, then 9 more. For start 1 and table bytes
      // 2 and 4, the first three bytes are 70, 59 and 46.
      int current = 99 - start * 29;
      int index = indexSeed * 26 + 4;
      int length = lengthSeed * 12 + 15;
      byte[] source = classNameBytes;
      byte[] result = new byte[length];
      int position;
      if (source == null) {
         current = current + -index - 9;
         index++;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         int next = position + 1;
         result[position] = (byte) current;
         if (next == length) {
            // Returns as soon as the last slot is written, so the table is read length - 1 times.
            out[0] = new String(result, 0);
            return;
         }
         current = current + -source[index] - 9;
         index++;
         position = next;
      }
   }

   /**
    * Produces count*3 + 1 bytes starting at base + 102, adding consecutive bytes of emptyBytes
    * from index 4 - start*4. With count 0, the single byte is written and returned before any
    * table read.
    */
   private static String decodeBytesToString(short count, short base, byte start) {
      int index = 4 - start * 4;
      byte[] source = emptyBytes;
      int last = count * 3;
      int current = base + 102;
      byte[] result = new byte[last + 1];
      int position = -1;
      if (source == null) {
         current = last + current;
         index++;
      }
      while (true) {
         position++;
         // Bytes wrap to 8 bits on store, and the String constructor below maps each one to a char
         // from 0 to 255.
         result[position] = (byte) current;
         if (position == last) {
            return new String(result, 0);
         }
         current += source[index];
         index++;
      }
   }

   /**
    * Converts a parsed ASN.1 object into an instance: existing instances come back unchanged,
    * generalized times become the time alternative, any other non-null object is parsed by
    * ContentInfo.getInstance, and null yields null.
    */
   public static selfOrThrowIfLocked wrap(Object value) {
      int unused = 2 % 2;
      int state = sequenceState;
      int next = state + 39;
      sequenceCounter = next % 128;
      int parity = next % 2;
      // Checked first so that an existing instance is returned as is rather than wrapped again.
      if (value instanceof selfOrThrowIfLocked) {
         state += 39;
         sequenceCounter = state % 128;
         int castParity = state % 2;
         selfOrThrowIfLocked locked = (selfOrThrowIfLocked) value;
         if (castParity == 0) {
            int trap = 48 / 0;
         }
         return locked;
      }
      // Checked before the ContentInfo branch so that a time is never handed to
      // ContentInfo.getInstance.
      if (value instanceof ASN1GeneralizedTime) {
         return new selfOrThrowIfLocked(ASN1GeneralizedTime.getInstance(value));
      }
      if (value != null) {
         return new selfOrThrowIfLocked(ContentInfo.getInstance(value));
      }
      state += 21;
      sequenceCounter = state % 128;
      if (state % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return null;
   }

   static {
      // The sequence counters start at 0 and 1, and the decode tables and seeds are assigned here
      // before any method can use them.
      stringSeedA = 2;
      counterA = 0;
      counterB = 1;
      classNameBytes = new byte[]{};
      classNameSeed = 186;
      fieldNameBytes = new byte[]{};
      fieldNameSeed = 214;
      sequenceState = 0;
      sequenceCounter = 1;
      charTable = new char[]{};
      longSeed = 7623512757857228481L;
   }

   /**
    * Builds the content info alternative; strategy stays null, so toASN1Primitive and toString
    * delegate to factory.
    */
   public selfOrThrowIfLocked(ContentInfo factory) {
      this.strategy = null;
      this.monitorFactory = factory;
   }

   /**
    * Builds the time alternative; monitorFactory stays null, so toASN1Primitive returns this value
    * directly.
    */
   public selfOrThrowIfLocked(ASN1GeneralizedTime rounding) {
      this.strategy = rounding;
      this.monitorFactory = null;
   }

   /**
    * Encodes the Date as an ASN1GeneralizedTime and stores it as the time alternative.
    */
   public selfOrThrowIfLocked(Date date) {
      this(new ASN1GeneralizedTime(date));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates with its own
      // type. Callers write throw sneakyThrow(...) only to satisfy the compiler, since the method
      // never returns normally.
      throw (T) thrown;
   }
}
