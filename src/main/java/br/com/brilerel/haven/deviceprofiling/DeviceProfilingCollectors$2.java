/*
 * Runnable that posts a task calling getGPSInfo with a callback built around itself, then blocks
 * the calling thread on its own monitor until woken.
 */
package br.com.brilerel.haven.deviceprofiling;

import br.com.brilerel.haven.collector.LocationData;

class DeviceProfilingCollectors$2 implements Runnable {
    private static int lastValue;
    private static int nextValue = 1;

    final LocationData locationData;

    DeviceProfilingCollectors$2(LocationData locationData) {
        this.locationData = locationData;
    }

    @Override
    public void run() {
        // wait() needs this monitor held and releases it while blocked, so other code can lock
        // this object to notify it.
        synchronized (this) {
            try {
                DeviceProfilingCollectors$2 obj = this;

                // Solicita a localização GPS pelo handler dos coletores
                DeviceProfilingCollectors.access$13100().post(() -> {
                    // Inside the lambda this still means the enclosing runnable, so both callback
                    // arguments are the same object.
                    locationData.getGPSInfo(new DeviceProfilingCollectors$2$1(this, obj));
                    int state = nextValue;
                    int masked = state & 0x57;
                    int shifted = (state ^ 0x57 | masked) << 1;
                    int negated = -((state | 0x57) & ~masked);
                    int check = (shifted & negated) + (negated | shifted);
                    DeviceProfilingCollectors$2.lastValue = check % 128;
                    if (check % 2 != 0) {
                        int fault = 56 / 0;
                    }
                }
                );

                // Bloqueia a thread até a notificação ser recebida
                wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that wait() cleared, so callers still see it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
