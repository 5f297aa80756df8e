package io.unico.sdk.capture

/** The one dependency that the service providers share, made on first use and handed out by [holder]. */
class SharedDependency private constructor() {
    object Holder {
        private val shared by lazy { SharedDependency() }

        fun getInstance() = shared
    }

    companion object {
        @JvmField
        val holder = Holder
    }
}
