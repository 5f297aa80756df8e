// Stand-in for the bundled JSON library's array value (client.encoding.document.Setting), as a member of a
// Body; ValueList is one. Hands on to Android's org.json.
package client.encoding.document;

import org.json.JSONArray;

public class Setting extends JSONArray {
}
