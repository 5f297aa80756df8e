package com.privora.acessobio_android.document;

/** The state that the document screen keeps for its capture; the screen only holds it. */
final class CaptureState {
}
