package io.unico.sdk.capture

import o.AFd1bSDK

/**
 * Registers six factory singletons with getChoiceMode, each under the key AFd1bSDK.OIYTTSDN
 * returns for the type that factory produces. setY does not call registerAll itself; it hands it
 * to a new append as a lambda.
 */
object ListView {
    @JvmStatic
    private fun registerAll() {
        // Keys and factories pair by result type: ListView5 yields onActionModeFinished, ListView1
        // setPersistentDrawingCache, ListView4 getLayoutParams, ListView2
        // isScrollbarFadingEnabled, ListView3 getLastCustomNonConfigurationInstance and ListView10
        // isOverflowMenuShowing.
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(onActionModeFinished::class.java), ListView5.setX)
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(setPersistentDrawingCache::class.java), ListView1.setX)
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(getLayoutParams::class.java), ListView4.getDrawableState)
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(isScrollbarFadingEnabled::class.java), ListView2.getDrawableState)
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(getLastCustomNonConfigurationInstance::class.java), ListView3.setX)
        getChoiceMode.setY(AFd1bSDK.OIYTTSDN(isOverflowMenuShowing::class.java), ListView10.getDrawableState)
    }

    @JvmStatic
    fun setY(): append {
        return append { registerAll() }
    }
}
