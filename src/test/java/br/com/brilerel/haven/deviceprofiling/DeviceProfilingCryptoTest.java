package br.com.brilerel.haven.deviceprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.SecureRandom;

@RunWith(RobolectricTestRunner.class)
public class DeviceProfilingCryptoTest {
    @Test
    public void answerSealedUnderTheEventKeyOpensAndATamperedOneDoesNot() throws Exception {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        String aesKey = Base64.encodeToString(key, Base64.NO_WRAP);
        String sealed = DeviceProfilingCrypto.seal("{\"sessionID\":\"s-1\"}", key);

        assertEquals("{\"sessionID\":\"s-1\"}", DeviceProfilingCrypto.decryptEvent(sealed, aesKey));

        byte[] bytes = Base64.decode(sealed, Base64.DEFAULT);
        bytes[bytes.length - 1] ^= 1;
        String tampered = Base64.encodeToString(bytes, Base64.NO_WRAP);
        assertThrows(javax.crypto.AEADBadTagException.class, () -> DeviceProfilingCrypto.decryptEvent(tampered, aesKey));
    }
}
