/*
 * Writes fourteen values read from an SdkConfig.Settings into SdkState holders, one set call each.
 * Twelve come from getters and two from readFlag.
 */
@file:JvmName("SettingsApplier")

package io.unico.sdk.capture

// Copies every value of the given settings into the SDK-wide state holders.
fun applySettings(settings: SdkConfig.Settings) {
	SdkState.FirstSetting.set(settings.firstSetting())
	SdkState.SecondSetting.set(settings.secondSetting())
	// The third and sixth values come from SdkConfig.Settings.readFlag, with settings wrapped in
	// an array. The result is cast to Boolean?, so null passes through and any other type throws
	// ClassCastException.
	SdkState.ThirdSetting.set(SdkConfig.Settings.readFlag(arrayOf<Any?>(settings),
			-1299934080, 1299934081, System.identityHashCode(settings)) as Boolean?)
	SdkState.FourthSetting.set(settings.fourthSetting())
	SdkState.FifthSetting.set(settings.fifthSetting())
	SdkState.SixthSetting.set(SdkConfig.Settings.readFlag(arrayOf<Any?>(settings),
			-753090643, 753090643, System.identityHashCode(settings)) as Boolean?)
	SdkState.SeventhSetting.set(settings.seventhSetting())
	SdkState.EighthSetting.set(settings.eighthSetting())
	SdkState.NinthSetting.set(settings.ninthSetting())
	SdkState.TenthSetting.set(settings.tenthSetting())
	SdkState.EleventhSetting.set(settings.eleventhSetting())
	SdkState.TwelfthSetting.set(settings.twelfthSetting())
	SdkState.ThirteenthSetting.set(settings.thirteenthSetting())
	SdkState.FourteenthSetting.set(settings.fourteenthSetting())
}
