/*
 * Turns a distinguished-name attribute value string into an ASN.1 value. A leading '#' means the
 * rest is hex-encoded DER, and a leading backslash is dropped; otherwise the attribute's OID picks
 * IA5, GeneralizedTime, Printable or UTF8 string encoding.
 */
package app;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

public class AsnValueConverter
    extends BCStyle
{
    @Override
    public ASN1Encodable encodeStringValue(
        ASN1ObjectIdentifier oid,
        String          value)
    {
        if (value.length() != 0 && value.charAt(0) == '#')
        {
            try
            {
                // Offset 1 skips the '#' marker; a decode failure becomes an unchecked exception
                // naming the OID.
                return IETFUtils.valueFromHexString(value, 1);
            }
            catch (IOException e)
            {
                throw new RuntimeException("can't recode value for oid " + oid.getId());
            }
        }
        else if (value.length() != 0 && value.charAt(0) == '\\')
        {
            // The backslash escapes a first character such as '#', so it is stripped and the
            // remainder is encoded as ordinary text.
            value = value.substring(1);
        }

        if (oid.equals(BCStyle.EmailAddress) || oid.equals(BCStyle.DC))
        {
            return new DERIA5String(value);
        }
        else if (oid.equals(BCStyle.DATE_OF_BIRTH))
        {
            return new ASN1GeneralizedTime(value);
        }
        else if (oid.equals(BCStyle.C)
            || oid.equals(BCStyle.SERIALNUMBER)
            || oid.equals(BCStyle.DN_QUALIFIER)
            || oid.equals(BCStyle.TELEPHONE_NUMBER))
        {
            return new DERPrintableString(value);
        }

        // Any OID not listed above, such as common name, falls through to UTF8.
        return new DERUTF8String(value);
    }
}
