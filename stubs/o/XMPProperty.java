// Stand-in for the checked exception of the bundled JSON library (obfuscated name o.XMPProperty): a member
// that is missing or of the wrong type.
package o;

public class XMPProperty extends Exception {
    public XMPProperty(Throwable cause) {
        super(cause);
    }
}
