package com.privora.acessobio_android.onboarding

/** Language of the camera screens; [type] is the code sent with the project configuration request. */
enum class LocaleTypes(val type: String) {
    PT_BR("pt-BR"),
    EN_US("en-US"),
    ES_MX("es-MX")
}
