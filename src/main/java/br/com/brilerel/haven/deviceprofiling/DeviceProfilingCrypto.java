package br.com.brilerel.haven.deviceprofiling;

import android.util.Base64;

import br.com.brilerel.haven.deviceprofiling.enums.EnumHandler;
import br.com.brilerel.haven.deviceprofiling.enums.EnvTypes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Seals an event for the profiling server: the payload under a fresh AES-GCM key, that key under the
 * environment's RSA public key (EnumHandler.handlePublicKey). The answer comes back under the same AES key.
 */
public final class DeviceProfilingCrypto {
    private static final int IV_LENGTH = 12;

    private DeviceProfilingCrypto() {
    }

    /** {"status": "ok"|"error", "data": sealed payload, "key": RSA-wrapped AES key, "aesKey": the AES key to read the answer}. */
    public static JSONObject encryptEvent(String payload, EnvTypes env) {
        JSONObject sealed = new JSONObject();
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey aesKey = generator.generateKey();
            byte[] publicKey = Base64.decode(EnumHandler.handlePublicKey(env), Base64.DEFAULT);
            PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher wrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            wrap.init(Cipher.ENCRYPT_MODE, rsa);
            sealed.put("data", seal(payload, aesKey.getEncoded()));
            sealed.put("key", Base64.encodeToString(wrap.doFinal(aesKey.getEncoded()), Base64.NO_WRAP));
            sealed.put("aesKey", Base64.encodeToString(aesKey.getEncoded(), Base64.NO_WRAP));
            sealed.put("status", "ok");
        } catch (Exception e) {
            try {
                sealed.put("status", "error");
            } catch (Exception ignored) {
                return sealed;
            }
        }
        return sealed;
    }

    /** Opens an answer sealed by the server under the event's AES key (base64 of IV then ciphertext). */
    public static String decryptEvent(String data, String aesKey) throws Exception {
        ByteBuffer sealed = ByteBuffer.wrap(Base64.decode(data, Base64.DEFAULT));
        byte[] iv = new byte[IV_LENGTH];
        sealed.get(iv);
        byte[] body = new byte[sealed.remaining()];
        sealed.get(body);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(aesKey, Base64.DEFAULT), "AES"),
                new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(body), StandardCharsets.UTF_8);
    }

    static String seal(String text, byte[] key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array(), Base64.NO_WRAP);
    }
}
