package o;

/** RSA private-key parameters, which {@link setClientTokendd_sdk_android_core_release} refuses. */
public interface setBatchSizedd_sdk_android_core_release extends setContextProviderdd_sdk_android_core_release {
}
