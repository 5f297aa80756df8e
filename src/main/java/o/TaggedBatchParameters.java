/*
 * Extends Bouncy Castle's EC domain parameters with a string tag. Each constructor hands the
 * curve, the point and the BigInteger values (and the byte array in the longest form) to
 * ECDomainParameters unchanged, then stores the tag. The shorter forms leave the remaining values
 * to ECDomainParameters' own defaults. The tag is not checked, so it may be null, and only the
 * constructors set it.
 */
package o;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public class TaggedBatchParameters extends ECDomainParameters
{
    private String tag;
    
    public String getTag() {
        return this.tag;
    }
    
    public TaggedBatchParameters(final String tag, final ECCurve readFileData, final ECPoint plainBatchFileReaderWriterCompanion, final BigInteger bigInteger, final BigInteger bigInteger2, final byte[] array) {
        super(readFileData, plainBatchFileReaderWriterCompanion, bigInteger, bigInteger2, array);
        this.tag = tag;
    }
    
    public TaggedBatchParameters(final String tag, final ECCurve readFileData, final ECPoint plainBatchFileReaderWriterCompanion, final BigInteger bigInteger, final BigInteger bigInteger2) {
        super(readFileData, plainBatchFileReaderWriterCompanion, bigInteger, bigInteger2);
        this.tag = tag;
    }
    
    public TaggedBatchParameters(final String tag, final ECCurve readFileData, final ECPoint plainBatchFileReaderWriterCompanion, final BigInteger bigInteger) {
        super(readFileData, plainBatchFileReaderWriterCompanion, bigInteger);
        this.tag = tag;
    }
}
