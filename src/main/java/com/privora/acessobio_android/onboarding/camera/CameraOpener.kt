/*
 * Calls onUserClosedCameraManually on the stored lifecycle owner, passing the selfie callback, to
 * serve both opener interfaces. The Method is found by reflection once, stored in the shared
 * ReflectionCache under a fixed key, and reused on later calls.
 */
package com.privora.acessobio_android.onboarding.camera

import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.privora.acessobio_android.iAcessoBioSelfie
import io.unico.sdk.capture.ReflectionCache
import java.lang.reflect.Method

class CameraOpener(
  private val lifecycleOwner: LifecycleOwner
) : UnicoCheckCameraOpener.Camera, UnicoCheckCameraOpener.Selfie {

  override fun open(acessoBio: iAcessoBioSelfie) {
    val owner = lifecycleOwner
    try {
      // The callback method is looked up once by reflection and then kept in the shared cache.
      var method: Any? = ReflectionCache.values.get(-1898499034)
      // On a cache miss, the owning class is resolved from computed arguments before looking up
      // the method.
      if (method == null) {
        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1108
        val second = (ViewConfiguration.getTouchSlop() shr 8) + 44
        val complexToFloat = TypedValue.complexToFloat(0)
        val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        method = (ReflectionCache.resolveClass(first, second, sign.toChar()) as Class<*>)
          .getMethod("onUserClosedCameraManually", iAcessoBioSelfie::class.java)
        ReflectionCache.values.put(-1898499034, method)
      }
      (method as Method).invoke(owner, acessoBio)
    } catch (e: Throwable) {
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so its cause
      // is rethrown instead; a throwable with no cause propagates unchanged.
      throw e.cause ?: e
    }
  }
}
