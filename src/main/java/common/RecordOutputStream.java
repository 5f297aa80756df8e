package common;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A data stream that also writes a record's data, its length first.
 */
public class RecordOutputStream extends DataOutputStream {
    public RecordOutputStream(OutputStream out) {
        super(out);
    }

    public void writeData(byte[] data) throws IOException {
        writeInt(data.length);
        write(data);
    }
}
