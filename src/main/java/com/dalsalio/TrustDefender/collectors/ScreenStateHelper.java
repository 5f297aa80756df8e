/*
 * Reports whether the screen is interactive and falls back to true whenever it cannot tell. That
 * happens when the feature flag is off, when the SDK level is below the required minimum, when the
 * power service is not a PowerManager, or when an exception is thrown.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.os.PowerManager;

import annotation.NonNull;

public class ScreenStateHelper
{
	private static final String logTag = Logger.tagFor(ScreenStateHelper.class);

	public static boolean isScreenInteractive(@NonNull Context context) {

		if (!BuildInfo.FeatureFlags.isEnabled()) {
			return true;
		}

		final int sdkVersion = BuildInfo.Platform.VersionInfo.sdkInt;
		if (sdkVersion < BuildInfo.Platform.SdkRequirement.minSdk) {
			return true;
		}

		boolean isScreenInteractive = true;
		try {
			final Object powerObject = context.getSystemService(Context.POWER_SERVICE);
			if (!(powerObject instanceof PowerManager)) {
				isScreenInteractive = true;
			} else {
				final PowerManager powerManager = (PowerManager) powerObject;
				isScreenInteractive = powerManager.isInteractive();
			}
		} catch (SecurityException e) {
			Logger.Diagnostics.warn(logTag, "User refuse granting permission {}", e.toString());
			ErrorHandler2.report(e);
		} catch (Exception e) {
			Logger.error(logTag, e.toString());
		}
		return isScreenInteractive;
	}

	private ScreenStateHelper() { }
}
