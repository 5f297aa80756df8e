/*
 * module() returns a DependencyModule whose single method registers a factory building
 * CheckCameraService; nothing is registered until that method runs.
 */
package io.unico.sdk.capture

object UnicoCheckCameraImpl {

    private fun registerCheckService() {
        ServiceLocator.register(CheckCameraService::class.java.kotlin) {
            CheckCameraService()
        }
    }

    @JvmStatic
    fun module(): DependencyModule {
        return DependencyModule {
            registerCheckService()
        }
    }
}
