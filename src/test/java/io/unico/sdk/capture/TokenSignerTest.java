package io.unico.sdk.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.MACVerifier;
import java.util.Collections;
import org.junit.Test;

public class TokenSignerTest {
    private static final String SECRET = "0123456789abcdef0123456789abcdef";

    /** The signer's callers are its subclasses; this one only opens sign to the test. */
    private static final class Signer extends TokenSigner {
        static String signClaims(String secret) {
            return sign(secret, Collections.<String, Object>singletonMap("sessionId", "abc"));
        }
    }

    @Test
    public void signsAnHs256TokenThatNimbusVerifies() throws Exception {
        JWSObject token = JWSObject.parse(Signer.signClaims(SECRET));
        assertEquals(JWSAlgorithm.HS256, token.getHeader().getAlgorithm());
        assertEquals("abc", token.getPayload().toJSONObject().get("sessionId"));
        assertTrue(token.verify(new MACVerifier(SECRET)));
        assertFalse(token.verify(new MACVerifier(SECRET.replace('0', '9'))));
    }

    @Test
    public void aSecretShorterThan256BitsGivesNoToken() {
        assertNull(Signer.signClaims("short"));
    }
}
