/*
 * Protects record payloads with a message authentication code only. encodePlaintext appends a MAC
 * tag to outgoing bytes, and decodeCiphertext checks and strips the trailing tag on incoming
 * bytes; neither direction changes the content bytes themselves. The constructor derives one key
 * block for both keys, splits it between the two directions, and picks the write and read MACs by
 * the flusher's server or client role. Built without MACs, both directions copy the payload
 * through unchanged and the plaintext limit is not reduced.
 */
package o;

import java.io.IOException;

public class consumeBatch implements peekBody {
    /**
     * MAC for outgoing data; null means outgoing bytes are copied without a tag.
     */
    protected DataOkHttpUploaderuploadrequest1 writeMac;
    /**
     * MAC for checking incoming data; null means incoming bytes are returned without a check.
     */
    protected DataOkHttpUploaderuploadrequest1 readMac;
    protected DataFlusher context;

    /**
     * Pass-through form: with both MACs null, every method copies the data, and getPlaintextLimit
     * returns its argument unchanged.
     */
    public consumeBatch(DataFlusher flusher) {
        this.context = flusher;
        this.writeMac = null;
        this.readMac = null;
    }

    public consumeBatch(DataFlusher flusher, setTrackingConsentdefault dataReader, setTrackingConsentdefault dataWriter) throws IOException {
        DataOkHttpUploaderuploadrequest1 client;
        DataOkHttpUploaderuploadrequest1 server;
        // The two MAC parameters must both be null or both be non-null; a mix is rejected with
        // code 80 before any field is set.
        if (dataReader == null != (dataWriter == null)) {
            throw new responseCodeToUploadStatus((short) 80);
        }
        this.context = flusher;
        if (dataReader != null) {
            // One key block covers both keys: the first parameter's key takes its first
            // getOutputSize bytes and the second's key the bytes right after, so sizes 20 and 20
            // give a 40-byte block split at offset 20.
            int insertionPolicy = dataReader.getOutputSize() + dataWriter.getOutputSize();
            byte[] key = GzipRequestInterceptorinterceptcompressedRequest1.calculateKeyBlock(flusher, insertionPolicy);
            client = new DataOkHttpUploaderuploadrequest1(flusher, dataReader, key, 0, dataReader.getOutputSize());
            server = new DataOkHttpUploaderuploadrequest1(flusher, dataWriter, key, dataReader.getOutputSize(), dataWriter.getOutputSize());
            if (dataReader.getOutputSize() + dataWriter.getOutputSize() != insertionPolicy) {
                throw new responseCodeToUploadStatus((short) 80);
            }
        } else {
            client = null;
            server = null;
        }
        // The server side writes with the server MAC and reads with the client MAC.
        if (flusher.isServer()) {
            this.writeMac = server;
            this.readMac = client;
        } else {
            this.writeMac = client;
            this.readMac = server;
        }
    }

    @Override
    public byte[] decodeCiphertext(long networkInfo, short flush, byte[] cancelAllRequestsTagWith, int size, int length) throws IOException {
        // The record is cancelAllRequestsTagWith[size, size+length), and its last getSize() bytes
        // are the tag.
        DataOkHttpUploaderuploadrequest1 dataWriter = this.readMac;
        if (dataWriter == null) {
            return LogEventNetworkCompanion.copyOfRange(cancelAllRequestsTagWith, size, length + size);
        }
        int sent = dataWriter.getSize();
        // A record shorter than one tag cannot hold a tag, so it fails with code 50.
        if (length < sent) {
            throw new responseCodeToUploadStatus((short) 50);
        }
        // Example: length 30 and a 20-byte tag give contentLength 10. The tag is computed over
        // bytes size..size+9 and compared with bytes size+10..size+29. The content is returned
        // only on a match; otherwise code 20 is thrown.
        int contentLength = length - sent;
        int maxRetries = size + contentLength;
        if (LogEventNetworkCompanion.areEqual(LogEventNetworkCompanion.copyOfRange(cancelAllRequestsTagWith, maxRetries, size + length), this.readMac.calculateMac(networkInfo, flush, cancelAllRequestsTagWith, size, contentLength))) {
            return LogEventNetworkCompanion.copyOfRange(cancelAllRequestsTagWith, size, maxRetries);
        }
        throw new responseCodeToUploadStatus((short) 20);
    }

    @Override
    public byte[] encodePlaintext(long uploadId, short message, byte[] payload, int upto, int size) throws IOException {
        DataOkHttpUploaderuploadrequest1 dataReader = this.writeMac;
        if (dataReader == null) {
            return LogEventNetworkCompanion.copyOfRange(payload, upto, size + upto);
        }
        // Output is the content followed by the tag, the layout decodeCiphertext expects: 10 bytes
        // with a 20-byte tag give a 30-byte array.
        byte[] headers = dataReader.calculateMac(uploadId, message, payload, upto, size);
        byte[] logThenForceCrash = new byte[headers.length + size];
        System.arraycopy(payload, upto, logThenForceCrash, 0, size);
        System.arraycopy(headers, 0, logThenForceCrash, size, headers.length);
        return logThenForceCrash;
    }

    @Override
    public int getPlaintextLimit(int adjustedPosition) {
        DataOkHttpUploaderuploadrequest1 dataReader = this.writeMac;
        // Each record must hold the tag, so usable plaintext shrinks by its size: 100 becomes 80
        // with a 20-byte tag.
        return dataReader != null ? adjustedPosition - dataReader.getSize() : adjustedPosition;
    }
}
