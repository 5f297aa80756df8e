/*
 * Wraps one immutable boolean and gives it value-based equality, a hash of 1 or 0, and a text form
 * built from a decoded prefix. toString gets that prefix from decodeString, which maps each
 * character through a static method found by reflection and kept in ReflectionCache.methods, then
 * may rotate and reverse the result. decodeName builds that method's name from nameTable. The
 * counters are static, so every instance shares them.
 */
package io.unico.sdk.capture;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class BooleanFlag {
	/**
	 * Read by decodeName as a sequence of deltas; initTables assigns it.
	 */
	private static byte[] nameTable;
	private static int nameSeed;
	private static int decodeCounter;
	private static int decodeCounterAlt;
	private static int callCounter;
	private static int callCounterAlt;
	/**
	 * Passed with each character as the second argument of the reflected per-character method.
	 */
	private static int charKey;
	/**
	 * Fixed at construction; it is the only field that equals and hashCode compare.
	 */
	private final boolean value;

	static {
		// Runs first so nameTable is assigned before any decode can read it.
		initTables();
		decodeCounter = 0;
		decodeCounterAlt = 1;
		callCounter = 0;
		callCounterAlt = 1;
		charKey = -1987507755;
	}

	public BooleanFlag(boolean value) {
		this.value = value;
	}

	public final boolean getValue() {
		int step = callCounterAlt = (callCounter + 97) % 128;
		boolean result = this.value;
		int next = step + 111;
		callCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}

	// Decodes an obfuscated string and stores it in out[0].
	private static void decodeString(boolean reverse, int rotation, String encoded, int length, int offset,
			Object[] out) {
		// Any throwable from the decode, checked or not, goes through rethrow, so the method needs
		// no throws clause.
		try {
			Object source;
			if (encoded != null) {
				decodeCounterAlt = (decodeCounter + 73) % 128;
				source = encoded.toCharArray();
				decodeCounter = (decodeCounterAlt + 13) % 128;
			} else {
				source = encoded;
			}
			char[] input = (char[]) source;
			DecodeState state = new DecodeState();
			// The output holds exactly length characters, so the input must have at least length
			// characters or indexing fails.
			char[] output = new char[length];
			state.index = 0;
			// The loop has no increment of its own; state.index changes only through the reflected
			// call at the end of each pass.
			while (state.index < length) {
				state.current = input[state.index];
				// The offset is added to the raw character and the sum is truncated to a char.
				output[state.index] = (char) (offset + state.current);
				int position = state.index;
				char shifted = output[position];
				int key = charKey;
				char decoded;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) shifted;
					// On a cache miss the method is resolved once and stored under the same key,
					// so later characters skip the lookup.
					Object method = ReflectionCache.methods.get(2143533142);
					if (method == null) {
						int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 955;
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class type = (Class) ReflectionCache.loadClass(classId,
								(char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
								79 - View.resolveSizeAndState(0, 0, 0));
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						Object[] name = new Object[1];
						decodeName(zero, zeroCopy, (byte) zeroCopy, name);
						method = type.getMethod((String) name[0], int.class, int.class);
						ReflectionCache.methods.put(2143533142, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					// Method.invoke wraps whatever the target throws, so rethrowing the cause
					// keeps the original exception type for callers.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				output[position] = decoded;
				// Advances the decode state to the next character.
				try {
					Object[] args = {state, state};
					Object method = ReflectionCache.methods.get(413938983);
					if (method == null) {
						int classId = View.getDefaultSize(0, 0) + 343;
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ReflectionCache.loadClass(classId,
								(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
								35 - ExpandableListView.getPackedPositionType(0L)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(413938983, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			// This rotates left by rotation. For "abcde" with rotation 2, copy[0..2) lands at the
			// end and copy[2..5) at the start, which gives "cdeab".
			if (rotation > 0) {
				decodeCounter = (decodeCounterAlt + 83) % 128;
				// The shift must not exceed length, or the arraycopy calls throw.
				state.shift = rotation;
				char[] copy = new char[length];
				System.arraycopy(output, 0, copy, 0, length);
				System.arraycopy(copy, 0, output, length - state.shift,
						state.shift);
				System.arraycopy(copy, state.shift, output, 0,
						length - state.shift);
				decodeCounterAlt = (decodeCounter + 63) % 128;
			}
			// reversed[i] takes output[length - i - 1], so "cdeab" becomes "baedc".
			if (reverse) {
				char[] reversed = new char[length];
				state.index = 0;
				while (state.index < length) {
					reversed[state.index] =
							output[length - state.index - 1];
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methods.get(413938983);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 343,
									(char) TextUtils.indexOf("", "", 0),
									35 - View.MeasureSpec.getSize(0)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(413938983, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
				}
				output = reversed;
			}
			out[0] = new String(output);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Checking identity first skips the type test and field comparison.
		if (this == obj) {
			return true;
		}
		// This also rejects null, because instanceof is false for null.
		if (!(obj instanceof BooleanFlag)) {
			callCounterAlt = (callCounter + 1) % 128;
			return false;
		}
		BooleanFlag other = (BooleanFlag) obj;
		if (this.value != other.value) {
			int step = callCounter + 27;
			callCounterAlt = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return false;
		}
		callCounterAlt = (callCounter + 115) % 128;
		return true;
	}

	static void initTables() {
		nameTable = new byte[]{};
		nameSeed = 130;
	}

	@Override
	public int hashCode() {
		int step = (callCounterAlt + 63) % 128;
		callCounter = step;
		int flag = this.value ? 1 : 0;
		// True hashes to 1 and false to 0, so equal flags always share a hash, which is what
		// equals needs.
		int hash = flag == 1 ? 1 : flag;
		step += 95;
		callCounterAlt = step % 128;
		return hash;
	}

	// Builds a method name from the name table and stores it in out[0].
	private static void decodeName(int seed, int start, short count, Object[] out) {
		// Each output byte is the running sum of this starting value and successive table entries
		// read from index onward.
		int current = 121 - seed * 2;
		byte[] table = nameTable;
		int index = 4 - start * 2;
		// The buffer holds count * 2 + 1 bytes, and the loop stops once position reaches last.
		int last = count * 2;
		byte[] bytes = new byte[last + 1];
		int position;
		// When the table is null, the start and index are adjusted here. No table entry is read if
		// count is zero, because the loop returns after writing the first byte.
		if (table == null) {
			current += index;
			index++;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) current;
			int nextPosition = position + 1;
			if (position == last) {
				// This String constructor turns each byte into a char with a zero high byte.
				out[0] = new String(bytes, 0);
				return;
			}
			current = table[index] + current;
			index++;
			position = nextPosition;
		}
	}

	@Override
	public String toString() {
		int packedPositionType = ExpandableListView.getPackedPositionType(0L);
		int myTid = android.os.Process.myTid();
		int longPressTimeout = ViewConfiguration.getLongPressTimeout();
		Object[] out = new Object[1];
		// Reverse is on, and the rotation, length and offset are computed from platform calls
		// before decoding.
		decodeString(true, 2 - packedPositionType,
				"",
				(myTid >> 22) + 24, (longPressTimeout >> 16) + 212, out);
		// The interned prefix is followed by "true" or "false" from the wrapped value.
		String text = ((String) out[0]).intern() + this.value + "";
		int step = callCounterAlt + 69;
		callCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return text;
	}

	/**
	 * The unchecked cast to T lets any throwable be thrown without being declared. The
	 * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
	 * path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}
}
