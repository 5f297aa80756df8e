/*
 * Keeps one lazily created manager owning a list of ClientThreatData entries that callers append
 * to, read or empty. The list getter returns the field itself, so changes made through it show up
 * in the manager. Each method also moves the static lastValue and currentValue pair by a fixed
 * constant modulo 128 and branches on the parity of the result.
 */
package br.com.brilerel.haven.deviceprofiling;

import java.util.ArrayList;
import java.util.List;

public class ClientThreatDataManager {

    private static ClientThreatDataManager instance;

    private List<ClientThreatData> threatDataList = new ArrayList<>();

    private ClientThreatDataManager() {
    }

    public static ClientThreatDataManager getInstance() {
        int state = lastValue;
        // Equals lastValue + 5, because twice (a | b) minus (a ^ b) is a + b.
        ClientThreatDataManager.currentValue = (((state ^ 5 | state & 5) << 1) - (state & ~5 | ~state & 5)) % 128;
        if (instance == null) {
            ClientThreatDataManager.instance = new ClientThreatDataManager();
            int current = lastValue;
            int masked = current & 9;
            int shifted = (current ^ 9 | masked) << 1;
            int negated = -((current | 9) & ~masked);
            // Sets currentValue to lastValue + 9; on the first call, from the initial 1 and 80,
            // this is 10, and check below becomes 10 + 13 = 23, odd, so the new instance is
            // returned.
            ClientThreatDataManager.currentValue = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        }
        ClientThreatDataManager manager = ClientThreatDataManager.instance;
        int next = currentValue;
        int maskedNext = next & 0xd;
        int low = (next | 0xd) & ~maskedNext;
        int carry = -(-(maskedNext << 1));
        int check = (low & carry) + (low | carry);
        ClientThreatDataManager.lastValue = check % 128;
        if (check % 2 == 0) {
            ((ClientThreatDataManager) null).superHashCode();
            throw null;
        }
        return manager;
    }

    public void add_ClientThreat(ClientThreatData obj) {
        int state = lastValue;
        // Simplifies to lastValue + 1, since ~x is -x - 1.
        ClientThreatDataManager.currentValue = (-2 - ~((state ^ 2) + ((state & 2) << 1))) % 128;
        this.threatDataList.add(obj);
        int current = currentValue;
        int masked = current & 5;
        int check = ((current | 5) & ~masked) + (masked << 1);
        ClientThreatDataManager.lastValue = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    public List<ClientThreatData> getThreatDataList() {
        int state = lastValue;
        int masked = state & 0x31;
        int merged = -(-(state ^ 0x31 | masked));
        int check = (masked & merged) + (merged | masked);
        ClientThreatDataManager.currentValue = check % 128;
        if (check % 2 != 0) {
            ((ClientThreatDataManager) null).superHashCode();
            throw null;
        }
        return this.threatDataList;
    }

    public void clean_ClientThreat() {
        int state = currentValue;
        int masked = state & 0x67;
        ClientThreatDataManager.lastValue = (masked + (state ^ 0x67 | masked)) % 128;
        this.threatDataList.clear();
        int current = currentValue;
        int both = current & 0x35;
        int either = current | 0x35;
        // Equals currentValue + 53; an even sum reaches the division by zero, raising
        // ArithmeticException after the list has already been cleared.
        int check = (both ^ either) + ((either & both) << 1);
        ClientThreatDataManager.lastValue = check % 128;
        if (check % 2 == 0) {
            int fault = 50 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Contadores das verificações de paridade
    private static int lastValue = 1;
    private static int currentValue = 80;
}
