/*
 * Declares shared ObjectIdentifier constants: five built directly from full dotted strings, and a
 * tree of ROOT_ constants each derived by calling child on an earlier constant with a relative
 * dotted suffix. Each constant name spells its arc path below ROOT, so the name and the child
 * argument together show which parent it grows from.
 */
package o;

public interface ObjectIdentifiers {

    /**
     * Interface fields are implicitly public, static and final, so these first five constants
     * cannot be reassigned even though final is not written.
     */
    public static ObjectIdentifier OID_1_2_410_200004_1_4 =
        new ObjectIdentifier("1.2.410.200004.1.4");
    public static ObjectIdentifier OID_1_2_410_200004_1_7 =
        new ObjectIdentifier("1.2.410.200004.1.7");
    public static ObjectIdentifier OID_1_2_410_200004_1_15 =
        new ObjectIdentifier("1.2.410.200004.1.15");
    public static ObjectIdentifier OID_1_2_410_200004_7_1_1_1 =
        new ObjectIdentifier("1.2.410.200004.7.1.1.1");
    public static ObjectIdentifier OID_1_2_840_113549_1_9_16_0_24 =
        new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");

    // Object identifiers under the 1.3.6.1.4.1.22554 arc.
    public static final ObjectIdentifier ROOT = new ObjectIdentifier("1.3.6.1.4.1.22554");
    /**
     * Interface fields are initialised in textual order, and the qualified ObjectIdentifiers.X
     * form lets a constant refer to one declared further down without a compile error; that parent
     * would still be null at that point, so each parent must stay above every constant that calls
     * child on it.
     */
    public static final ObjectIdentifier ROOT_1 = ObjectIdentifiers.ROOT.child("1");
    public static final ObjectIdentifier ROOT_1_1 = ObjectIdentifiers.ROOT_1.child("1");
    /**
     * A suffix may hold more than one arc: ROOT_1_2_1 takes "2.1" from ROOT_1, so no ROOT_1_2
     * constant is needed between them.
     */
    public static final ObjectIdentifier ROOT_1_2_1 = ObjectIdentifiers.ROOT_1.child("2.1");
    public static final ObjectIdentifier ROOT_1_2_2 = ObjectIdentifiers.ROOT_1.child("2.2");
    public static final ObjectIdentifier ROOT_1_2_3 = ObjectIdentifiers.ROOT_1.child("2.3");
    public static final ObjectIdentifier ROOT_1_2_4 = ObjectIdentifiers.ROOT_1.child("2.4");
    public static final ObjectIdentifier ROOT_1_1_1 = ObjectIdentifiers.ROOT_1_1.child("1");
    public static final ObjectIdentifier ROOT_1_1_2 = ObjectIdentifiers.ROOT_1_1.child("2");
    public static final ObjectIdentifier ROOT_1_2_1_1 = ObjectIdentifiers.ROOT_1_2_1.child("1");
    public static final ObjectIdentifier ROOT_1_2_1_2 = ObjectIdentifiers.ROOT_1_2_1.child("2");
    public static final ObjectIdentifier ROOT_1_1_2_1_2 = ObjectIdentifiers.ROOT_1_1_2.child("1.2");
    public static final ObjectIdentifier ROOT_1_1_2_1_22 = ObjectIdentifiers.ROOT_1_1_2.child("1.22");
    public static final ObjectIdentifier ROOT_1_1_2_1_42 = ObjectIdentifiers.ROOT_1_1_2.child("1.42");
    /**
     * Example of the chain: ROOT_1_2_1_2_1_2 comes from ROOT_1_2_1_2 with "1.2", which comes from
     * ROOT_1_2_1 with "2", which comes from ROOT_1 with "2.1", which comes from ROOT with "1".
     */
    public static final ObjectIdentifier ROOT_1_2_1_2_1_2 = ObjectIdentifiers.ROOT_1_2_1_2.child("1.2");
    public static final ObjectIdentifier ROOT_1_2_1_2_1_22 = ObjectIdentifiers.ROOT_1_2_1_2.child("1.22");
    public static final ObjectIdentifier ROOT_1_2_1_2_1_42 = ObjectIdentifiers.ROOT_1_2_1_2.child("1.42");
    public static final ObjectIdentifier ROOT_2 = ObjectIdentifiers.ROOT.child("2");
    public static final ObjectIdentifier ROOT_2_1 = ObjectIdentifiers.ROOT_2.child("1");
    public static final ObjectIdentifier ROOT_2_1_1 = ObjectIdentifiers.ROOT_2_1.child("1");
    public static final ObjectIdentifier ROOT_2_1_2 = ObjectIdentifiers.ROOT_2_1.child("2");
    public static final ObjectIdentifier ROOT_2_1_3 = ObjectIdentifiers.ROOT_2_1.child("3");
    public static final ObjectIdentifier ROOT_2_2 = ObjectIdentifiers.ROOT_2.child("2");
    public static final ObjectIdentifier ROOT_2_2_1 = ObjectIdentifiers.ROOT_2_2.child("1");
    public static final ObjectIdentifier ROOT_2_2_2 = ObjectIdentifiers.ROOT_2_2.child("2");
    public static final ObjectIdentifier ROOT_2_2_3 = ObjectIdentifiers.ROOT_2_2.child("3");
    public static final ObjectIdentifier ROOT_2_2_4 = ObjectIdentifiers.ROOT_2_2.child("4");
    public static final ObjectIdentifier ROOT_2_3 = ObjectIdentifiers.ROOT_2.child("3");
    public static final ObjectIdentifier ROOT_2_3_1 = ObjectIdentifiers.ROOT_2_3.child("1");
    public static final ObjectIdentifier ROOT_2_3_2 = ObjectIdentifiers.ROOT_2_3.child("2");
    public static final ObjectIdentifier ROOT_2_3_3 = ObjectIdentifiers.ROOT_2_3.child("3");
    public static final ObjectIdentifier ROOT_2_3_4 = ObjectIdentifiers.ROOT_2_3.child("4");
    public static final ObjectIdentifier ROOT_3 = ObjectIdentifiers.ROOT.child("3");
    public static final ObjectIdentifier ROOT_3_1 = ObjectIdentifiers.ROOT_3.child("1");
}
