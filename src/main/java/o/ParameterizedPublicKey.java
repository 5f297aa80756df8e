package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * A public key that carries its own engine parameters; SpecConverter.extractKeySpec hands them
 * on without converting the key.
 */
public interface ParameterizedPublicKey {
    AsymmetricKeyParameter getParameters();
}
