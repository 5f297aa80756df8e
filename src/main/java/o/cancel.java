/*
 * Declares a positioned byte input that reports its position, length and mark, and can read, skip
 * or push back byte ranges. Boolean variants take a flag that lets end of input be reported by the
 * return value. The helpers in captureEndValues show that readFully, mark and readIfAvailable may
 * signal end of input with EOFException.
 */
package o;

import java.io.IOException;

public interface cancel extends addFocusables {
    long getPosition();

    <E extends Throwable> void failWith(long position, E error) throws E;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    boolean advanceIf(int length, boolean allowEndOfInput) throws IOException;

    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset();

    int readBytes(byte[] buffer, int offset, int length) throws IOException;

    int skipBytes(int length) throws IOException;

    long getMark();

    boolean readIfAvailable(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void mark(int length) throws IOException;

    long getLength();

	void pushBackBytes(byte[] buffer, int offset, int length) throws IOException;

	boolean pushBackIfAvailable(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

	void pushBack(int length) throws IOException;

	boolean pushBackIf(int length, boolean allowEndOfInput) throws IOException;
}
