/*
 * Contract for turning a MediaDrm provisioning or key request, with a UUID, into bytes.
 */
package o;

import android.media.MediaDrm;
import java.util.UUID;

public interface RequestEncoder {
    byte[] encode(UUID uuid, MediaDrm.ProvisionRequest provisionRequest) throws RequestException;

    byte[] encode(UUID uuid, MediaDrm.KeyRequest keyRequest) throws RequestException;
}
