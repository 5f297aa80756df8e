package o;

import org.bouncycastle.crypto.DataLengthException;

/** A buffer too short for the data (Bouncy Castle's data-length exception). */
public class LengthException extends DataLengthException {
}
