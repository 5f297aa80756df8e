package io.unico.sdk.capture

interface Presenter
