package com.privora.acessobio_android.exceptions

class UnicoCheckException(message: String?): RuntimeException(message) {

    // Two exceptions are equal when they are of the same class, regardless of message
    override fun equals(other: Any?): Boolean {
        // Any two instances compare equal, whatever their messages, because only the runtime class
        // is compared.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hash depends only on the class, matching equals, so all instances of this class hash alike.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
