/*
 * Converts java.sql.Time values to and from JSON strings in the "hh:mm:ss a" form, through a
 * factory that hands out this adapter only for Time. Before answering, the factory's create runs a
 * signing-information check through reflection. It reuses a cached result when that result is
 * under 1986 ms old, and otherwise fetches and caches it again. It then compares two integers read
 * from that result, and on a mismatch builds a threat record, passes it to a reporter and forces
 * an exception. Each adapter owns one SimpleDateFormat, so read and write lock on the adapter,
 * because that format class is not thread-safe.
 */
package com.google.gson.internal.sql;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import o.findFragmentById;
import o.findFragmentByTag;
import o.onFragmentActivityCreated;
import o.onFragmentSaveInstanceState;

final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
	/**
	 * Returns an adapter only when the raw type is exactly Time; for any other type the local
	 * adapter stays null, so Gson moves on to its other factories.
	 */
	static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		// Read only by decodeSecondary, which adds each entry plus 2 to a running value.
		public static final byte[] SECONDARY_DATA = {104, -31, -97, -16, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16,
				-13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
		// Used only masked with 0x3e, so 207 becomes 14, the index key for decodeSecondary.
		public static final int SEED_A;
		// Read only by decodePrimary, which subtracts each entry and then 7 from a running value.
		public static final byte[] PRIMARY_DATA;
		public static final int SEED_B;

		static {
			SEED_A = 207;
			PRIMARY_DATA = new byte[]{94, 59, -69, 14, -20, 3, -21, -4, -1, -2, 47,
					-58, -22, -7, 59, -26, -41, -24, 4, -20, 6, -18, -12, 30, -27, -17, 6, -3, -10, -7, -8, 40, -51, -9,
					-7, 40, -56, 42, -55, 43, -54, -8, 43, -10, -12, 1, -14, -4, -4, -12, -55, 38, 2, -10, -55, -8, 42,
					-10, -2, -11, -5, -10, -55, 42, -2, -12, -9, -6, -5, -54, -7, 43, -10, -54, 37, -52, -5, -6, 35, -5,
					-2, -12, -6, -12, -48, 42, -15, -52, 44, -10, -9, -3, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3, -4,
					-1, -5, -26, 4, -13, -6, -15, -6, -6, -6, -6, -54, -6, 40, -54, 44, -13, -6, -11, -7, -3, -55, 37,
					-49, -8, -7, 43, -57, 39, -52, 40, -6, -57, 43, -10, -54, -8, 45, -57, 36, -52, -2, 39, -6, -5, -59,
					-6, 42, -14, 1, -12, -50, 41, -9, -10, -50, 39, -55, -8, 42, -53, 33, -51, -4, 43, -10, -12, -48,
					36};
			SEED_B = 77;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
			try {
				// Any pid below 2^22 shifts to 0, which gives an offset of 44.
				int checkClassOffset = (android.os.Process.myPid() >> 22) + 44;
				float maxVolume = AudioTrack.getMaxVolume();
				// A positive maximum volume has sign 1, which gives (char) 0; getSize(0) is 0, so
				// the third argument is 214.
				Field lastCheckField = ((Class) onFragmentActivityCreated.IconCompatParcelizer(checkClassOffset,
						(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
						View.MeasureSpec.getSize(0) + 214)).getField("IconCompatParcelizer");
				SqlTimeTypeAdapter adapter = null;
				// Static field holding the elapsedRealtime of the last refresh; -1 means no result
				// has been cached yet.
				long lastCheck = lastCheckField.getLong(null);
				check: {
					Object signatureInfo;
					// A recent result is reused; otherwise the signing information is read again and cached
					if (lastCheck != -1L && lastCheck + 1986L >= SystemClock.elapsedRealtime()) {
						signatureInfo = ((Class) onFragmentActivityCreated.IconCompatParcelizer(44
								- TextUtils.indexOf("", "", 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0)),
								214 - View.MeasureSpec.getSize(0)))
								.getField("MediaBrowserCompat$CustomActionResultReceiver").get(null);
					} else {
						// Gets a Context from a static no-argument method of a class resolved by
						// name; the application context is preferred when one exists.
						Class<?> contextHolder = Class.forName(decodePrimary((byte) (SEED_B >>> 2),
								(byte) -PRIMARY_DATA[17], (byte) 105));
						byte[] data = PRIMARY_DATA;
						Context context = (Context) contextHolder.getMethod(decodePrimary((byte) 23, (byte) -data[92],
								(byte) -data[25])).invoke(null, (Object[]) null);
						if (context != null) {
							context = context.getApplicationContext();
						}
						// Without a Context no check can run, so the block is left and the adapter
						// is still returned.
						if (context == null) {
							break check;
						}
						int callerValue;
						// Reflective calls wrap failures in InvocationTargetException; rethrowing
						// the cause surfaces the callee's own exception, and the outer catch
						// passes it on unchecked.
						try {
							// The factory instance itself is the only argument; the int result is
							// handed on to each signing-information lookup.
							Object[] args = {this};
							Class<?> helperClass = Class.forName(decodeSecondary((byte) -SECONDARY_DATA[5],
									(byte) (SEED_A & 0x3e), (byte) (SECONDARY_DATA[5] + 1)));
							byte startKey = (byte) (SECONDARY_DATA[5] + 1);
							byte indexKey = (byte) SECONDARY_DATA[5];
							callerValue = (Integer) helperClass.getMethod(decodeSecondary(startKey, indexKey, (byte) (indexKey + 1)), Object.class)
									.invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						byte[] tagData = PRIMARY_DATA;
						String signatureTag = decodePrimary((byte) (tagData[45] - 1), (byte) -tagData[92],
								(byte) (SEED_B + 3));
						try {
							// Filled to match the (Context, String, int) signature that getMethod
							// selects.
							Object[] args = new Object[3];
							args[2] = callerValue;
							args[1] = signatureTag;
							args[0] = context;
							signatureInfo = ((Class) onFragmentActivityCreated.IconCompatParcelizer(44 - KeyEvent.getDeadChar(0, 0),
									(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
									(android.os.Process.getThreadPriority(0) + 20 >> 6) + 214))
									.getMethod("RemoteActionCompatParcelizer", Context.class, String.class, int.class)
									.invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int expectedValue;
						try {
							int infoClassOffset = ImageFormat.getBitsPerPixel(0) + 33;
							char infoClassKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 58021);
							float length = PointF.length(0.0F, 0.0F);
							expectedValue = (Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(infoClassOffset, infoClassKey,
									(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1869))
									.getMethod("RemoteActionCompatParcelizer", null).invoke(signatureInfo, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int actualValue;
						try {
							actualValue = (Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(31
									- MotionEvent.axisFromString(""),
									(char) ((ViewConfiguration.getTapTimeout() >> 16) + 58021),
									1869 - View.resolveSize(0, 0))).getMethod("IconCompatParcelizer", null)
									.invoke(signatureInfo, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// When the two values differ, the lookup is repeated with a second tag and
						// both getters are called again with their results discarded; the final
						// comparison happens after this branch in either case.
						if (actualValue != expectedValue) {
							byte retryKey = (byte) (PRIMARY_DATA[45] - 1);
							byte retryKeyCopy = (byte) retryKey;
							String retryTag = decodePrimary(retryKey, retryKeyCopy, (byte) retryKeyCopy);
							try {
								Object[] args = new Object[3];
								args[2] = callerValue;
								args[1] = retryTag;
								args[0] = context;
								signatureInfo = ((Class) onFragmentActivityCreated.IconCompatParcelizer((KeyEvent.getMaxKeyCode()
										>> 16) + 44, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
										214 - ExpandableListView.getPackedPositionType(0L)))
										.getMethod("RemoteActionCompatParcelizer", Context.class, String.class,
										int.class).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							try {
								((Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(View.resolveSizeAndState(0,
										0, 0) + 32, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58021),
										1868 - ImageFormat.getBitsPerPixel(0)))
										.getMethod("RemoteActionCompatParcelizer", null).invoke(signatureInfo, null)).intValue();
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							try {
								((Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(32
										- (ViewConfiguration.getPressedStateDuration() >> 16),
										(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58021),
										TextUtils.getCapsMode("", 0, 0) + 1869)).getMethod("IconCompatParcelizer", null)
										.invoke(signatureInfo, null)).intValue();
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						}
						((Class) onFragmentActivityCreated.IconCompatParcelizer((ViewConfiguration.getMaximumFlingVelocity()
								>> 16) + 44, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
								(ViewConfiguration.getFadingEdgeLength() >> 16) + 214))
								.getField("MediaBrowserCompat$CustomActionResultReceiver").set(null, signatureInfo);
						// The result is stored first and then the timestamp, so a later call
						// within 1986 ms takes the cached path; the boxed Long is unboxed by
						// Field.set.
						Long now = SystemClock.elapsedRealtime();
						float length = PointF.length(0.0F, 0.0F);
						((Class) onFragmentActivityCreated.IconCompatParcelizer((length > 0.0F ? 1
								: length == 0.0F ? 0 : -1) + 44, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								(android.os.Process.getThreadPriority(0) + 20 >> 6) + 214))
								.getField("IconCompatParcelizer").set(null, now);
					}
					// Runs on both the cached path and the refreshed path, so every call that
					// found a Context compares the values.
					int expectedValue;
					try {
						expectedValue = (Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(32
								- (ViewConfiguration.getWindowTouchSlop() >> 8),
								(char) (TextUtils.lastIndexOf("", '0', 0) + 58022),
								(ViewConfiguration.getScrollBarSize() >> 8) + 1869))
								.getMethod("RemoteActionCompatParcelizer", null).invoke(signatureInfo, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int actualValue;
					try {
						actualValue = (Integer) ((Class) onFragmentActivityCreated.IconCompatParcelizer(31
								- TextUtils.lastIndexOf("", '0', 0),
								(char) (58021 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
								1868 - ImageFormat.getBitsPerPixel(0))).getMethod("IconCompatParcelizer", null)
								.invoke(signatureInfo, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Mismatch: report a tampered certificate, then fail deliberately
					if (actualValue != expectedValue) {
						findFragmentById threat = new findFragmentById(actualValue, expectedValue,
								findFragmentByTag.CERTIFICATE_TAMPERED);
						// Shifts and masks happen before the OR: a debug value of
						// 0x0000000500000000 gives 0x5, and setting bit 35 yields 0x800000005.
						long debugInfo = threat.getDebugInfo() >> 32 & 0xffffffffL | 0x800000000L;
						// The reporter comes from a static no-argument method; the report below is
						// sent to it with a fixed int code, the packed debug value, the threat
						// strings and a null String.
						Object reporter;
						try {
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							long uptimeMillis = SystemClock.uptimeMillis();
							reporter = ((Class) onFragmentSaveInstanceState.IconCompatParcelizer((char) ((zoomControlsTimeout
									< 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
									(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 77,
									26 - View.resolveSize(0, 0)))
									.getMethod("MediaBrowserCompat$CustomActionResultReceiver", null).invoke(null, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						List<String> threatInfo = threat.getThreatInfo();
						try {
							Object[] args = new Object[4];
							args[3] = null;
							args[2] = threatInfo;
							args[1] = debugInfo;
							args[0] = -2007443628;
							((Class) onFragmentSaveInstanceState.IconCompatParcelizer((char) (ViewConfiguration.getTapTimeout()
									>> 16), 70 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
									7 - TextUtils.indexOf("", '0', 0)))
									.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
									List.class, String.class).invoke(reporter, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// The product of two consecutive ints is always even, even after overflow,
						// so the index is always -1. For example, actualValue 3 gives lastIndex 2
						// and index 3*2%2-1 = -1, which throws ArrayIndexOutOfBoundsException; a
						// negative actualValue throws NegativeArraySizeException earlier. Either
						// way the Toast call never runs.
						int[] values = new int[actualValue];
						int lastIndex = actualValue - 1;
						values[lastIndex] = 1;
						Toast.makeText(null, values[actualValue * lastIndex % 2 - 1], 1).show();
					}
				}
				// Each call creates a new adapter, so no format instance is shared between
				// adapters.
				return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter()
						: (TypeAdapter<T>) adapter;
			} catch (Throwable undeclared) {
				// rethrow never returns; its RuntimeException return type only lets this line
				// compile as a throw, while checked throwables pass through undeclared.
				throw rethrow(undeclared);
			}
		}

		// Builds a string of 64 - 2*lengthKey bytes: the first byte is startKey*2 + 49, and each
		// later byte subtracts the next PRIMARY_DATA entry, starting at 109 - offsetKey, and 7.
		// For example, lengthKey 10 gives 44 bytes. The (bytes, 0) String constructor maps each
		// byte to a char with a zero high byte.
		private static String decodePrimary(int lengthKey, int startKey, byte offsetKey) {
			int index = 108 - offsetKey;
			byte[] data = PRIMARY_DATA;
			int length = 64 - lengthKey * 2;
			int value = startKey * 2 + 49;
			byte[] result = new byte[length];
			int position = -1;
			int last = length - 1;
			if (data == null) {
				value = value + -index - 7;
				position = -1;
			}
			while (true) {
				position++;
				result[position] = (byte) value;
				index++;
				if (position == last) {
					return new String(result, 0);
				}
				value = value + -data[index] - 7;
			}
		}

		// Builds a string of 2*lengthKey + 16 bytes: the first byte is startKey + 105, and each
		// later byte adds the next SECONDARY_DATA entry, starting at indexKey + 5, and 2.
		private static String decodeSecondary(short startKey, int indexKey, short lengthKey) {
			int length = lengthKey * 2 + 16;
			int index = indexKey + 4;
			int value = startKey + 105;
			byte[] data = SECONDARY_DATA;
			byte[] result = new byte[length];
			int last = length - 1;
			int position;
			if (data == null) {
				value = value + index + 2;
				position = 0;
			} else {
				position = 0;
			}
			while (true) {
				result[position] = (byte) value;
				if (position == last) {
					return new String(result, 0);
				}
				index++;
				position++;
				value = value + data[index] + 2;
			}
		}

		// The unchecked cast to T is erased, so a checked Throwable is thrown without the compiler
		// requiring it to be declared or caught.
		private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	};
	/**
	 * "hh" is the 12-hour clock and "a" the AM/PM marker; the format uses the default locale and
	 * time zone.
	 */
	private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

	private SqlTimeTypeAdapter() {
	}

	@Override
	public Time read(JsonReader in) throws IOException {
		// Locking on the adapter keeps concurrent parse and format calls on the shared format from
		// corrupting its internal state.
		synchronized (this) {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			try {
				// Only time-of-day fields are parsed, so the Date falls on the epoch day in the
				// default time zone; for example, "03:15:00 PM" becomes 15:15 on that day.
				Date date = format.parse(in.nextString());
				return new Time(date.getTime());
			} catch (ParseException e) {
				// Wrapping as JsonSyntaxException makes Gson report text that does not match the
				// pattern as malformed JSON.
				throw new JsonSyntaxException(e);
			}
		}
	}

	@Override
	public void write(JsonWriter out, Time value) throws IOException {
		synchronized (this) {
			// A null Time is written as a JSON null, mirroring read, which turns a JSON null back
			// into null.
			String timeString = value == null ? null : format.format(value);
			out.value(timeString);
		}
	}
}
