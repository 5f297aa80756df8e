package o;

/**
 * What `getInt16.open` returns; `getInt16` extends it.
 */
public interface DefaultImageHeaderParserReaderEndOfFileException {
}
