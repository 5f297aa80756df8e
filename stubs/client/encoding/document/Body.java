// Stand-in for the bundled JSON library's document object (client.encoding.document.Body): put fails with
// EncodingException. Hands on to Android's org.json.
package client.encoding.document;

import org.json.JSONException;

import c.e.d.getToken;
import error.EncodingException;

public class Body extends getToken {
    @Override
    public Body put(String name, Object value) throws EncodingException {
        try {
            super.put(name, value);
        } catch (EncodingException e) {
            throw e;
        } catch (JSONException e) {
            throw new EncodingException(e);
        }
        return this;
    }
}
