/*
 * Abstract network log event that carries integer flags, reports readiness, binds to an error
 * companion, serializes to bytes and merges with another event.
 */
package o;

public abstract class LogEventNetwork
{
    /**
     * Written only by subclasses; getFlags exposes it read-only.
     */
    protected int flags;
    
    public final int getFlags() {
        return this.flags;
    }
    
    public abstract boolean isReady();
    
    public abstract LogEventNetwork withCompanion(final LogEventErrorCompanion p0);
    
    public abstract byte[] toBytes();
    
    public abstract LogEventNetwork merge(final LogEventNetwork p0);
    
    @Override
    public abstract boolean equals(final Object p0);
    
    @Override
    public abstract int hashCode();
    
    @Override
    public abstract String toString();
}
