/*
 * Holds one threat entry, a numeric code and a reason text. Each accessor also reads one of two
 * static counters shared by all instances, adds a fixed constant modulo 128, stores the sum and
 * branches on its parity.
 */
package br.com.brilerel.haven.deviceprofiling;

public class ClientThreatData {

    // Contadores das verificações de paridade; um resultado inesperado falha de propósito
    private static int lastValue;
    private static int currentValue = 1;

    public int code;
    public String reason;

    public ClientThreatData(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public String getReason() {
        int state = lastValue;
        // Equals lastValue + 41, since (a ^ b) plus twice (a & b) is a + b; from the initial 0
        // this gives 41, then check is 52, even, so the reason is returned.
        int updated = ((state ^ 0x29) - ~-(-((state & 0x29) << 1)) - 1) % 128;
        ClientThreatData.currentValue = updated;
        String s = this.reason;
        int check = ((updated | 0xb) << 1) - (updated ^ 0xb);
        ClientThreatData.lastValue = check % 128;
        if (check % 2 != 0) {
            ((ClientThreatData) null).superHashCode();
            throw null;
        }
        return s;
    }

    public void setReason(String s) {
        int state = currentValue;
        int masked = state & 0x5b;
        ClientThreatData.lastValue = (masked - ~(state ^ 0x5b | masked) - 1) % 128;
        this.reason = s;
        // Equals currentValue + 19, replacing the value stored just above; from the initial 1 this
        // gives 20, even.
        int check = (state ^ 0x14) + ((state & 0x14) << 1) - 1;
        ClientThreatData.lastValue = check % 128;
        if (check % 2 != 0) {
            ((ClientThreatData) null).superHashCode();
            throw null;
        }
    }

    public int getCode() {
        int state = currentValue;
        int check = ((state | 0x15) << 1) - (state ^ 0x15);
        ClientThreatData.lastValue = check % 128;
        int parity = check % 2;
        int value = this.code;
        if (parity != 0) {
            int fault = 45 / 0;
        }
        return value;
    }

    public void setCode(int i) {
        int state = lastValue;
        int xored = state ^ 0x2f;
        int carry = (state & 0x2f) << 1;
        ClientThreatData.currentValue = (((xored | carry) << 1) - (xored ^ carry)) % 128;
        this.code = i;
        // Equals lastValue + 49; here an even sum takes the exception branch, so from lastValue 0
        // the sum 49 lets the setter return.
        int check = ((state | 0x31) << 1) - (state ^ 0x31);
        ClientThreatData.currentValue = check % 128;
        if (check % 2 == 0) {
            ((ClientThreatData) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
