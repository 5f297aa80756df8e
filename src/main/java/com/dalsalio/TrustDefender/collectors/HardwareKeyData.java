package com.dalsalio.TrustDefender.collectors;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.util.LinkedHashMap;
import java.util.Map;

/** The strong device id: the hash of the device public key, the collected values signed by the device key, and where the key lives. */
public class HardwareKeyData {
    final String keyId;
    final String signature;
    final boolean secureHardware;

    HardwareKeyData(String keyId, String signature, boolean secureHardware) {
        this.keyId = keyId;
        this.signature = signature;
        this.secureHardware = secureHardware;
    }

    static HardwareKeyData sign(KeyPair pair, String collected, boolean secureHardware) throws GeneralSecurityException {
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(collected.getBytes(StandardCharsets.UTF_8));
        return new HardwareKeyData(StringUtils.hash(pair.getPublic().getEncoded()),
                Base64.encodeToString(signer.sign(), Base64.NO_WRAP), secureHardware);
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("strong_id", keyId);
        map.put("strong_id_signature", signature);
        map.put("strong_id_secure_hardware", String.valueOf(secureHardware));
        return map;
    }
}
