/*
 * Creates Java cryptography engine objects (signatures, ciphers, digests, MACs, key generators and
 * the like), all bound to the one security provider named at construction. Each method passes the
 * requested algorithm name and the stored provider name to the matching getInstance call, so every
 * object obtained through one instance comes from that provider rather than from whichever
 * provider the platform would prefer. Nothing is cached: each call performs a fresh provider
 * lookup and returns a new engine object.
 */
package o;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class getMetadataFile implements FileMoverdelete1 {
    /**
     * Holds a provider name, not a Provider object: it is resolved among the registered providers
     * on every call, so the provider must be registered before the first create call but not
     * before construction.
     */
    protected final String provider;

    @Override // o.FileMoverdelete1
    public Signature createSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        // The returned signature is uninitialized, so callers must still call initSign or
        // initVerify with a key before calling update.
        return Signature.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public SecureRandom createSecureRandom(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecureRandom.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public SecretKeyFactory createSecretKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecretKeyFactory.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public Mac createMac(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Mac.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public KeyPairGenerator createKeyPairGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyPairGenerator.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public KeyGenerator createKeyGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyGenerator.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public KeyFactory createKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public KeyAgreement createKeyAgreement(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public MessageDigest createMessageDigest(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return MessageDigest.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public Cipher createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException {
        // The argument is a full transformation such as "AES/GCM/NoPadding", and an unsupported
        // padding part raises NoSuchPaddingException rather than NoSuchAlgorithmException.
        return Cipher.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public CertificateFactory createCertificateFactory(String str) throws CertificateException, NoSuchProviderException {
        // Unlike the other methods, an unknown certificate type surfaces as CertificateException.
        return CertificateFactory.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public AlgorithmParameters createAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(str, this.provider);
    }

    @Override // o.FileMoverdelete1
    public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameterGenerator.getInstance(str, this.provider);
    }

    /**
     * The name is stored without any check, so a wrong or unregistered name is only discovered
     * when a create method fails with NoSuchProviderException.
     */
    public getMetadataFile(String str) {
        this.provider = str;
    }
}
