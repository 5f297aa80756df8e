package br.com.brilerel.haven.deviceprofiling;

import br.com.brilerel.haven.collector.LocationData;

import org.json.JSONObject;

/** The GPS answer of DeviceProfilingCollectors$2: keeps it and wakes the thread that waits for it. */
class DeviceProfilingCollectors$2$1 implements LocationData.CallBack {
    final DeviceProfilingCollectors$2 task;
    final Object waiter;

    DeviceProfilingCollectors$2$1(DeviceProfilingCollectors$2 task, Object waiter) {
        this.task = task;
        this.waiter = waiter;
    }

    @Override
    public void onGetInfo(JSONObject info) {
        DeviceProfilingCollectors.gpsInfo = info;
        synchronized (waiter) {
            waiter.notifyAll();
        }
    }
}
