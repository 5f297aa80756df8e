package o;

/** The kinds of certificate chain a certificate URL list may name: single certificates (0) or a PkiPath (1). */
public final class getCoreFeaturedd_sdk_android_core_release {
    public static final short INDIVIDUAL_CERTS = 0;
    public static final short PKI_PATH = 1;

    private getCoreFeaturedd_sdk_android_core_release() {
    }

    public static boolean isValid(short type) {
        return type >= INDIVIDUAL_CERTS && type <= PKI_PATH;
    }
}
