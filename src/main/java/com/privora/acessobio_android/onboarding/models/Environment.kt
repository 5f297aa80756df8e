package com.privora.acessobio_android.onboarding.models

/** The unico API environment a session talks to. */
enum class Environment { PROD, UAT, DEV }
