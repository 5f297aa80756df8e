// Stand-in for the JSON object type of the JSON library bundled under obfuscated names
// (core.values.model.ValueObject; c.e.d.getToken and client.encoding.document.Body extend it). Hands on to
// Android's org.json.
package core.values.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueObject extends JSONObject {
    public ValueObject() {
    }

    public ValueObject(String text) throws JSONException {
        super(text);
    }
}
