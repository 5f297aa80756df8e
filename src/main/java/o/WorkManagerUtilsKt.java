/*
 * Pairs an ASN1Integer with a byte array and encodes them in DER as a two-element SEQUENCE of
 * INTEGER then OCTET STRING. Instances come either from the public constructor, which fixes the
 * integer at 0, or from fromObject, which parses an encoded sequence.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class WorkManagerUtilsKt
  extends ASN1Object
{
  private ASN1Integer timestamp;
  private byte[] payload;
  
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    vector.add(this.timestamp);
    vector.add(new DEROctetString(this.payload));
    return new DERSequence(vector);
  }
  
  /**
   * Returns a clone, so callers cannot change the stored bytes; the public constructor, by
   * contrast, keeps the caller's array itself.
   */
  public byte[] getData()
  {
    return Arrays.clone(this.payload);
  }
  
  public WorkManagerUtilsKt(byte[] paramArrayOfByte)
  {
    this.timestamp = new ASN1Integer(0L);
    this.payload = paramArrayOfByte;
  }
  
  /**
   * Returns the same object if it already has this type and null for null; anything else goes
   * through ASN1Sequence.getInstance, which fails on input that is not a sequence.
   */
  public static WorkManagerUtilsKt fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKt)) {
      return (WorkManagerUtilsKt)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKt(ASN1Sequence.getInstance(paramObject));
    }
    return null;
  }
  
  private WorkManagerUtilsKt(ASN1Sequence paramASN1Sequence)
  {
    // Any element count other than two is rejected, with the actual size in the message.
    if (paramASN1Sequence.size() != 2) {
      throw new IllegalArgumentException("size of seq = " + paramASN1Sequence.size());
    }
    this.timestamp = ASN1Integer.getInstance(paramASN1Sequence.getObjectAt(0));
    this.payload = ASN1OctetString.getInstance(paramASN1Sequence.getObjectAt(1)).getOctets();
  }
}
