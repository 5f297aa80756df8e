package io.unico.internal

/** The settings of a symmetric cipher run: the transformation that OzUploadResult asks the Cipher for. */
internal interface CipherConfig {
    fun transformation(): String
}
