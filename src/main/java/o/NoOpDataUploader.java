package o;

/** The use_srtp extension's data: the SRTP protection profiles offered and the MKI (master key identifier). */
public class NoOpDataUploader {
    private final int[] protectionProfiles;
    private final byte[] mki;

    public NoOpDataUploader(int[] protectionProfiles, byte[] mki) {
        this.protectionProfiles = protectionProfiles;
        this.mki = mki;
    }

    public int[] getProtectionProfiles() {
        return protectionProfiles;
    }

    public byte[] getMki() {
        return mki;
    }
}
