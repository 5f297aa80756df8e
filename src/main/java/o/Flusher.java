/*
 * Declares a stream-style contract, extending isSystemReady, whose methods read and write typed
 * values and may fail with IOException: ints, shorts, booleans, int and short arrays, Vector,
 * Hashtable and several app-specific types. Readers and writers are not matched one for one; for
 * example readShort has no single-value writer here, only writeShortArray.
 */
package o;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public interface Flusher extends isSystemReady {
    flushStoredDatadd_sdk_android_core_release readStoredData() throws IOException;

    removeContextUpdateListenerdd_sdk_android_core_release readContextUpdateListener() throws IOException;

    setFileOrchestratordd_sdk_android_core_release readFileOrchestrator() throws IOException;

    DataOkHttpUploaderbuildOkHttpRequest1 readOkHttpRequest() throws IOException;

    DataOkHttpUploader readUploader() throws IOException;

    initializedd_sdk_android_core_release readInitialize() throws IOException;

    Vector readVector() throws IOException;

    int readInt() throws IOException;

    Hashtable readHashtable() throws IOException;

    void writeBoolean(boolean z) throws IOException;

    void writeIntArray(int[] iArr) throws IOException;

    void writeShortArray(short[] sArr) throws IOException;

    short readShort() throws IOException;

    void writeShutdownHook(setupShutdownHooklambda11 setupshutdownhooklambda11) throws IOException;

    void writeHashtable(Hashtable hashtable) throws IOException;

    void writeVector(Vector vector) throws IOException;

    /**
     * The only method declared here without throws IOException; it takes a DataUploader instead of
     * reading or writing a value.
     */
    void setDataUploader(DataUploader dataUploader);

    void writeFileOrchestrator(setFileOrchestratordd_sdk_android_core_release setfileorchestratordd_sdk_android_core_release) throws IOException;
}
