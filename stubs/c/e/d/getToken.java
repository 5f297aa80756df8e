// Stand-in for the JSON object type of the JSON library bundled under the obfuscated name c.e.d (a ValueObject); hands on to
// Android's org.json. FSLKC40QWRL40YE reads a string member.
package c.e.d;

import org.json.JSONException;
import core.values.model.ValueObject;

import o.XMPProperty;

public class getToken extends ValueObject {
    public getToken() {
    }

    public getToken(String text) throws JSONException {
        super(text);
    }

    public String FSLKC40QWRL40YE(String name) throws XMPProperty {
        try {
            return getString(name);
        } catch (JSONException e) {
            throw new XMPProperty(e);
        }
    }
}
