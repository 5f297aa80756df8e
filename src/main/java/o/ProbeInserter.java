package o;

/**
 * Inserts the code that marks one probe as run (RumRawEvent stores true into the method's probe
 * array); RumEventExtKtWhenMappings calls it on each edge it instruments.
 */
interface ProbeInserter {
    void insertProbe(int id);
}
