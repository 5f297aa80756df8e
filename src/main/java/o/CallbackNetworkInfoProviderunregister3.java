/*
 * Abstract base for parameter-generator SPIs that builds AlgorithmParameters through a helper
 * created once per instance in the constructor; subclasses call createParameters with an algorithm
 * name, and its checked exceptions propagate uncaught.
 */
package o;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public abstract class CallbackNetworkInfoProviderunregister3 extends AlgorithmParameterGeneratorSpi
{
    private final FileMoverdelete1 delegate;
    
    public CallbackNetworkInfoProviderunregister3() {
        this.delegate = new FileMovermoveFiles3();
    }
    
    protected final AlgorithmParameters createParameters(final String s) throws NoSuchAlgorithmException, NoSuchProviderException {
        return this.delegate.createAlgorithmParameters(s);
    }
}
