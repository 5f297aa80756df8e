/*
 * Assembles a device profile as a list of JSON objects by calling DeviceProfilingCollectors in a
 * fixed order. Geo and mobile state are added only after chains of runtime permission checks pass.
 * Sensors, hardware, camera and local threat detection are added unconditionally, and client
 * threat data only when its list is non-empty. Each permission name and JSON key is rebuilt by
 * decodeLookupString from seed values, reflectively loaded helpers and static keys. The static
 * dispatchState and dispatchCounter fields are shared by collection and hasPermission, and every
 * write reduces them mod 128.
 */
package br.com.brilerel.haven.deviceprofiling;

import HavenSDK.ReflectionBridge;
import HavenSDK.DecodeState;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleCollectors {

	/**
	 * Entries appear in the order geo, mobile state, sensors, hardware, camera, local threats,
	 * client threats, with any skipped step simply absent.
	 */
	protected static ArrayList<JSONObject> collectDeviceProfile(Context ctx) {
		ArrayList<JSONObject> profile = new ArrayList<>();

		// getJumpTapTimeout is far below 65536, so shifting it right by 16 gives 0 and the seed is
		// just 18039; the same holds for the other >> 16 shifts of small timeouts here.
		char geoSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 18039);
		int geoShift = KeyEvent.getMaxKeyCode();
		Object[] geoResult = new Object[1];
		decodeLookupString(geoSeed, "", -1165690339 - (geoShift >> 16), "\0\0\0\0", "", geoResult);
		String geoPermission = ((String) geoResult[0]).intern();

		if (hasPermission(ctx, geoPermission)) {
			char geoExtraSeed = (char) (3238 - View.MeasureSpec.makeMeasureSpec(0, 0));
			int geoExtraShift = ViewConfiguration.getPressedStateDuration();
			Object[] geoExtraResult = new Object[1];
			decodeLookupString(geoExtraSeed, "", 709703433 - (geoExtraShift >> 16), "\0\0\0\0", "", geoExtraResult);
			String geoExtraPermission = ((String) geoExtraResult[0]).intern();

			// Geo is collected only when both decoded permissions are granted; a denial of either
			// skips it.
			if (hasPermission(ctx, geoExtraPermission)) {
				int geoStep = dispatchCounter + 43;
				dispatchState = geoStep % 128;
				try {
					profile.add(DeviceProfilingCollectors.geo(ctx));
					if (geoStep % 2 == 0) {
						throw null;
					}
				} catch (Exception e) {
					// failures of the geo collector are ignored
				}
			}
		}

		char mobileSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 18039);
		int mobileShift = ViewConfiguration.getLongPressTimeout();
		Object[] mobileResult = new Object[1];
		decodeLookupString(mobileSeed, "", -1165690339 - (mobileShift >> 16), "\0\0\0\0", "", mobileResult);
		String mobilePermission = ((String) mobileResult[0]).intern();

		// Mobile state sits behind four nested permission checks, each decoded only after the
		// previous one passes.
		if (hasPermission(ctx, mobilePermission)) {
			dispatchCounter = (dispatchState + 49) % 128;
			char mobileSecondSeed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3238);
			int mobileSecondShift = ViewConfiguration.getTapTimeout();
			Object[] mobileSecondResult = new Object[1];
			decodeLookupString(mobileSecondSeed, "", 709703433 - (mobileSecondShift >> 16), "\0\0\0\0", "", mobileSecondResult);
			String mobileSecondPermission = ((String) mobileSecondResult[0]).intern();

			if (hasPermission(ctx, mobileSecondPermission)) {

				char mobileThirdSeed = (char) (59965 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
				long threadTime = SystemClock.currentThreadTimeMillis();
				Object[] mobileThirdResult = new Object[1];
				// currentThreadTimeMillis is never negative, so the comparison yields 1 and the
				// seed passed is 1 - 1 = 0.
				decodeLookupString(mobileThirdSeed, "", 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "\0\0\0\0", "", mobileThirdResult);
				String mobileThirdPermission = ((String) mobileThirdResult[0]).intern();

				if (hasPermission(ctx, mobileThirdPermission)) {
					dispatchState = (dispatchCounter + 73) % 128;
					char mobileFourthSeed = (char) Color.green(0);
					int mobileFourthShift = ViewConfiguration.getScrollDefaultDelay();
					Object[] mobileFourthResult = new Object[1];
					decodeLookupString(mobileFourthSeed, "", mobileFourthShift >> 16, "\0\0\0\0", "", mobileFourthResult);
					String mobileFourthPermission = ((String) mobileFourthResult[0]).intern();

					if (hasPermission(ctx, mobileFourthPermission)) {
						dispatchCounter = (dispatchState + 97) % 128;
						// Below Android 12 (API 31) the four checks suffice; from API 31 on a
						// fifth decoded permission must also be granted.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
							int mobileStep = dispatchCounter + 75;
							dispatchState = mobileStep % 128;
							if (mobileStep % 2 == 0) {
								profile.add(DeviceProfilingCollectors.mobileState(ctx));
								throw null;
							}
							profile.add(DeviceProfilingCollectors.mobileState(ctx));
							dispatchCounter = (dispatchState + 103) % 128;
						} else {
							char modernSeed = (char) Color.alpha(0);
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							Object[] modernResult = new Object[1];
							// Zero quarter-seconds converts to 0.0 degrees, so the comparison
							// selects 0 as the second seed.
							decodeLookupString(modernSeed, "", degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1, "\0\0\0\0", "", modernResult);
							String modernPermission = ((String) modernResult[0]).intern();

							if (hasPermission(ctx, modernPermission)) {
								profile.add(DeviceProfilingCollectors.mobileState(ctx));
								dispatchState = (dispatchCounter + 23) % 128;
							}
						}
					}
				}
			}
		}

		// These four collectors run without permission checks or a try block, so an exception from
		// any of them reaches the caller and no profile is returned.
		profile.add(DeviceProfilingCollectors.mobileSensors(ctx));

		profile.add(DeviceProfilingCollectors.hardware(ctx));

		profile.add(DeviceProfilingCollectors.camera(ctx));

		profile.add(DeviceProfilingCollectors.localThreatDetection(ctx));

		///////// CLIENT THREAT DETECTION
		try {
		    JSONObject clientThreats = DeviceProfilingCollectors.clientThreatDetection();

			char threatKeySeed = (char) (43888 - (ViewConfiguration.getEdgeSlop() >> 16));
			int threatKeyShift = TextUtils.getOffsetBefore("", 0);
			Object[] threatKeyResult = new Object[1];
			decodeLookupString(threatKeySeed, "", threatKeyShift, "\0\0\0\0", "", threatKeyResult);
			String threatKey = ((String) threatKeyResult[0]).intern();

		    // getJSONArray throws JSONException when the decoded key is missing or not an array;
		    // an empty array likewise skips both adding the entry and clearing the manager.
		    if (clientThreats.getJSONArray(threatKey).length() > 0) {
				profile.add(clientThreats);
				// The manager's threat data is cleared only after the entry has been added to the
				// profile.
				ClientThreatDataManager.getInstance().clean_ClientThreat();
			}
			dispatchCounter = (dispatchState + 17) % 128;
		} catch (JSONException e) {
			// without a threat list the entry is left out
		}

		// Any collector that returned null leaves no entry in the returned list.
		profile.removeIf(Objects::isNull);

		return profile;
	}

	/**
	 * Returns true only when checkSelfPermission reports PERMISSION_GRANTED, and updates both
	 * dispatch counters as a side effect.
	 */
	private static boolean hasPermission(Context ctx, String permission) {
		int step = dispatchState + 13;
		dispatchCounter = step % 128;
		int status = ActivityCompat.checkSelfPermission(ctx, permission);
		if (step % 2 != 0) {
			int unreachable = 8 / 0;
			if (status == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		} else if (status == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		dispatchState = (dispatchCounter + 39) % 128;
		return false;
	}


	/**
	 * nextCursor and pendingCursor are touched only by decodeLookupString, which writes them mod
	 * 128.
	 */
	private static int nextCursor = 1;
	private static int pendingCursor;
	/**
	 * xorKeyLong, xorKeyInt and xorKeyChar are each XORed with the same 64-bit constant before
	 * being folded into every decoded char.
	 */
	private static long xorKeyLong = 6729325492909192362L;
	/**
	 * Shared with hasPermission and collectDeviceProfile; its parity picks branches in both.
	 */
	private static int dispatchState = 0x1;
	private static char xorKeyChar = 0xc6b1;
	private static int dispatchCounter;
	private static int xorKeyInt = -556452694;

	// Decodes an obfuscated string into output[0]; the mixing steps are resolved by reflection.
	private static void decodeLookupString(char firstSeed, String auxiliaryArg, int secondSeed,
	                                       String headerHint, String encodedSequence, Object[] output) {
		try {
			final char[] encodedChars;
			if (encodedSequence != null) {
				nextCursor = (pendingCursor + 53) % 128;
				encodedChars = encodedSequence.toCharArray();
			} else {
				encodedChars = null;
			}

			final char[] keyChars;
			if (headerHint != null) {
				int step = pendingCursor + 105;
				nextCursor = step % 128;
				if (step % 2 == 0) {
					keyChars = headerHint.toCharArray();
					int unreachable = 9 / 0;
				} else {
					keyChars = headerHint.toCharArray();
				}
			} else {
				keyChars = null;
			}

			final char[] auxChars = auxiliaryArg == null ? null : auxiliaryArg.toCharArray();

			DecodeState decodeState = new DecodeState();
			// The encoded and header arrays are copied, so the caller's strings are not touched by
			// the in-place mixing below.
			final int encodedLength = encodedChars.length;
			final char[] workCipher = new char[encodedLength];
			final int workKeyLength = keyChars.length;
			final char[] workKey = new char[workKeyLength];
			System.arraycopy(encodedChars, 0, workCipher, 0, encodedLength);
			System.arraycopy(keyChars, 0, workKey, 0, workKeyLength);
			workCipher[0] ^= firstSeed;
			// The header must hold at least three chars because index 2 is written; every caller
			// passes four.
			workKey[2] += (char) secondSeed;
			// The decoded string has exactly as many chars as auxiliaryArg, one loop pass per
			// char.
			final int outputLength = auxChars.length;
			final char[] decodedBuffer = new char[outputLength];
			decodeState.index = 0x0;
			while (decodeState.index < outputLength) {
				int keyIndex;
				try {
					Object[] args = {decodeState};
					// Each helper is loaded through ReflectionBridge on first use and stored in
					// methodCache under a fixed int key, so later passes and calls reuse it.
					Object method = ReflectionBridge.methodCache.get(-1110874934);
					if (method == null) {
						method = ((Class<?>) ReflectionBridge.loadClass((char) (35984 - Color.red(0)),
								426 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.resolveSize(0, 0) + 23))
								.getMethod("", Object.class);
						ReflectionBridge.methodCache.put(-1110874934, method);
					}
					keyIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflective calls wrap helper failures in InvocationTargetException, so its
					// cause is rethrown to surface the helper's own exception.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				int swapIndex;
				try {
					Object[] args = {decodeState};
					Object method = ReflectionBridge.methodCache.get(-926236366);
					if (method == null) {
						method = ((Class<?>) ReflectionBridge.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
								449 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
								(ViewConfiguration.getEdgeSlop() >> 16) + 23)).getMethod("", Object.class);
						ReflectionBridge.methodCache.put(-926236366, method);
					}
					swapIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// The cipher index cycles through 0 to 3, so for example pass 5 reads
				// workCipher[1].
				char cipherChar = workCipher[decodeState.index % 0x4];
				char keyChar = workKey[keyIndex];
				try {
					// This helper returns nothing; it updates decodeState, whose value field is
					// read after the mix below.
					Object[] args = {decodeState, cipherChar * 32718, (int) keyChar};
					Object method = ReflectionBridge.methodCache.get(-374487904);
					if (method == null) {
						method = ((Class<?>) ReflectionBridge.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 53999),
								564 - (ViewConfiguration.getLongPressTimeout() >> 16),
								23 - (KeyEvent.getMaxKeyCode() >> 16)))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionBridge.methodCache.put(-374487904, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				char swapCipherChar = workCipher[swapIndex];
				char swapKeyChar = workKey[keyIndex];
				char mixedValue;
				try {
					Object[] args = {swapCipherChar * 32718, (int) swapKeyChar};
					Object method = ReflectionBridge.methodCache.get(-1140841780);
					if (method == null) {
						method = ((Class<?>) ReflectionBridge.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
								290 - TextUtils.indexOf("", "", 0), TextUtils.lastIndexOf("", '0', 0, 0) + 23))
								.getMethod("", int.class, int.class);
						ReflectionBridge.methodCache.put(-1140841780, method);
					}
					mixedValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// Both working arrays are rewritten at swapIndex, so each pass changes the inputs
				// that later passes read.
				workKey[swapIndex] = mixedValue;
				workCipher[swapIndex] = decodeState.value;
				int position = decodeState.index;
				char encodedChar = auxChars[decodeState.index];
				// The decoded char is the XOR of the updated cipher char, the matching
				// auxiliaryArg char and the three static keys, narrowed to 16 bits.
				long mixed = workCipher[swapIndex] ^ encodedChar ^ (xorKeyLong ^ 0x5d635de1ded534aaL);
				decodedBuffer[position] = (char) (int) ((int) (xorKeyInt ^ 0x5d635de1ded534aaL) ^ mixed
						^ (char) (int) (xorKeyChar ^ 0x5d635de1ded534aaL));
				decodeState.index++;
			}
			final String resolvedValue = new String(decodedBuffer);
			pendingCursor = (nextCursor + 23) % 128;
			// Callers read output[0] and intern it, so equal decoded names share one String
			// instance.
			output[0x0] = resolvedValue;
		} catch (Throwable thrown) {
			// Checked and unchecked throwables alike leave the method undeclared and unwrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased, so any
		// throwable passes unchanged; the return type exists only so callers can write throw.
		throw (T) thrown;
	}
}
