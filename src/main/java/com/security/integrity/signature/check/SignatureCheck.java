/*
 * Compares an expected sequence of eight ints against byte arrays reached through reflection from
 * a Context. verifySignature fills an IntBuffer with the expected ints and passes it to
 * checkDigest. checkDigest resolves every class, method and field name it uses at run time through
 * decode, which rebuilds each name from the static byte table. checkDigest walks the array it
 * obtains, calls two reflective methods per element and compares each resulting byte array with
 * the buffer. It reports the outcome as one of three int codes and catches every Throwable from
 * its lookups. All three static methods also read and rewrite four shared static counters, whose
 * parity picks between branches, so the branch taken depends on earlier calls.
 */
package com.security.integrity.signature.check;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Has only static fields, so every call shares one set of counters and one table.
 */
public final class SignatureCheck {
  /**
   * Shared counter, reduced modulo 128 after each update; the static initializer leaves it at 79.
   */
  private static int phase;
  /**
   * Shared counter, mostly derived from round; starts at 1.
   */
  private static int step;
  /**
   * Shared counter rewritten by all three static methods; starts at the default 0.
   */
  private static int cursor;
  /**
   * Shared counter whose parity chooses branches in decode and verifySignature; starts at 0.
   */
  private static int round;
  /**
   * Supplies the per-character differences read by decode and the direct entries read by
   * checkDigest; assigned only in the static initializer.
   */
  private static byte[] table;

  // Rebuilds a string of size + 1 chars from the byte table; offset selects the entry, start is the first char value.
  private static String decode(int offset, int start, short size) {
      // The counter updates in this method change only the static fields: the characters returned
      // depend only on offset, start, size and table.
      int phase1 = phase;
      int i2 = phase1 & 0x59;
      // (x | m) & ~(x & m) is x ^ m, and adding (x & m) << 1 turns it into x + m, so this is
      // (phase + 0x59) % 128; this add-by-bits form recurs across the class.
      int i3 = (((phase1 | 0x59) & ~i2) + (i2 << 1)) % 128;
      cursor = i3;
      phase = (i3 + 3) % 128;
      // (x ^ 1) - ~((x & 1) << 1) - 1 is x + 1, so i4 is (i3 + 1) % 128, and the phase written
      // just above is replaced.
      int i4 = ((i3 & ~1 | ~i3 & 1) - ~((i3 & 1) << 1) - 1) % 128;
      phase = i4;
      int round1 = round;
      int i5 = round1 & 0x4b;
      int i6 = (round1 ^ 0x4b | i5) << 1;
      int i7 = -(~i5 & (round1 | 0x4b));
      int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
      step = i8 % 128;
      int i9;
      // Both branches set cursor from i4 alone; the parity of round + 0x4b only chooses the
      // constant added (0x69, or 0x54 - 1).
      if (i8 % 2 == 0) {
          cursor = (((i4 | 0x6d) << 1) - (i4 ^ 0x6d)) % 128;
          i9 = (i4 & 0x54) + (i4 | 0x54) - 1;
      } else {
          i9 = ((i4 | 0x69) << 1) - (i4 ^ 0x69);
      }
      cursor = i9 % 128;
      // (size & 0x40) + (size | 0x40) equals size + 64, so subtracting 63 gives the output length;
      // size 13 yields 14 bytes.
      int i10 = (size & 0x40) + (size | 0x40) - 63;
      // The two terms add to start + 0x3b, so the first byte stored is (byte) (start + 58), not
      // start itself.
      int i11 = (start ^ 0x3b) + ((start & 0x3b) << 1) - 1;
      byte[] bs = table;
      int i12 = -offset;
      int i13 = ~i12 & 0xc4 | i12 & ~0xc4;
      int i14 = -(-((i12 & 0xc4) << 1));
      // i13 is i12 ^ 0xc4 and i14 is twice their common bits, so i15 = i12 + 0xc4 = 196 - offset;
      // the loop increments it before each read, so offset 193 makes the first read table[4].
      int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
      byte[] bs1 = new byte[i10];
      int i16;
      // The static initializer assigns table before any static method can run, so the else branch
      // is the one taken.
      if (bs == null) {
          cursor = ((i4 ^ 0x1e) + ((i4 & 0x1e) << 1) - 1) % 128;
          int i17 = ((i4 & ~0x79 | ~i4 & 0x79) - ~((i4 & 0x79) << 1) - 1) % 128;
          cursor = i17;
          int i18 = (round1 & 0x5d) + (round1 | 0x5d);
          step = i18 % 128;
          if (i18 % 2 == 0) {
              int i19 = i17 & 0x43;
              phase = (((i17 ^ 0x43 | i19) << 1) - (~i19 & (i17 | 0x43))) % 128;
              i17 += 97;
              phase = i17 % 128;
          } else {
              int i19 = i17 & 0x5d;
              phase = (i19 - ~-(-(i17 ^ 0x5d | i19)) - 1) % 128;
          }
          int phase2 = phase;
          int i19 = phase2 & 5;
          cursor = (((phase2 ^ 5 | i19) << 1) - ~-((phase2 | 5) & ~i19) - 1) % 128;
          i16 = 0;
          i11 = i15 - ~i11 - 4;
          int i20 = cursor + 24;
          phase = (~i20 + (i20 << 1)) % 128;
      } else {
          // cursor becomes (i4 + 79) % 128 and phase cursor + 5, written in the same bit form.
          i4 += 79;
          int i17 = i4 % 128;
          cursor = i17;
          phase = (((i17 | 5) << 1) - (i17 & ~5 | ~i17 & 5)) % 128;
          i16 = 0;
      }
      // Each pass stores the current character and stops once size + 1 bytes are written;
      // otherwise it reads one table byte and advances the character, so exactly size bytes are
      // read, for size 2 table[197 - offset] and table[198 - offset].
      while (true) {
          // i15 ^ ~0x67 plus twice (i15 & ~0x67) is i15 - 104, and 104 - ~(i15 - 104) is i15 + 1:
          // the table index moves forward by one.
          i15 = 104 - ~((i15 ^ 0xffffff98) + ((i15 & ~0x67) << 1));
          // The cast keeps only the low eight bits of i11, which is never reduced itself.
          bs1[i16] = (byte) i11;
          // (x ^ 1) + ((x & 1) << 1) is x + 1, so the write position advances by one.
          i16 = -(-((i16 & ~1 | ~i16 & 1) + ((i16 & 1) << 1)));
          if (i16 == i10) {
              int phase2 = phase;
              int i17 = phase2 & 0x79;
              int i18 = phase2 ^ 0x79 | i17;
              cursor = ((i17 & i18) + (i18 | i17)) % 128;
              // The String(byte[], int hibyte) constructor uses hibyte 0 as each char's high byte
              // and the unsigned array byte as its low byte, so every char lies in 0..255.
              String s1 = new String(bs1, 0);
              int i19 = cursor;
              int i20 = (i19 ^ 0x4f | i19 & 0x4f) << 1;
              int i21 = -(i19 & ~0x4f | ~i19 & 0x4f);
              int i22 = (i20 & i21) + (i21 | i20);
              phase = i22 % 128;
              if (i22 % 2 == 0) {
                  int i23 = 65 / 0;
              }
              return s1;
          }
          int i17 = cursor;
          int i18 = i17 & 0x5d;
          int i19 = i17 ^ 0x5d | i18;
          phase = ((i18 & i19) + (i18 | i19)) % 128;
          int i20 = i17 & 0x21;
          int i21 = i17 ^ 0x21;
          int i22 = i21 | i20;
          int i23 = (i20 & i22) + (i20 | i22);
          phase = i23 % 128;
          byte b;
          if (i23 % 2 == 0) {
              b = bs[i15];
              int i24 = 10 / 0;
          } else {
              b = bs[i15];
          }
          phase = ((i22 << 1) - i21) % 128;
          int i24 = i17 & 0x35;
          int i25 = -(-(i17 | 0x35));
          phase = ((i24 & i25) + (i25 | i24)) % 128;
          // i11 - ~b - 4 equals i11 + b - 3: the next character is the previous one plus the
          // sign-extended table byte minus 3, so negative entries lower it.
          i11 = i11 - ~b - 4;
          int i26 = cursor + 24;
          phase = (~i26 + (i26 << 1)) % 128;
      }
  }

  // Returns 957534961 when one of the looked-up entries equals the expected buffer; other codes mean no match or failure.
  private static int checkDigest(Context context, IntBuffer buffer, int i) {
      int capacity;
      Throwable e;
      try {
          // Reading the capacity first means a null buffer throws here, is caught and gives
          // 957534963 before any lookup.
          capacity = buffer.capacity();
      } catch (Throwable e1) {
          e = e1;
          return 957534963;
      }
      String token;
      // The capacity chooses the table entries that build token, the String later given to the
      // static lookup inside the loop.
      if (capacity == 8) {
          int i1 = cursor;
          int i2 = i1 & ~0x43 | ~i1 & 0x43;
          int i3 = -(-((i1 & 0x43) << 1));
          int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
          phase = i4 % 128;
          // On the first verifySignature call cursor is 50 here, so i4 is 50 + 0x43 = 117, which
          // is odd, and the lookup from table[20], table[216] and table[154] is used.
          int i5 = i4 % 2;
          try {
              if (i5 == 0) {
                  byte[] bs = table;
                  token = decode((short) bs[70], (byte) bs[27687], (byte) bs[15105]);
              } else {
                  byte[] bs = table;
                  token = decode((short) bs[20], (byte) bs[216], (byte) bs[154]);
              }
          } catch (Throwable e1) {
              e = e1;
              return 957534963;
          }
      } else {
          int i1 = cursor;
          int i2 = i1 & 0x7d;
          int i3 = i1 ^ 0x7d | i2;
          int i4 = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
          phase = i4;
          cursor = (((i4 | 0x77) << 1) - ~-(~i4 & 0x77 | i4 & ~0x77) - 1) % 128;
          try {
              byte b = table[13];
              short s = (short) b;
              int i5 = s & ~0x11 | ~s & 0x11;
              int i6 = s & 0x11;
              int i7 = i5 & i6;
              int i8 = (i5 | i6) & ~i7;
              // s ^ 0x11 and s & 0x11 share no bits, so i7 is 0 and i8 is s | 0x11; decode gets
              // table[13] as offset and size and table[13] | 0x11 as start.
              token = decode(s, (byte) (i8 ^ i7 | i8 & i7), (byte) b);
          } catch (Throwable e1) {
              e = e1;
              return 957534963;
          }
          // These branches only rewrite the counters; token is fixed at this point.
          int phase1 = phase;
          int i5 = (phase1 ^ 0x37) + ((phase1 & 0x37) << 1);
          int i6 = i5 % 128;
          cursor = i6;
          int i7;
          l1: {
              if (i5 % 2 != 0) {
                  int i8 = step * 66;
                  round = (i8 << 1) * 2941;
                  if (i8 << 3 != 0) {
                      cursor = (phase1 + 41) % 128;
                      i7 = -2 - ~((phase1 & 0x2c) + (phase1 | 0x2c));
                      break l1;
                  }
              } else {
                  int step1 = step;
                  int i8 = step1 & 0x40;
                  int i9 = -(-(step1 ^ 0x40 | i8));
                  int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                  int i11 = ~i10 + (i10 << 1);
                  round = i11 % 128;
                  if (i11 % 2 != 0) {
                      cursor = (phase1 + 41) % 128;
                      i7 = -2 - ~((phase1 & 0x2c) + (phase1 | 0x2c));
                      break l1;
                  }
              }
              int i8 = i6 & 0x37;
              int i9 = (i6 ^ 0x37 | i8) << 1;
              int i10 = -(~i8 & (i6 | 0x37));
              i7 = (phase = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128) + 53;
          }
          cursor = i7 % 128;
      }
      int phase1 = phase;
      int i1 = phase1 & ~0xd | ~phase1 & 0xd;
      int i2 = -(-((phase1 & 0xd) << 1));
      cursor = ((i1 ^ i2) + ((i1 & i2) << 1)) % 128;
      // Only this store of cursor survives: ((p | 0x15) << 1) - (p ^ 0x15) is phase + 0x15.
      cursor = (((phase1 | 0x15) << 1) - (phase1 ^ 0x15)) % 128;
      Object o;
      try {
          byte[] bs = table;
          // -~x is x + 1, and adding 0xfffffffe, which is -2, makes the class-name start table[79]
          // - 1, with offset 193 and size table[2].
          int i3 = -~bs[79];
          Class<?> c = Class.forName(decode(193, (byte) (((0xfffffffe | i3) << 1) - (i3 ^ 0xfffffffe)),
                  (byte) bs[2]));
          byte[] bs1 = table;
          byte b = bs1[79];
          int i4 = b & 1;
          int i5 = b & ~1 | ~b & 1;
          int i6 = -(-(i5 ^ i4 | i5 & i4));
          int i7 = i4 & i6;
          // s works out to table[79] + 1 for either parity of b: odd b gives 2b - (b - 1), even b
          // gives 2(b + 1) - (b + 1).
          short s = (short) (((i4 ^ i6 | i7) << 1) - ((i6 | i4) & ~i7));
          int i8 = s & ~4 | ~s & 4;
          int i9 = (s & 4) << 1;
          // The start is s + 4, so table[79] + 5. A null parameter-type array selects a
          // no-parameter method, and invoke on context needs context to be an instance of the
          // class found above.
          o = c.getMethod(decode(s, (byte) ((i8 ^ i9) + ((i8 & i9) << 1)), (byte) bs1[4]), null)
                  .invoke(context, null);
      } catch (Throwable e1) {
          Throwable cause;
          try {
              // Method.invoke wraps an exception from the called method in
              // InvocationTargetException; rethrowing the cause, or the exception itself when
              // there is none, sends both cases to 957534963.
              cause = e1.getCause();
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
          if (cause != null) {
              int phase2 = phase;
              int i3 = phase2 & 0x1b;
              int i4 = (phase2 ^ 0x1b | i3) << 1;
              int i5 = -((phase2 | 0x1b) & ~i3);
              cursor = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
              try {
                  throw cause;
              } catch (Throwable e2) {
                  e = e2;
                  return 957534963;
              }
          }
          int phase2 = phase;
          int i3 = phase2 ^ 9;
          int i4 = (phase2 & 9 | i3) << 1;
          int i5 = -i3;
          cursor = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
          try {
              throw e1;
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
      }
      int phase2 = phase;
      cursor = ((phase2 ^ 0x10) + ((phase2 & 0x10) << 1) - 1) % 128;
      Object o1;
      try {
          byte[] bs = table;
          byte b = bs[79];
          int i3 = ~b;
          int i4 = b << 1;
          // ~b + (b << 1) is b - 1, so this resolves the same class as the lookup above; this
          // second no-argument call on context supplies o1, used below as a String argument.
          o1 = Class.forName(decode(193, (byte) (((i3 | i4) << 1) - (i4 ^ i3)), (byte) bs[2]))
                  .getMethod(decode((short) table[216], 45, (short) 13), null).invoke(context, null);
      } catch (Throwable e1) {
          Throwable cause;
          try {
              cause = e1.getCause();
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
          if (cause != null) {
              int phase3 = phase;
              int i3 = (phase3 | 0x4f) << 1;
              int i4 = -(phase3 & ~0x4f | ~phase3 & 0x4f);
              cursor = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
              try {
                  throw cause;
              } catch (Throwable e2) {
                  e = e2;
                  return 957534963;
              }
          }
          int phase3 = phase;
          int i3 = (phase3 | 0x2d) << 1;
          int i4 = -(phase3 & ~0x2d | ~phase3 & 0x2d);
          cursor = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
          try {
              throw e1;
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
      }
      int phase3 = phase;
      int i3 = (phase3 ^ 0x3d) + ((phase3 & 0x3d) << 1);
      cursor = i3 % 128;
      int i4 = i3 % 2;
      int step1 = step;
      if (i4 != 0) {
          round = (step1 << 15) / 11619;
      } else {
          round = ((step1 & ~0x41 | ~step1 & 0x41) + ((step1 & 0x41) << 1)) % 128;
      }
      Object o2;
      try {
          // The order follows the (String, int) signature looked up below: o1 first, then 64,
          // boxed here and unboxed by invoke.
          Object[] os = new Object[2];
          os[1] = 64;
          os[0] = o1;
          // b is table[79] - 1, and the size is b with its low three bits cleared.
          byte b = (byte) (table[79] - 1);
          Class<?> c = Class.forName(decode(171, b, (byte) (b & 0xf8)));
          byte b1 = table[41];
          int i5 = b1 & 1;
          int i6 = ~b1 & 1 | b1 & ~1;
          // i7 is (b1 & 1) + (b1 | 1) + 1, that is table[41] + 2, and ~i7 + (i7 << 1) is i7 - 1,
          // so the method-name offset is table[41] + 1.
          int i7 = i5 - ~-~(i6 ^ i5 | i6 & i5) - 1;
          // The method is called on o, the result of the first call on context, with o1 and 64.
          o2 = c.getMethod(decode((short) (~i7 + (i7 << 1)), 45, (short) 13), String.class, int.class).invoke(o, os);
      } catch (Throwable e1) {
          Throwable cause;
          try {
              cause = e1.getCause();
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
          if (cause != null) {
              int i5 = cursor;
              int i6 = (((i5 | 0x28) << 1) - (i5 ^ 0x28) - 1) % 128;
              phase = i6;
              int i7 = i6 & 9;
              int i8 = (i6 ^ 9 | i7) << 1;
              int i9 = -(~i7 & (i6 | 9));
              int i10 = (i8 & i9) + (i9 | i8);
              cursor = i10 % 128;
              int i11 = i10 % 2;
              try {
                  if (i11 != 0) {
                      throw null;
                  }
                  throw cause;
              } catch (Throwable e2) {
                  e = e2;
                  return 957534963;
              }
          }
          int phase4 = phase;
          cursor = ((phase4 ^ 5) + ((phase4 & 5) << 1)) % 128;
          try {
              throw e1;
          } catch (Throwable e2) {
              e = e2;
              return 957534963;
          }
      }
      Object[] os;
      int length;
      try {
          // i5 is table[79] + 1 and the masked sum below removes 2, so the start is again
          // table[79] - 1; the field read from o2 must hold an Object[] or the cast fails and
          // 957534963 is returned.
          int i5 = -~table[79];
          int i6 = i5 & ~1;
          os = (Object[]) Class.forName(decode(113, (byte) (((i5 | 0xfffffffe) & ~i6) - ~(i6 << 1) - 1), (short) 29))
                  .getField(decode(84, 57, (byte) table[14])).get(o2);
          length = os.length;
      } catch (Throwable e1) {
          e = e1;
          return 957534963;
      }
      int i5 = cursor;
      phase = (((i5 | 0x78) << 1) - (i5 ^ 0x78) - 1) % 128;
      int i6 = 0;
      // Walks the array by index i6 from 0: a match returns 957534961 at once, an exception breaks
      // out to 957534963, and reaching length while i8 is odd returns 957534960, which an empty
      // array does on its first pass.
      while (true) {
          int i7 = cursor;
          if (i6 < length) {
              int i8 = i7 & 0xf;
              int i9 = (i7 ^ 0xf | i8) << 1;
              int i10 = -((i7 | 0xf) & ~i8);
              phase = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
          } else {
              phase = ((i7 & ~0xb | ~i7 & 0xb) + ((i7 & 0xb) << 1)) % 128;
              int i8 = (i7 ^ 0x3e) + ((i7 & 0x3e) << 1) - 1;
              phase = i8 % 128;
              if (i8 % 2 != 0) {
                  int i9 = i7 & 0x11;
                  int i10 = ~i9 & (i7 | 0x11);
                  int i11 = i9 << 1;
                  int i12 = ((i10 & i11) + (i11 | i10)) % 128;
                  phase = i12;
                  int step2 = step;
                  int i13 = step2 & 0xd;
                  int i14 = ((step2 ^ 0xd | i13) & ~i13) - ~-(-(i13 << 1)) - 1;
                  round = i14 % 128;
                  if (i14 % 2 != 0) {
                      phase = ((i7 & ~0x1d | ~i7 & 0x1d) - ~-(-((i7 & 0x1d) << 1)) - 1) % 128;
                      phase = ((i7 ^ 1) + ((i7 & 1) << 1)) % 128;
                  } else {
                      int i15 = i12 ^ 0x47;
                      int i16 = (i12 & 0x47) << 1;
                      cursor = ((i15 & i16) + (i15 | i16)) % 128;
                  }
                  return 957534960;
              }
          }
          int step2 = step;
          int i8 = step2 ^ 0x33;
          int i9 = step2 & 0x33;
          int i10 = (i8 & i9 | i8 ^ i9) << 1;
          int i11 = ~step2;
          int i12 = -(i11 & 0x33 | step2 & ~0x33);
          round = ((i10 & i12) + (i10 | i12)) % 128;
          Object o3;
          try {
              o3 = os[i6];
          } catch (Throwable e1) {
              e = e1;
              break;
          }
          int phase4 = phase;
          int i13 = phase4 & 0x69;
          int i14 = (phase4 ^ 0x69 | i13) << 1;
          int i15 = -(~i13 & (phase4 | 0x69));
          int i16 = (i14 ^ i15) + ((i15 & i14) << 1);
          int i17 = i16 % 128;
          cursor = i17;
          // This block and the one after it update only the counters; they do not touch i6, o3 or
          // the return path.
          l3: {
              int i18;
              int i19;
              if (i16 % 2 != 0) {
                  int i20 = (step2 & 0x26) >> 1;
                  int i21 = -(-(step2 & 0x2b | (step2 & ~0x2b | i11 & 0x2b)));
                  int i22 = i20 & i21;
                  int i23 = i21 | i20;
                  int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
                  round = i24 % 10223;
                  int i25 = i24 & ~3;
                  if (((i24 | 0xfffffffc) & ~i25) + (i25 << 1) != 0) {
                      i18 = phase4 & 0x7d;
                      i19 = -(-(phase4 ^ 0x7d | i18));
                      cursor = ((i18 ^ i19) + ((i18 & i19) << 1)) % 128;
                      break l3;
                  }
              } else {
                  int i20 = step2 & 0x65;
                  int i21 = step2 ^ 0x65 | i20;
                  int i22 = i21 << 1;
                  int i23 = -(i21 & ~i20);
                  int i24 = ((i22 ^ i23 | i22 & i23) << 1) - (~i22 & i23 | ~i23 & i22);
                  round = i24 % 128;
                  if (i24 % 2 != 0) {
                      i18 = phase4 & 0x7d;
                      i19 = -(-(phase4 ^ 0x7d | i18));
                      cursor = ((i18 ^ i19) + ((i18 & i19) << 1)) % 128;
                      break l3;
                  }
              }
              int i20 = i17 & 9;
              phase = (((i17 ^ 9 | i20) << 1) - ~-(~i20 & (i17 | 9)) - 1) % 128;
          }
          int round1 = round;
          int i18 = round1 & ~0x37 | ~round1 & 0x37;
          int i19 = round1 & 0x37;
          int i20 = (i18 ^ i19 | i18 & i19) << 1;
          int i21 = -((round1 ^ 0x37 | i19) & ~i19);
          int i22 = (i20 ^ i21) + ((i21 & i20) << 1);
          step = i22 % 128;
          if (i22 % 2 != 0) {
              int i23 = cursor;
              int i24 = i23 & 0x6f;
              int i25 = (i23 | 0x6f) & ~i24;
              int i26 = i24 << 1;
              phase = ((i25 ^ i26) + ((i25 & i26) << 1)) % 128;
          }
          Object o4;
          try {
              // token is the only String argument, and invoke gets a null receiver, so the method
              // found must be static.
              Object[] os1 = {token};
              byte[] bs = table;
              Class<?> c = Class.forName(decode(139, (byte) -bs[61], (byte) bs[1]));
              byte[] bs1 = table;
              short s = (short) bs1[16];
              int i23 = s & 0x21;
              int i24 = ~i23 & (s ^ 0x21 | i23);
              // i24 is s ^ 0x21, and combining it with s & 0x21 gives s | 0x21, so the start is
              // table[16] | 0x21 with offset table[16] and size table[115].
              o4 = c.getMethod(decode(s, (byte) (i24 ^ i23 | i23 & i24), (byte) bs1[115]), String.class)
                      .invoke(null, os1);
          } catch (Throwable e1) {
              Throwable cause;
              try {
                  cause = e1.getCause();
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
              if (cause != null) {
                  int i23 = cursor;
                  int i24 = i23 & ~0x4d | ~i23 & 0x4d;
                  int i25 = (i23 & 0x4d) << 1;
                  phase = ((i24 & i25) + (i25 | i24)) % 128;
                  try {
                      throw cause;
                  } catch (Throwable e2) {
                      e = e2;
                      break;
                  }
              }
              int phase5 = phase;
              int i23 = phase5 & 0x2b;
              int i24 = -(-(phase5 ^ 0x2b | i23));
              cursor = ((i23 & i24) + (i24 | i23)) % 128;
              try {
                  throw e1;
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
          }
          int i23 = cursor;
          int i24 = i23 & 0xf;
          int i25 = (i23 ^ 0xf | i24) << 1;
          int i26 = -((i23 | 0xf) & ~i24);
          phase = ((i25 & i26) + (i26 | i25)) % 128;
          Object o5;
          try {
              byte[] bs = table;
              short s = (short) bs[7];
              int i27 = s & ~0x27 | ~s & 0x27;
              int i28 = s & 0x27;
              int i29 = i27 ^ i28;
              int i30 = i27 & i28;
              // The XOR and AND terms share no bits, so the start reduces to table[7] | 0x27, with
              // offset table[7] and size table[72].
              Class<?> c = Class.forName(decode(s, (byte) (i30 ^ i29 | i30 & i29), (byte) bs[72]));
              byte[] bs1 = table;
              // A no-argument method is called on the element o3 itself, and its result becomes
              // o5.
              o5 = c.getMethod(decode(57, (byte) bs1[142], (byte) bs1[115]), null).invoke(o3, null);
          } catch (Throwable e1) {
              Throwable cause;
              try {
                  cause = e1.getCause();
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
              if (cause != null) {
                  int i27 = phase + 61;
                  cursor = i27 % 128;
                  int i28 = i27 % 2;
                  try {
                      if (i28 != 0) {
                          int i29 = 42 / 0;
                          throw cause;
                      }
                      throw cause;
                  } catch (Throwable e2) {
                      e = e2;
                      break;
                  }
              }
              int phase5 = phase;
              int i27 = phase5 & 0x27;
              int i28 = -(-(phase5 | 0x27));
              int i29 = (i27 & i28) + (i28 | i27);
              cursor = i29 % 128;
              int i30 = i29 % 2;
              try {
                  if (i30 != 0) {
                      ((SignatureCheck) null).superHashCode();
                      throw null;
                  }
                  throw e1;
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
          }
          int phase5 = phase;
          int i27 = phase5 & 0x57;
          int i28 = ((phase5 | 0x57) & ~i27) - ~-(-(i27 << 1)) - 1;
          cursor = i28 % 128;
          if (i28 % 2 != 0) {
              int i29 = step * 27;
              int i30 = i29 & ~0x94f;
              round = i30 - ~(i29 ^ 0xfffff6b0 | i30) - 1;
          } else {
              int step3 = step;
              int i29 = step3 & 0x32;
              int i30 = step3 ^ 0x32 | i29;
              int i31 = (i29 & i30) + (i30 | i29);
              round = (~i31 - ~(i31 << 1) - 1) % 128;
          }
          byte[] bs;
          try {
              Object[] os1 = {o5};
              byte[] bs1 = table;
              // Offset 139, start -table[61] and size table[1] match the class lookup that
              // produced o4; its byte[] method is called on o4 with o5, so o5 must be a byte[] and
              // the result is cast to one.
              Class<?> c = Class.forName(decode(139, (byte) -bs1[61], (byte) bs1[1]));
              byte[] bs2 = table;
              bs = (byte[]) c.getMethod(decode(75, (byte) -bs2[141], (byte) bs2[46]), byte[].class).invoke(o4, os1);
          } catch (Throwable e1) {
              Throwable cause;
              try {
                  cause = e1.getCause();
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
              if (cause != null) {
                  int i29 = cursor;
                  int i30 = i29 & 0x45;
                  int i31 = (i29 | 0x45) & ~i30;
                  int i32 = i30 << 1;
                  int i33 = (i31 & i32) + (i31 | i32);
                  phase = i33 % 128;
                  int i34 = i33 % 2;
                  try {
                      if (i34 == 0) {
                          ((SignatureCheck) null).superHashCode();
                          throw null;
                      }
                      throw cause;
                  } catch (Throwable e2) {
                      e = e2;
                      break;
                  }
              }
              int phase6 = phase;
              int i29 = phase6 & 0x35;
              cursor = (i29 + (phase6 ^ 0x35 | i29)) % 128;
              try {
                  throw e1;
              } catch (Throwable e2) {
                  e = e2;
                  break;
              }
          }
          boolean equals;
          try {
              // ByteBuffer.wrap is big-endian by default, so each four bytes form one int, and
              // IntBuffer.equals compares only the remaining ints: bs must be four times the
              // buffer's limit long, so 32 bytes for an eight-int buffer, and equal in order.
              // rewind resets the position left by the puts.
              equals = ByteBuffer.wrap(bs).asIntBuffer().equals(buffer.rewind());
          } catch (Throwable e1) {
              e = e1;
              break;
          }
          // Both parity branches return the match code; they differ only in counter updates.
          if (equals) {
              int phase6 = phase;
              int i29 = phase6 & 0xd;
              int i30 = (phase6 | 0xd) & ~i29;
              int i31 = i29 << 1;
              cursor = ((i30 & i31) + (i31 | i30)) % 128;
              int step3 = step;
              int i32 = step3 ^ 0x1e;
              int i33 = ((step3 & 0x1e | i32) << 1) - ~-i32 - 2;
              round = i33 % 128;
              if (i33 % 2 != 0) {
                  int i34 = ((phase6 ^ 3) + ((phase6 & 3) << 1)) % 128;
                  cursor = i34;
                  int i35 = i34 & ~0x21 | ~i34 & 0x21;
                  int i36 = (i34 & 0x21) << 1;
                  phase = ((i35 ^ i36) + ((i35 & i36) << 1)) % 128;
                  return 957534961;
              }
              int i34 = phase6 + 16;
              cursor = (~i34 + (i34 << 1)) % 128;
              phase6 += 51;
              cursor = phase6 % 128;
              return 957534961;
          }
          int i29 = cursor;
          int i30 = i29 & 0x35;
          int i31 = -(-(i29 | 0x35));
          int i32 = (((i30 | i31) << 1) - (i31 ^ i30)) % 128;
          phase = i32;
          int i33 = (i32 ^ 0x7a) + ((i32 & 0x7a) << 1);
          cursor = (~i33 + (i33 << 1)) % 128;
          int i34 = (i6 & 0x1a) + (i6 | 0x1a);
          // i34 is i6 + 26, and (x & ~0x18) + (x | ~0x18) is x + ~0x18, which is x - 25, so i6
          // advances by exactly one per element.
          i6 = (i34 & ~0x18) + (i34 | 0xffffffe7);
          int i35 = (((i32 | 0x2f) << 1) - (i32 ^ 0x2f)) % 128;
          cursor = i35;
          int step3 = step;
          int i36 = step3 & 0x6b;
          int i37 = (step3 | 0x6b) & ~i36;
          int i38 = -(-(i36 << 1));
          int i39 = i37 ^ i38;
          int i40 = -(-((i37 & i38) << 1));
          int i41 = (i39 & i40) + (i40 | i39);
          round = i41 % 128;
          // Either way the loop goes on to the next element; the parity only picks which counter
          // update runs first.
          if (i41 % 2 != 0) {
              int i42 = i32 & 0x57;
              int i43 = (i32 | 0x57) & ~i42;
              int i44 = -(-(i42 << 1));
              cursor = ((i43 & i44) + (i44 | i43)) % 128;
              continue;
          }
          int i42 = i35 & 0x47;
          int i43 = (i35 | 0x47) & ~i42;
          int i44 = -(-(i42 << 1));
          int i45 = ((i43 ^ i44) + ((i43 & i44) << 1)) % 128;
          phase = i45;
          cursor = ((i45 ^ 0x1c) + ((i45 & 0x1c) << 1) - 1) % 128;
      }
      // Reached only through a break from a catch, after an exception in an element read, a
      // reflective call or the comparison.
      return 957534963;
  }

  /**
   * Builds the expected eight ints, passes them with context to checkDigest and returns its code:
   * 957534961 on a match, 957534960 when no element matches, 957534963 on an exception.
   */
  public static int verifySignature(Context context) {
      int phase1 = phase;
      int i = phase1 & 0x6b;
      cursor = (i + (phase1 ^ 0x6b | i)) % 128;
      int round1 = round;
      int i1 = round1 & 0x21;
      int i2 = (~i1 & (round1 | 0x21)) - ~(i1 << 1) - 1;
      step = i2 % 128;
      if (i2 % 2 == 0) {
          int i3 = phase1 & 0x27;
          cursor = ((~i3 & (phase1 | 0x27)) - ~(i3 << 1) - 1) % 128;
      }
      // With the initial phase 79 this sets cursor to 79 + 43 = 122, replaced again two lines
      // down.
      cursor = (((phase1 | 0x2b) << 1) - (phase1 ^ 0x2b)) % 128;
      int i3 = phase1 & 0x6f;
      int i4 = (i3 + (phase1 ^ 0x6f | i3)) % 128;
      cursor = i4;
      // The parity of round + 101, and then of i8, selects the buffer capacity; with the initial
      // round 0 this is 101, which is odd.
      round1 += 101;
      step = round1 % 128;
      int result;
      int i5;
      l1: {
          if (round1 % 2 != 0) {
              int i6 = phase1 & 0x63;
              int i7 = (((phase1 ^ 0x63 | i6) << 1) - ~-((phase1 | 0x63) & ~i6) - 1) % 128;
              cursor = i7;
              // i8 is i7 + 0x53; on the first call phase 79 gives i7 = (79 + 99) % 128 = 50 and i8
              // = 133, which is odd, so the capacity-8 buffer is used.
              int i8 = (i7 ^ 0x53) + ((i7 & 0x53) << 1);
              phase = i8 % 128;
              if (i8 % 2 != 0) {
                  // The eight puts fill the capacity-8 buffer exactly; checkDigest rewinds it
                  // before comparing, so the position left at 8 does not matter.
                  result = checkDigest(context,
                          IntBuffer.allocate(8).put(-340721953).put(423796889).put(-1299725349).put(16741153)
                          .put(1645552769).put(-1414351161).put(-875711814).put(1486137192), 957534961);
                  int phase2 = phase;
                  int i9 = phase2 | 0x37;
                  int i10 = i9 << 1;
                  int i11 = -(~(phase2 & 0x37) & i9);
                  i5 = (i10 ^ i11) + ((i11 & i10) << 1);
                  break l1;
              }
          } else {
              int i6 = i4 & 0x67;
              phase = (((i4 ^ 0x67 | i6) << 1) - ~-(~i6 & (i4 | 0x67)) - 1) % 128;
          }
          // The same eight ints go into a capacity-64 buffer; allocate zero-fills it and rewind
          // keeps the limit at 64, so checkDigest compares all 64 ints, the last 56 being zero.
          result = checkDigest(context,
                  IntBuffer.allocate(64).put(-340721953).put(423796889).put(-1299725349).put(16741153).put(1645552769)
                  .put(-1414351161).put(-875711814).put(1486137192), 957534961);
          int phase2 = phase;
          i5 = (phase2 ^ 0x4d) - ~-(-((phase2 & 0x4d) << 1)) - 1;
      }
      int i6 = i5 % 128;
      cursor = i6;
      int round2 = round;
      int i7 = round2 & ~0x6f | ~round2 & 0x6f;
      int i8 = -~((round2 & 0x6f) << 1);
      int i9 = -2 - ~((i7 & i8) + (i8 | i7));
      step = i9 % 128;
      if (i9 % 2 != 0) {
          int phase2 = phase;
          int i10 = phase2 ^ 3;
          int i11 = (phase2 & 3) << 1;
          cursor = ((i10 ^ i11) + ((i10 & i11) << 1)) % 128;
          cursor = (-2 - ~(phase2 + 34)) % 128;
          int i12 = phase2 & 5;
          int i13 = -(-(phase2 ^ 5 | i12));
          int i14 = (((i12 | i13) << 1) - (i13 ^ i12)) % 128;
          cursor = i14;
          int i15 = i14 & 0x41;
          int i16 = i15 + (i14 ^ 0x41 | i15);
          phase = i16 % 128;
          if (i16 % 2 == 0) {
              ((SignatureCheck) null).superHashCode();
              throw null;
          }
          return result;
      }
      int i10 = (phase = ((i6 & 0x7b) + (i6 | 0x7b)) % 128) + 23;
      cursor = i10 % 128;
      if (i10 % 2 != 0) {
          throw null;
      }
      return result;
  }

  /**
   * Returns Object's hashCode for this instance.
   */
  private int superHashCode() {
      return super.hashCode();
  }

  static {
    step = 1;
    // This 1 is replaced by 79 at the end of the block, so 79 is the value the methods read first.
    phase = 1;
    // decode and checkDigest read entries by index, so moving, inserting or removing any entry
    // changes the names decode produces.
    table = new byte[]{8, 26, 22, -122, 16, -7, 17, 0, -3, -2, -51, 56, 15, 2, 9, -12, 12, 9, -67, 24, 47, 2, 9, -12, 22, -1, 16, -7, 17, 0, -3, -2, -51, 56, 15, 2, 9, -12, 12, 9, -67, 69, 0, -60, 37, 20, 5, 11, -7, 9, 1, -21, 23, 16, -10, 9, 1, 16, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 34, 27, 17, 3, -15, 9, 1, -30, 40, 1, 1, 17, 4, 16, -7, 17, 0, -3, -2, -51, 56, 15, 2, 9, -12, 12, 9, -67, 69, 0, -60, 37, 20, 5, 11, -7, 9, 1, -25, 40, -5, 12, -7, 1, 10, -10, 22, 4, 0, -10, 17, 8, 1, 1, 17, 4, 1, 18, -33, 20, 5, 11, -7, 9, 1, -25, 40, -5, 12, -2, -42, 58, -2, -12, -33, 52, 3, -14, 27, -8, -4, -17, 8, 6, 4, 1, 18, -33, 20, 5, 11, -7, 9, 1, -21, 23, 16, -10, 9, 1, 16, 1, 18, -33, 20, 5, 11, -7, 9, 1, -20, 22, 15, -5, 1, 18, -40, 40, 8, 4, -16, 16, -8, 5, -6, -12, 16, -7, 17, 0, -3, -2, -51, 56, 15, 2, 9, -12, 12, 9, -67, 69, 0, -60, 40, 25, 1, 10, -10, 22, 4, 0, -10};
    phase = 79;
  }
}
