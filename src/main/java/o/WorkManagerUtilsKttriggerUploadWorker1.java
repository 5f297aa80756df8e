/*
 * Uses the layout of WorkManagerUtilsKtcancelUploadWorker1 without the algorithm identifier: width
 * and height as INTEGERs and the getDownlinkKbps bytes as an OCTET STRING, in a DER SEQUENCE.
 * fromObject and the two constructors follow the same pattern as that class.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

public class WorkManagerUtilsKttriggerUploadWorker1
  extends ASN1Object
{
  private final int width;
  private final int height;
  private final getDownlinkKbps bandwidth;
  
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    vector.add(new ASN1Integer(this.width));
    vector.add(new ASN1Integer(this.height));
    vector.add(new DEROctetString(this.bandwidth.getBytes()));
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
   * Each call returns a new getDownlinkKbps built from the stored one rather than the field
   * itself.
   */
  public getDownlinkKbps getBandwidth()
  {
    return new getDownlinkKbps(this.bandwidth);
  }
  
  public static WorkManagerUtilsKttriggerUploadWorker1 fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKttriggerUploadWorker1)) {
      return (WorkManagerUtilsKttriggerUploadWorker1)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKttriggerUploadWorker1(ASN1Sequence.getInstance(paramObject));
    }
    return null;
  }
  
  /**
   * Parses elements 0 to 2 by position with direct casts: extra elements are ignored, a shorter
   * sequence throws, and integers beyond int range keep only their low 32 bits.
   */
  private WorkManagerUtilsKttriggerUploadWorker1(ASN1Sequence paramASN1Sequence)
  {
    this.width = ((ASN1Integer)paramASN1Sequence.getObjectAt(0)).getValue().intValue();
    this.height = ((ASN1Integer)paramASN1Sequence.getObjectAt(1)).getValue().intValue();
    this.bandwidth = new getDownlinkKbps(((ASN1OctetString)paramASN1Sequence.getObjectAt(2)).getOctets());
  }
  
  /**
   * Wraps the argument in a new getDownlinkKbps through its object constructor, where the cancel
   * variant builds one from getBytes().
   */
  public WorkManagerUtilsKttriggerUploadWorker1(int paramInt1, int paramInt2, getDownlinkKbps paramgetDownlinkKbps)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.bandwidth = new getDownlinkKbps(paramgetDownlinkKbps);
  }
}
