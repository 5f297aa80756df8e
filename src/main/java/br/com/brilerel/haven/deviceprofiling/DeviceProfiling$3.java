/*
 * Builds the table that turns a DeviceProfilingEventType ordinal into a switch case number,
 * mapping INIT to 1 and EVENT to 2 and leaving other ordinals at 0.
 */
package br.com.brilerel.haven.deviceprofiling;

import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingEventType;

class DeviceProfiling$3 {

    static final int[] $SwitchMap$br$com$brilerel$haven$deviceprofiling$enums$DeviceProfilingEventType;
    private static int stateValue;
    private static int nextValue;

    static {
        stateValue = 1;
        $SwitchMap$br$com$brilerel$haven$deviceprofiling$enums$DeviceProfilingEventType = new int[DeviceProfilingEventType.values().length];
        initCase: {
            try {
                $SwitchMap$br$com$brilerel$haven$deviceprofiling$enums$DeviceProfilingEventType[DeviceProfilingEventType.INIT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // If the enum loaded at run time lacks this constant, the entry stays 0 and the
                // switch falls to its default.
                break initCase;
            }
            int state = nextValue;
            int masked = state & 0x53;
            stateValue = (((state ^ 0x53 | masked) << 1) - ((state | 0x53) & ~masked)) % 128;
        }
        eventCase: {
            try {
                $SwitchMap$br$com$brilerel$haven$deviceprofiling$enums$DeviceProfilingEventType[DeviceProfilingEventType.EVENT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break eventCase;
            }
            int state = stateValue;
            nextValue = ((state & ~0x5f | ~state & 0x5f) + ((state & 0x5f) << 1)) % 128;
        }
        int state = nextValue;
        // With both constants present the counters go 0, 83, then 178 kept as 50, so check is 53,
        // odd.
        int check = (state & 3) + (state | 3);
        stateValue = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }
}
