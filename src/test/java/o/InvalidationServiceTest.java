package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Room's multi-instance invalidation, bound from the manifest's service and called through the binder proxy. */
@RunWith(RobolectricTestRunner.class)
public class InvalidationServiceTest {
    static class Instance extends InvalidationClient.Stub {
        final List<String[]> invalidated = new ArrayList<>();

        @Override
        public void onInvalidation(String[] tables) {
            invalidated.add(tables);
        }
    }

    @Test
    public void aChangeReachesTheOtherInstancesOfTheSameDatabase() throws Exception {
        IBinder binder = Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(new Intent());
        InvalidationService service = new InvalidationService.Stub.Proxy(binder);
        Instance writer = new Instance();
        Instance reader = new Instance();
        Instance other = new Instance();
        int writerId = service.registerClient(writer, "app.db");
        service.registerClient(reader, "app.db");
        service.registerClient(other, "other.db");
        service.broadcastInvalidation(writerId, new String[] {"users"});
        assertEquals(1, reader.invalidated.size());
        assertArrayEquals(new String[] {"users"}, reader.invalidated.get(0));
        assertEquals(0, writer.invalidated.size() + other.invalidated.size());
    }
}
