package o;

/**
 * Interface fields are implicitly final, so each identifier is built once when the interface
 * initializes and then shared.
 */
public interface ObjectIdentifiers {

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

}
