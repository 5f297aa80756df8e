package com.privora.acessobio_android.onboarding.types

/** Document kinds the document camera frames; [id] is the value passed to the camera screen. */
enum class DocumentType(val id: Int) {
    NONE(0),
    CNH(1),
    CNH_FRENTE(2),
    CNH_VERSO(3),
    RG_FRENTE(5),
    RG_VERSO(6),
    CPF(7)
}
