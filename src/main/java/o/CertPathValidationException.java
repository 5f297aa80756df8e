/*
 * CertPathValidatorException that keeps its own cause field, so getCause returns the given
 * Throwable even from the two-argument constructor, which passes only the message to the parent.
 */
package o;

import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;

public class CertPathValidationException extends CertPathValidatorException implements FileReaderWriterCompanion
{
    private Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }
    
    public CertPathValidationException(final String s, final Throwable t, final CertPath certPath, final int n) {
        super(s, t, certPath, n);
        this.cause = t;
    }
    
    public CertPathValidationException(final String s, final Throwable cause) {
        super(s);
        this.cause = cause;
    }
}
