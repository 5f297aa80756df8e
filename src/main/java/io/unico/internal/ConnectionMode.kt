package io.unico.internal

/** Which of the Forensics service's connections a call sets, saves or restores: the main one or the events one. */
enum class ConnectionMode { PRIMARY, EVENTS }
