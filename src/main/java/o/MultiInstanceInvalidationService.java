package o;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds {@link InvalidationService}: database instances of one name register here, and a change that one
 * instance broadcasts reaches every other instance of the same name.
 */
public class MultiInstanceInvalidationService extends Service {
    private int maxClientId = 0;
    private final Map<Integer, String> clientNames = new HashMap<>();

    private final RemoteCallbackList<InvalidationClient> callbacks = new RemoteCallbackList<InvalidationClient>() {
        @Override
        public void onCallbackDied(InvalidationClient callback, Object cookie) {
            clientNames.remove((Integer) cookie);
        }
    };

    private final InvalidationService.Stub binder = new InvalidationService.Stub() {
        @Override
        public int registerClient(InvalidationClient client, String name) {
            if (name == null) {
                return 0;
            }
            synchronized (callbacks) {
                int clientId = ++maxClientId;
                if (!callbacks.register(client, clientId)) {
                    --maxClientId;
                    return 0;
                }
                clientNames.put(clientId, name);
                return clientId;
            }
        }

        @Override
        public void unregisterClient(InvalidationClient client, int clientId) {
            synchronized (callbacks) {
                callbacks.unregister(client);
                clientNames.remove(clientId);
            }
        }

        @Override
        public void broadcastInvalidation(int clientId, String[] tables) {
            synchronized (callbacks) {
                String name = clientNames.get(clientId);
                if (name == null) {
                    return;
                }
                int count = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < count; i++) {
                        int targetId = (Integer) callbacks.getBroadcastCookie(i);
                        if (targetId != clientId && name.equals(clientNames.get(targetId))) {
                            try {
                                callbacks.getBroadcastItem(i).onInvalidation(tables);
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Error invoking a remote callback", e);
                            }
                        }
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
