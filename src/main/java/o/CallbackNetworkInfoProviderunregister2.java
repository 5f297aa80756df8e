/*
 * Converts JCA Diffie-Hellman keys into Bouncy Castle's lightweight key-parameter objects. Each
 * method checks the runtime type of the key and copies the key value, together with the group's P,
 * G and L, into new parameter objects. It throws InvalidKeyException for a type it does not
 * handle.
 */
package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.dh.BCDHPublicKey;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public class CallbackNetworkInfoProviderunregister2
{
    /**
     * A BCDHPublicKey key returns its own parameters directly. A plain DHPublicKey is rebuilt
     * from Y plus P, G and L, with null in the third slot. Any other key type throws
     * InvalidKeyException.
     */
    public static AsymmetricKeyParameter convertPublicKey(final PublicKey publicKey) throws InvalidKeyException {
        // BCDHPublicKey also implements DHPublicKey, so this check has to come before the next one
        // for the direct-return branch to be reached.
        if (publicKey instanceof BCDHPublicKey) {
            return ((BCDHPublicKey)publicKey).engineGetKeyParameters();
        }
        if (publicKey instanceof DHPublicKey) {
            final DHPublicKey dhPublicKey = (DHPublicKey)publicKey;
            return new DHPublicKeyParameters(dhPublicKey.getY(), new DHParameters(dhPublicKey.getParams().getP(), dhPublicKey.getParams().getG(), null, dhPublicKey.getParams().getL()));
        }
        throw new InvalidKeyException("can't identify DH public key.");
    }
    
    /**
     * Unlike the public path there is no Bouncy Castle specific branch: any DHPrivateKey is
     * rebuilt from X plus P, G and L, with null in the third DHParameters slot.
     */
    public static AsymmetricKeyParameter convertPrivateKey(final PrivateKey privateKey) throws InvalidKeyException {
        if (privateKey instanceof DHPrivateKey) {
            final DHPrivateKey dhPrivateKey = (DHPrivateKey)privateKey;
            return new DHPrivateKeyParameters(dhPrivateKey.getX(), new DHParameters(dhPrivateKey.getParams().getP(), dhPrivateKey.getParams().getG(), null, dhPrivateKey.getParams().getL()));
        }
        throw new InvalidKeyException("can't identify DH private key.");
    }
}
