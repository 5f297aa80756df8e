// Stand-in for the exception of the JSON library bundled under obfuscated names (error.EncodingException):
// a value that could not be encoded. Hands on to Android's org.json.
package error;

import org.json.JSONException;

public class EncodingException extends JSONException {
    public EncodingException(Throwable cause) {
        super(cause);
    }
}
