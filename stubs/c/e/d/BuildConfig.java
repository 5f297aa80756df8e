// Stand-in for the JSON array type of the JSON library bundled under the obfuscated name c.e.d; hands on to
// Android's org.json.
package c.e.d;

import org.json.JSONArray;

public class BuildConfig extends JSONArray {
}
