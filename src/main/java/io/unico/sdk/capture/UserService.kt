package io.unico.sdk.capture

/** The user service that AssetsLambda hands out. */
interface UserService
