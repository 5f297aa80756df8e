package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import com.melleno.android.lib.fingerprintidentify.aosp.FingerprintManagerCompatApi23;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;

/**
 * The device key in the Android key store: an EC key pair per organisation that identifies this device, and the
 * fingerprint capabilities that strong authentication can use.
 */
public class KeyStoreHelper {
    static final String PROVIDER = "AndroidKeyStore";
    static final String ALGORITHM = "EC";

    public boolean isAvailable() {
        return AgentConstants.platform.isKeyStoreSupported();
    }

    /** The device key of the organisation (made on first use), with the collected values signed by it. */
    public HardwareKeyData createKeyData(String orgId, String collected, Context context) {
        try {
            String alias = "tmx_" + orgId;
            KeyStore store = KeyStore.getInstance(PROVIDER);
            store.load(null);
            KeyPair pair;
            if (store.containsAlias(alias)) {
                pair = new KeyPair(store.getCertificate(alias).getPublicKey(), (PrivateKey) store.getKey(alias, null));
            } else {
                pair = KeyStoreUtils.generateKeyPair(ALGORITHM, PROVIDER, alias);
            }
            return pair == null ? null : HardwareKeyData.sign(pair, collected,
                    KeyStoreUtils.isInsideSecureHardware(pair.getPrivate(), PROVIDER));
        } catch (Exception e) {
            Logger.error(Logger.tagFor(KeyStoreHelper.class), e.toString());
            return null;
        }
    }

    /** "hw=<detected>,enrolled=<enrolled>,push=<push tokens supported>" as the fingerprint API reports them. */
    public String getFingerprintCaps(Context context, boolean pushSupported) {
        return "hw=" + FingerprintManagerCompatApi23.isHardwareDetected(context)
                + ",enrolled=" + FingerprintManagerCompatApi23.hasEnrolledFingerprints(context)
                + ",push=" + pushSupported;
    }
}
