/*
 * Holds two ints, a getDownlinkKbps value and an AlgorithmIdentifier, and encodes them in that
 * order as a DER SEQUENCE of INTEGER, INTEGER, OCTET STRING and the identifier. fromObject returns
 * an existing instance unchanged, returns null for null, and otherwise rebuilds one from a parsed
 * sequence by position. The public constructor takes the four values directly.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

public class WorkManagerUtilsKtcancelUploadWorker1
  extends ASN1Object
{
  private final int width;
  private final int height;
  private final getDownlinkKbps bandwidth;
  private final AlgorithmIdentifier crossFade;
  
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    vector.add(new ASN1Integer(this.width));
    vector.add(new ASN1Integer(this.height));
    // The OCTET STRING carries bandwidth.getBytes(); the parsing constructor turns those octets
    // back into a getDownlinkKbps.
    vector.add(new DEROctetString(this.bandwidth.getBytes()));
    vector.add(this.crossFade);
    return new DERSequence(vector);
  }
  
  public int getHeight()
  {
    return this.height;
  }
  
  public int getWidth()
  {
    return this.width;
  }
  
  /**
   * Returns the stored object itself, whereas WorkManagerUtilsKttriggerUploadWorker1.getBandwidth
   * wraps its field in a new instance.
   */
  public getDownlinkKbps getBandwidth()
  {
    return this.bandwidth;
  }
  
  public AlgorithmIdentifier getTransition()
  {
    return this.crossFade;
  }
  
  public static WorkManagerUtilsKtcancelUploadWorker1 fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKtcancelUploadWorker1)) {
      return (WorkManagerUtilsKtcancelUploadWorker1)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKtcancelUploadWorker1(ASN1Sequence.getInstance(paramObject));
    }
    return null;
  }
  
  /**
   * Reads elements 0 to 3 by position with direct casts and no size check, so a shorter sequence
   * or a wrong element type throws; intValue keeps only the low 32 bits of a larger integer.
   */
  private WorkManagerUtilsKtcancelUploadWorker1(ASN1Sequence paramASN1Sequence)
  {
    this.width = ((ASN1Integer)paramASN1Sequence.getObjectAt(0)).getValue().intValue();
    this.height = ((ASN1Integer)paramASN1Sequence.getObjectAt(1)).getValue().intValue();
    this.bandwidth = new getDownlinkKbps(((ASN1OctetString)paramASN1Sequence.getObjectAt(2)).getOctets());
    this.crossFade = AlgorithmIdentifier.getInstance(paramASN1Sequence.getObjectAt(3));
  }
  
  /**
   * Stores a new getDownlinkKbps built from the argument's getBytes() result and keeps the
   * identifier as passed.
   */
  public WorkManagerUtilsKtcancelUploadWorker1(int paramInt1, int paramInt2, getDownlinkKbps paramgetDownlinkKbps, AlgorithmIdentifier paramDrawableCrossFadeTransition)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.bandwidth = new getDownlinkKbps(paramgetDownlinkKbps.getBytes());
    this.crossFade = paramDrawableCrossFadeTransition;
  }
}
