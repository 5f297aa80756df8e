package io.unico.sdk.capture

object UnicoCheckCameraImpl {

    private fun registerCheckService() {
        ServiceLocator.register(CheckCameraService::class.java.kotlin) {
            CheckCameraService()
        }
    }

    @JvmStatic
    fun createModule(): DependencyModule {
        return DependencyModule {
            registerCheckService()
        }
    }
}
