package o;

import android.media.MediaDrmException;
import android.os.PersistableBundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class getItemCount implements getItemViewType {

    /**
     * The object holds no state, so each call returns an interchangeable new instance.
     */
    public static getItemCount create() {
        return new getItemCount();
    }

    @Override public void setOnKeyStatusListener(KeyStatusListener listener) {}
    @Override public void setOnKeyChangeListener(ExpirationListener listener) {}

    /**
     * The checked MediaDrmException surfaces the failure at session setup, before any key request
     * can be made.
     */
    @Override public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override public void closeSession(byte[] sessionId) { }

    @Override public KeyRequest createKeyRequest(byte[] scope,
                                          List<o.SchemeData> schemeDatas,
                                          int keyType,
                                          HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Override public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override public void removeKeys(byte[] sessionId) { throw new IllegalStateException(); }
    @Override public Map<String, String> queryKeyStatus(byte[] sessionId) { throw new IllegalStateException(); }
    @Override public ProvisionRequest getRequestInfo() { throw new IllegalStateException(); }

    @Override public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    /**
     * Reports one session even though openSession never succeeds.
     */
    @Override public int getMaxSessionCount() { return 1; }
    @Override public LiveData getLicenseRequest(byte[] sessionId) { throw new IllegalStateException(); }
    @Override public void setOnMetricsListener(MetricsListener listener) { }
    /**
     * Returns null rather than an empty bundle, so callers reading metrics must check for null.
     */
    @Override public PersistableBundle getMetrics() { return null; }

    @Override
    public byte[] getPropertyByteArray(String propertyName) {
        // Property reads return empty values instead of throwing, so code that queries device
        // properties keeps running.
        return setSharedElementEnterTransition.EMPTY;
    }

    @Override
    public String getPropertyString(String propertyName) {
        return "";
    }

    @Override public void setPropertyByteArray(String propertyName, byte[] value) { }
    @Override public void setPropertyString(String propertyName, String value) { }
    @Override public void restoreKeys(byte[] sessionId, byte[] keySetId) { throw new IllegalStateException(); }
    @Override public void release() { }
    @Override public void acquire() { }

    /**
     * Unlike the other listener setters, this one is not a no-op: it passes this instance, the
     * session id and the listener to notifyItemMoved.applyEventListener.
     */
    @Override
    public void setOnEventListener(byte[] sessionId, initAdapterManager listener) {
        notifyItemMoved.applyEventListener(this, sessionId, listener);
    }

}
