/*
 * Describes a closable stream exposing a status code, position, attachment, index check and state
 * flags; close is redeclared without IOException, so callers using this type need not catch it.
 */
package o;

import java.io.Closeable;

public interface StreamChannel extends Closeable {
    int getStatusCode();

    boolean isIndexValid(int i);

    Attachment getAttachment();

    int getPosition();

    boolean isReadable();

    boolean isWritable();

    boolean isSeekable();

    boolean hasNextChunk();

    boolean isMarked();

    boolean isOpen();

    boolean isClosedState();

    boolean isEndOfStream();

    boolean isFlushed();

    @Override
    void close();
}
