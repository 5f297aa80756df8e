/*
 * Static, Java-callable entry points that register instance factories by class key and resolve
 * them, all delegating to ServiceLocator. The resolve, find, lookup and getOrNull variants only
 * call get. runAll lets each DependencyModule register its own bindings, in list order.
 */
package io.unico.sdk.capture

import kotlin.reflect.KClass

object DependencyRegistry {
    // One store with the ServiceLocator: what either registers, both resolve
    @JvmStatic
    fun <T : Any> register(key: KClass<T>, instance: () -> T) {
        ServiceLocator.register(key, instance)
    }

    @JvmStatic
    fun <T : Any> get(storeInfo: KClass<T>): T? {
        return ServiceLocator.resolve(storeInfo)
    }

    @JvmStatic
    fun <T : Any> resolve(storeInfo: KClass<T>): T? = get(storeInfo)

    @JvmStatic
    fun <T : Any> find(storeInfo: KClass<T>): T? = get(storeInfo)

    @JvmStatic
    fun <T : Any> lookup(storeInfo: KClass<T>): T? = get(storeInfo)

    @JvmStatic
    fun <T : Any> getOrNull(storeInfo: KClass<T>): T? = get(storeInfo)

    @JvmStatic
    fun runAll(list: List<DependencyModule>){
        list.forEach{
            it.inject()
        }
    }
}
