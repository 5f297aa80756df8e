package io.unico.sdk.capture

/** The locale that [com.privora.acessobio_android.onboarding.UnicoCheckLoader] hands the core when none is set. */
class DefaultLocaleTypes : LocaleTypes
