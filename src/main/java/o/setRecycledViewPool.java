/*
 * Declares the contract for an object exposing a state, a LiveData status, primary and secondary
 * policies, a UUID, headers, a payload, a version and a string membership test. The five int
 * constants number states 0 to 4. Failures travel as the nested ErrorCodeException, an IOException
 * that carries both a cause and an integer code.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.UUID;
import androidx.lifecycle.LiveData;

public interface setRecycledViewPool
{
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_NONE = 2;
    int STATE_PENDING = 3;
    int STATE_CLOSED = 4;

    ErrorCodeException getState();

    LiveData getStatus();

    void setPrimaryPolicy(final setPreserveFocusAfterLayout.Policy p0);

    void setSecondaryPolicy(final setPreserveFocusAfterLayout.Policy p0);

    UUID getUuid();

    boolean isEnabled();

    Map<String, String> getHeaders();

    byte[] getPayload();

    boolean contains(final String p0);

    int getVersion();

    /**
     * Source retention means this marker is discarded at compilation and has no effect at runtime.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @java.lang.annotation.Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE })
    @interface TypeUseMarker {
    }

    /**
     * getState returns this type, so callers read the numeric code beside the wrapped cause.
     */
    public static class ErrorCodeException extends IOException
    {
        public final int code;

        public ErrorCodeException(final Throwable cause, final int code) {
            super(cause);
            this.code = code;
        }
    }
}
