package com.privora.acessobio_android.services.dto

/** A captured image: the JPEG in base64 and its encrypted form for the server. */
class ResultCamera(val base64: String, val encrypted: String)
