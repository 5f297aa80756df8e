// Stand-in for the JSON array type of the JSON library bundled under obfuscated names
// (core.values.model.ValueList): add appends a value. Hands on to Android's org.json.
package core.values.model;

import client.encoding.document.Setting;

public class ValueList extends Setting {
    public ValueList add(Object value) {
        put(value);
        return this;
    }
}
