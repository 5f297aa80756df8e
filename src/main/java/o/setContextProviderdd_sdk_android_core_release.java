package o;

/** RSA key parameters, which {@link setClientTokendd_sdk_android_core_release} holds; only handed on. */
public interface setContextProviderdd_sdk_android_core_release {
}
