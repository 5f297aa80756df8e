package io.unico.sdk.capture

/** The [TypeResolver] over the store's [TypeResolverSource] ([TypeResolverLambda]). */
class DefaultTypeResolver(val source: TypeResolverSource) : TypeResolver
