package app;

import java.io.IOException;

public class AsnValueConverter
    extends AttributeValueStyle
{
    @Override
    public AsnValue encodeValue(
        ObjectIdentifier      oid,
        String          value)
    {
        // A leading '#' means the rest is hex-encoded. Decoding starts at index 1, and a failure
        // becomes a RuntimeException naming the OID.
        if (value.length() != 0 && value.charAt(0) == '#')
        {
            try
            {
                return decodeHexValue(value, 1);
            }
            catch (IOException e)
            {
                throw new RuntimeException("can't recode value for oid " + oid.getId());
            }
        }
        else if (value.length() != 0 && value.charAt(0) == '\\')
        {
            // A leading backslash is an escape, and only that one character is dropped.
            value = value.substring(1);
        }

        // Email and domain component become IA5String, and the listed four become PrintableString.
        // All others become UTF8String.
        if (oid.equals(NameAttributes.EMAIL_ADDRESS) || oid.equals(NameAttributes.DOMAIN_COMPONENT))
        {
            return new Ia5StringValue(value);
        }
        else if (oid.equals(NameAttributes.DATE_OF_BIRTH))
        {
            return new GeneralizedTimeValue(value);
        }
        else if (oid.equals(NameAttributes.COUNTRY)
            || oid.equals(NameAttributes.SERIAL_NUMBER)
            || oid.equals(NameAttributes.DN_QUALIFIER)
            || oid.equals(NameAttributes.TELEPHONE_NUMBER))
        {
            return new PrintableStringValue(value);
        }

        return new Utf8StringValue(value);
    }
}
