package app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import org.bouncycastle.asn1.x509.Certificate;

public class CertificateList
{
    /**
     * Shared instance with a zero-length array; decode returns this same object when the total
     * length is 0.
     */
    public static final CertificateList EMPTY = new CertificateList(new Certificate[0]);

    /**
     * @return true if this Certificates instance does/should not have any Certificates.
     */
    public boolean isEmpty()
    {
        return certificates.length < 1;
    }

    /**
     * @return The number of certificates in this message,
     */
    public int size()
    {
        return certificates.length;
    }

    /**
     * @return an array containing all the remaining certificates in this Certificates object
     */
    public Certificate[] getCertificates()
    {
        // Returns a fresh array, so changes to it do not affect this list; the Certificate objects
        // themselves are shared.
        return copyCertificates();
    }

    /**
     * @param index the index of the required certificate
     * @return The Certificate at index (zero-based).
     */
    public Certificate getCertificate(int index)
    {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
        return certificates[index];
    }

    /**
     * Encode this message to an OutputStream.
     *
     * @param output the stream to encode to.
     * @throws IOException
     */
    public void encode(OutputStream output)
        throws IOException
    {
        // Every certificate is encoded before writing, because the 24-bit total must come first.
        // Certificates of 100 and 200 bytes give a total of 306.
        Vector encCerts = new Vector(certificates.length);
        int totalLength = 0;
        for (int i = 0; i < certificates.length; ++i)
        {
            byte[] encCert = certificates[i].getEncoded("DER");
            encCerts.addElement(encCert);
            // Each entry carries a 3-byte length prefix.
            totalLength += (encCert.length + 3);
        }
        // The total must fit the 24-bit length field written next.
        WireFormat.checkUint24(totalLength);
        WireFormat.writeUint24(totalLength, output);
        for (int i = 0; i < encCerts.size(); ++i)
        {
            byte[] encCert = (byte[])encCerts.elementAt(i);
            WireFormat.writeOpaque24(encCert, output);
        }
    }

    protected Certificate[] copyCertificates()
    {
        int length = certificates.length;
        Certificate[] c = new Certificate[length];
        System.arraycopy(certificates, 0, c, 0, length);
        return c;
    }

    /**
     * Parse a CertificateList message from an InputStream.
     *
     * @param input the stream to read the message from.
     * @return a new CertificateList object.
     * @throws IOException
     */
    public static CertificateList decode(InputStream input)
        throws IOException
    {
        int totalLength = WireFormat.readUint24(input);
        if (totalLength == 0)
        {
            return EMPTY;
        }

        // The whole list is read first, so entry parsing cannot run past totalLength.
        byte[] certListData = WireFormat.readFully(totalLength, input);
        ByteArrayInputStream buf = new ByteArrayInputStream(certListData);

        Vector certificateList = new Vector();
        // Each entry is a 24-bit length-prefixed DER certificate, read until the buffer is used
        // up.
        while (buf.available() > 0)
        {
            certificateList.addElement(Certificate.getInstance(WireFormat.parseDer(WireFormat.readOpaque24(buf))));
        }

        Certificate[] certificateArray = new Certificate[certificateList.size()];
        for (int i = 0; i < certificateList.size(); i++)
        {
            certificateArray[i] = (Certificate)certificateList.elementAt(i);
        }

        return new CertificateList(certificateArray);
    }

    /**
     * General constructor.
     *
     * @param certificates an array of Certificates.
     */
    public CertificateList(Certificate[] certificates)
    {
        // The array is stored as given, not copied, so later changes by the caller show through.
        if (certificates == null)
        {
            throw new IllegalArgumentException("'certificateList' cannot be null");
        }
        this.certificates = certificates;
    }

    protected Certificate[] certificates;
}
