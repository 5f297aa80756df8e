/*
 * Extends isInitializeddefault's read and write contract with access to a tracking-consent config.
 */
package o;

public interface isInitialized extends isInitializeddefault
{
    setTrackingConsentdefault getTrackingConsentConfig();
}
