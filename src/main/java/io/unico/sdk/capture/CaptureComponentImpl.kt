/*
 * Declares a capture component that gets its content source, controller, use case, providers,
 * handlers and listener through its constructor, with no body of its own.
 */
package io.unico.sdk.capture

class CaptureComponentImpl(private val contentSource: ContentSource, private val controller: CaptureController, private val useCase: UseCase<*, *>, private val mimeTypeProvider: MimeTypeProvider, private val eventDispatcher: EventDispatcher, private val focusHandler: FocusHandler, private val valueProvider: ValueProvider, private val listener: CaptureListener) : CaptureComponent()
