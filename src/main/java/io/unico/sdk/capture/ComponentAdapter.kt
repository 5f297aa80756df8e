package io.unico.sdk.capture

/** The capture component that CaptureComponentAdapterProvider builds over the registered component. */
class ComponentAdapter(val component: RegisteredComponent) : CaptureComponent()
