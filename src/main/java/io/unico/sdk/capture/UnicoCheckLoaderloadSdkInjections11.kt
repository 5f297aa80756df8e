/*
 * Turns several kinds of result into a getUnicoCheck and forwards it through touchables. Each
 * onSystemClosedCameraTimeoutSession overload builds the check directly, through onError or
 * through UnicoCheckCameraImplprepareDocumentCamera1, then calls emit. emit builds a parameter map
 * with loader16 and sends it with name, lookup, windowInsets and fallback. When extra is
 * non-blank, the first overload first calls methods on target by reflection, and a Boolean result
 * decides whether to emit or to hand extra to fallback.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import util.mayFillRequest

internal class UnicoCheckLoaderloadSdkInjections11(
    private val touchables: addTouchables,
    private val loader118: UnicoCheckLoaderloadSdkInjections118,
    private val windowInsets: computeSystemWindowInsets,
    private val name: String,
    private var lookup: finishActivity?,
    private var lookupName: String?,
    private var target: Any,
    private var fallback: isAccessibilityFocused,
    private val loader16: UnicoCheckLoaderloadSdkInjections16,
) {
    fun onSystemClosedCameraTimeoutSession(check: getUnicoCheck, extra: String?) {
        // If extra is null or mayFillRequest.isBlank accepts it, the result is emitted with no
        // reflective calls.
        if (extra == null || mayFillRequest.isBlank(extra)) {
            emit(check)
        } else {
            val uptimeMillis = SystemClock.uptimeMillis()
            // The return value is discarded, so this call runs only for its effect on target.
            invokeOnTarget(
                1280960942,
                439 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                42 - TextUtils.indexOf("", "", 0),
                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18041).toChar(),
                "onErrorAcessoBio",
            )
            val length = PointF.length(0.0f, 0.0f)
            val complexToFloat = TypedValue.complexToFloat(0)
            // The result is cast to Boolean, so a null or non-Boolean return throws here before
            // anything is emitted.
            val enabled = invokeOnTarget(
                1026928697,
                ExpandableListView.getPackedPositionType(0L) + 439,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 42,
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18042).toChar(),
                "AcessoBioListener",
            ) as Boolean
            // When the check is false, extra goes to fallback and no parameter map is sent.
            if (!enabled) {
                fallback(extra)
            } else {
                emit(check)
                // This call on target runs only after emit has returned normally.
                invokeOnTarget(
                    111858281,
                    439 - KeyEvent.keyCodeFromString(""),
                    TextUtils.getTrimmedLength("") + 42,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18042).toChar(),
                    "onUserClosedCameraManually",
                )
            }
        }
    }

    /**
     * Both values come from the same result.onSystemChangedTypeCameraTimeoutFaceInference()
     * accessor, which is called twice.
     */
    fun onSystemClosedCameraTimeoutSession(result: onKeyShortcut.AcessoBioListener) {
        emit(
            onError(
                result.onSystemChangedTypeCameraTimeoutFaceInference().onSystemClosedCameraTimeoutSession(),
                result.onSystemChangedTypeCameraTimeoutFaceInference().onErrorAcessoBio(),
            ),
        )
    }

    fun onSystemClosedCameraTimeoutSession(menu: invalidateOptionsMenu) {
        emit(
            UnicoCheckCameraImplprepareDocumentCamera1(
                menu.onErrorAcessoBio(),
                menu.AcessoBioListener(),
                menu.onSystemChangedTypeCameraTimeoutFaceInference(),
            ),
        )
    }

    private fun emit(check: getUnicoCheck) {
        // Every overload funnels through here, so all outgoing maps share the same name, lookup,
        // windowInsets and fallback.
        touchables.onSystemChangedTypeCameraTimeoutFaceInference(buildParams(check), name, lookup, windowInsets, fallback)
    }

    private fun buildParams(check: getUnicoCheck): Map<String, Any?> {
        // A null from equals.start() is passed as an empty string.
        return loader16.onSystemChangedTypeCameraTimeoutFaceInference(
            loader118, target, equals.start().orEmpty(), check, lookupName, name,
        )
    }

    // Resolves a no-argument method of the target through the class table, caches it and invokes it;
    // a failure is rethrown as its cause when it has one.
    private fun invokeOnTarget(cacheKey: Int, tableOffset: Int, tableLength: Int, tableKey: Char, methodName: String): Any? {
        try {
            // Methods are cached by cacheKey, so the class lookup and getMethod run only on the
            // first call with a given key.
            var method = onSystemClosedCameraTimeoutSession.values[cacheKey]
            if (method == null) {
                method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(tableOffset, tableLength, tableKey) as Class<*>)
                    .getMethod(methodName)
                onSystemClosedCameraTimeoutSession.values.put(cacheKey, method)
            }
            // The cached method is invoked on the current target, which is a var, so a replaced
            // target is used without another lookup.
            return (method as Method).invoke(target)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the method in InvocationTargetException;
            // unwrapping lets callers see the method's own exception.
            throw e.cause ?: e
        }
    }
}
