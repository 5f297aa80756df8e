package o;

import org.bouncycastle.internal.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.util.Strings;

import java.util.HashSet;
import java.util.Set;

public class CallbackNetworkInfoProviderunregister1
{
    /**
     * isWeakAlgorithm passes the name through Strings.toUpperCase before the lookup, so
     * entries only match if stored in that same form.
     */
    private static final Set<String> weakAlgorithms = new HashSet<>();

    static
    {
        weakAlgorithms.add("DES");
        weakAlgorithms.add("DESEDE");
        weakAlgorithms.add(OIWObjectIdentifiers.desCBC.getId());
        weakAlgorithms.add(PKCSObjectIdentifiers.des_EDE3_CBC.getId());
        weakAlgorithms.add(PKCSObjectIdentifiers.des_EDE3_CBC.getId());
        weakAlgorithms.add(PKCSObjectIdentifiers.id_alg_CMS3DESwrap.getId());
    }

    // Sets the lowest bit of every byte so that each byte has odd parity.
    public static void setOddParity(final byte[] array) {
        for (int i = 0; i < array.length; ++i) {
            final byte b = array[i];
            // Bit 0 becomes 1 XOR the parity of bits 1 to 7. For example, 0x00 becomes 0x01 and
            // 0x03 becomes 0x02.
            final byte b2 = (byte)((b >> 1 ^ (b >> 2 ^ b >> 3 ^ b >> 4 ^ b >> 5 ^ b >> 6) ^ b >> 7 ^ 0x1) & 0x1);
            array[i] = (byte)((b & 0xFE) | b2);
        }
    }

    public static boolean isWeakAlgorithm(final String s) {
        return CallbackNetworkInfoProviderunregister1.weakAlgorithms.contains(Strings.toUpperCase(s));
    }
}
