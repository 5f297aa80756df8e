/*
 * Derives numbers from 1 to modulus minus 1 deterministically from a key and an entropy value,
 * using a keyed MAC engine whose output updates a key block K and a value block V. The
 * three-argument init must run first. It sets the modulus, resets K and V, and mixes in the
 * left-padded key and the entropy reduced below the modulus. nextBigInteger then chains V through
 * the MAC to fill a modulus-sized buffer and keeps its leftmost bits. If the candidate falls
 * outside the range, it updates K and V and tries again. The init that takes a random source is
 * refused.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class CoreFeatureshutDownExecutors1 implements getRESTRICTED_CIPHER_SUITESdd_sdk_android_core_release
{

    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private final HostsSanitizer drbgEngine;

    /**
     * V and K are each one MAC output long and are overwritten in place, so their state carries
     * over from init into every later nextBigInteger call.
     */
    private final byte[] valueBlock;
    private final byte[] keyBlock;

    private BigInteger modulus;

    public CoreFeatureshutDownExecutors1(
            setTrackingConsentdefault
            digest)
    {
        this.drbgEngine = new HostsSanitizer(digest);

        valueBlock = new byte[drbgEngine.getMacSize()];
        keyBlock = new byte[drbgEngine.getMacSize()];
    }

    /**
     * Keeps only the leftmost modulus.bitLength() bits of a big-endian unsigned value; for a
     * 521-bit modulus a 66-byte input is 528 bits, so it is shifted right by 7.
     */
    private BigInteger bytesToBigInteger(
            byte[] bytes)
    {
        BigInteger bigInteger = new BigInteger(1, bytes);

        if (bytes.length * 8 > modulus.bitLength())
        {
            bigInteger = bigInteger.shiftRight(bytes.length * 8 - modulus.bitLength());
        }

        return bigInteger;
    }


    @Override
    public void init(BigInteger modulus, SecureRandom random) 
    {
        throw new IllegalStateException("Operation not supported");
    }


    @Override
    public void init(BigInteger modulus, BigInteger key, byte[] entropy) 
    {
        // Resetting V to all 0x01 and K to all 0x00 means the same digest, modulus, key and
        // entropy always restart the same output sequence.
        this.modulus = modulus;
        LogEventNetworkCompanion.fill(
                valueBlock, (byte)1);
        LogEventNetworkCompanion.fill(keyBlock, (byte)0);

        //
        // Prepare keyMaterial from the key, left-padded to byteSize
        //
        int byteSize = (modulus.bitLength() + 7) / 8;
        byte[] keyMaterial = new byte[byteSize];

        byte[] keyBytes = getClient.toUnsignedBytes(key);

        // Left-pads with zeros to byteSize bytes; a key whose byte form is longer than byteSize
        // gives a negative offset and arraycopy throws.
        System.arraycopy(keyBytes, 0, keyMaterial, byteSize - keyBytes.length, keyBytes.length);

        //
        // Prepare nonce from pre-padded entropy
        //
        byte[] nonce = new byte[(modulus.bitLength() + 7) / 8];
        BigInteger nonceValue = bytesToBigInteger(entropy);
        // One subtraction is enough because the truncated entropy has no more bits than the
        // modulus, so it is always below twice the modulus.
        if (nonceValue.compareTo(modulus) >= 0)
        {
            nonceValue = nonceValue.subtract(modulus);
        }
        final BigInteger hmm = nonceValue;
        byte[] nonceBytes = getClient.toUnsignedBytes(hmm);
        System.arraycopy(nonceBytes, 0, nonce, nonce.length - nonceBytes.length, nonceBytes.length);
        //
        // Key for HMAC
        //
        drbgEngine.init(new getSourceNamedd_sdk_android_core_release(keyBlock));
        drbgEngine.update(valueBlock, 0, valueBlock.length);

        // K = HMAC(K, V || 0x00 || keyMaterial || nonce)
        drbgEngine.update((byte)0x00);
        drbgEngine.update(keyMaterial, 0, byteSize);
        drbgEngine.update(nonce, 0, byteSize);
        drbgEngine.doFinal(keyBlock, 0);

        // Key for HMAC
        drbgEngine.init(new getSourceNamedd_sdk_android_core_release(keyBlock));

        // V = HMAC(K, V)
        drbgEngine.update(valueBlock, 0, valueBlock.length);
        drbgEngine.doFinal(valueBlock, 0);

        // K = HMAC(K, V || 0x01 || keyMaterial || nonce)
        drbgEngine.update(valueBlock, 0, valueBlock.length);
        drbgEngine.update((byte)0x01);
        drbgEngine.update(keyMaterial, 0, byteSize);
        drbgEngine.update(nonce, 0, byteSize);

        drbgEngine.doFinal(keyBlock, 0);

        // Key for HMAC
        drbgEngine.init(new getSourceNamedd_sdk_android_core_release(keyBlock));

        // V = HMAC(K, V)
        drbgEngine.update(valueBlock, 0, valueBlock.length);
        drbgEngine.doFinal(valueBlock, 0);
    }

    @Override
    public boolean supportsReseed() 
    {
        return true;
    }


    @Override
    public BigInteger nextBigInteger() 
    {
        // The buffer has the modulus byte length; with a 66-byte buffer and a 32-byte MAC output,
        // the loop copies 32, 32 and then 2 bytes, regenerating V before each chunk.
        byte[] bytes = new byte[(modulus.bitLength() + 7) / 8];

        while (true)
        {
            for (int off = 0; off < bytes.length;)
            {
                drbgEngine.update(valueBlock, 0, valueBlock.length);
                drbgEngine.doFinal(valueBlock, 0);

                int len = Math.min(bytes.length - off, valueBlock.length);
                System.arraycopy(valueBlock, 0, bytes, off, len);
                off += len;
            }

            BigInteger result = bytesToBigInteger(bytes);

            // Accepts only 1 to modulus minus 1; zero, or a truncated value at or above the
            // modulus, goes to the else branch and the loop draws again from the updated K and V.
            if (result.compareTo(ZERO) > 0 && result.compareTo(modulus) < 0)
            {
                return result;
            }
            else
            {
                // K = HMAC(K || V || 0x00);
                drbgEngine.update(valueBlock, 0, valueBlock.length);
                drbgEngine.update((byte)0x00);
                drbgEngine.doFinal(keyBlock, 0);

                // Key for HMAC
                drbgEngine.init(new getSourceNamedd_sdk_android_core_release(keyBlock));

                // Update state
                // V = HMAC(K || V);
                drbgEngine.update(valueBlock, 0, valueBlock.length);
                drbgEngine.doFinal(valueBlock, 0);
            }
        }
    }

}
