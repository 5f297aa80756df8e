package o;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public class CallbackNetworkInfoProviderunregister2
{
    /**
     * A SdkInternalLogger key returns its own parameters directly. A plain DHPublicKey is rebuilt
     * from Y plus P, G and L, with null in the third slot. Any other key type throws
     * InvalidKeyException.
     */
    public static accessgetNETWORK_TIMEOUT_MScp convertPublicKey(final PublicKey publicKey) throws InvalidKeyException {
        if (publicKey instanceof SdkInternalLogger) {
            return ((SdkInternalLogger)publicKey).getKeyParameters();
        }
        if (publicKey instanceof DHPublicKey) {
            final DHPublicKey dhPublicKey = (DHPublicKey)publicKey;
            return new readApplicationInformation(dhPublicKey.getY(), new readConfigurationSettings(dhPublicKey.getParams().getP(), dhPublicKey.getParams().getG(), null, dhPublicKey.getParams().getL()));
        }
        throw new InvalidKeyException("can't identify DH public key.");
    }
    
    /**
     * Only DHPrivateKey is accepted here, built from X with the same P, G, null, L layout as the
     * public path.
     */
    public static accessgetNETWORK_TIMEOUT_MScp convertPrivateKey(final PrivateKey privateKey) throws InvalidKeyException {
        if (privateKey instanceof DHPrivateKey) {
            final DHPrivateKey dhPrivateKey = (DHPrivateKey)privateKey;
            return new readLastViewEvent(dhPrivateKey.getX(), new readConfigurationSettings(dhPrivateKey.getParams().getP(), dhPrivateKey.getParams().getG(), null, dhPrivateKey.getParams().getL()));
        }
        throw new InvalidKeyException("can't identify DH private key.");
    }
}
