/*
 * Exposes a Protection and accepts an InternalProxy through setProxy.
 */
package o;

public interface ProtectionHolder
{
    Protection getProtection();
    
    void setProxy(final InternalProxy p0);
}
