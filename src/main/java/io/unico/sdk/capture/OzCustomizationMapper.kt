package io.unico.sdk.capture

import io.unico.liveness.sdk.customization.UICustomization

/** Turns the capture colours into the Oz SDK's screen customization. */
class OzCustomizationMapper {
    companion object {
        @JvmStatic
        fun convert(customization: OzCustomization): UICustomization =
            UICustomizationFactory.buildUICustomization(customization)
    }
}
