package io.unico.sdk.capture

class ResolverValue
