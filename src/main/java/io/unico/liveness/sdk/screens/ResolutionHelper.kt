package io.unico.liveness.sdk.screens

import android.util.Size
import android.view.Surface
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.system.DeviceInfo
import kotlin.math.abs

object ResolutionHelper {

    private val targetRatio = Size(4, 3)

    private fun applyRatioToWidth(ratio: Size, width: Int): Size {
        return Size(
            width,
            width * ratio.height / ratio.width,
        )
    }

    internal fun getOptimalVideoSize(choices: Array<Size>?, configAbSize: Size?): Size? {
        OzLogger.log(
            tag = "OzLivenessSDK",
            message = "Device ${DeviceInfo.manufacturer} ${DeviceInfo.model} ${DeviceInfo.buildNumber}"
        )
        OzLogger.log(tag = "OzLivenessSDK", message = "Camera resolutions: ")
        choices?.forEach { size ->
            OzLogger.log(tag = "OzLivenessSDK", message = "  $size")
        }
        // Priority configs size
        if (
            configAbSize != null &&
            choices?.contains(configAbSize) == true
        ) {
            OzLogger.log(tag = "OzLivenessSDK", message = "Video record resolution by ab configuration $configAbSize")
            return configAbSize
        }

        OzLogger.log(
            tag = "OzLivenessSDK",
            message = "Video record resolution by default algorithm"
        )
        val maxSize = applyRatioToWidth(targetRatio, 960)

        // From default set find nearest to limits on ratio and resolution.
        // 640x480 will be selected if there is no such resolution in the set.

        choices?.asSequence()
            ?.filter {
                it.width * targetRatio.height == it.height * targetRatio.width &&
                        it.width <= maxSize.width &&
                        it.height <= maxSize.height
            }
            ?.maxByOrNull { it.width }
            ?.let { return it }

        return applyRatioToWidth(targetRatio, 640)
    }

    /**
     * @return The 4:3 size not larger than 1280x960 whose area is closest to width * height,
     * or 640x480 if there is none.
     */
    internal fun getOptimalPreviewSize(
        choices: Array<Size>?,
        width: Int,
        height: Int,
    ): Size {
        val requestSquare = width * height
        val maxSize = applyRatioToWidth(targetRatio, 1280)

        choices?.asSequence()
            ?.filter {
                it.width * targetRatio.height == it.height * targetRatio.width &&
                        it.width <= maxSize.width &&
                        it.height <= maxSize.height
            }
            ?.minByOrNull {
                abs(requestSquare - it.width * it.height)
            }
            ?.let { return it }

        return applyRatioToWidth(targetRatio, 640)
    }

    /**
     * Whether preview width and height have to be swapped
     * @param rotation is current display rotation
     * @return true if the sensor orientation is turned by 90 degrees against the display rotation
     */
    internal fun needSwapDimensions(
        sensorOrientation: Int,
        rotation: Int
    ): Boolean {
        return when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> sensorOrientation == 90 || sensorOrientation == 270
            Surface.ROTATION_90, Surface.ROTATION_270 -> sensorOrientation == 0 || sensorOrientation == 180
            else -> false
        }
    }
}
