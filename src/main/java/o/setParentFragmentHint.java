/*
 * Represents a CMS RecipientInfo choice: a key-transport recipient is kept as its untagged
 * sequence, while key-agreement, KEK, password and other recipients sit under implicit context
 * tags 1 to 4. The constructors and wrap build the held encodable, and toASN1Primitive emits it
 * unchanged. getAtMostStrategy and getSource read the tag to decode the matching recipient type,
 * and an untagged source is read as key transport.
 */
package o;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.KEKRecipientInfo;
import org.bouncycastle.asn1.cms.KeyAgreeRecipientInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.OtherRecipientInfo;
import org.bouncycastle.asn1.cms.PasswordRecipientInfo;

public class setParentFragmentHint extends ASN1Object implements getInt32 {
  ASN1Encodable source;

  @Override
  public ASN1Primitive toASN1Primitive() {
    return source.toASN1Primitive();
  }

  /**
   * True for every choice except key transport, the only form stored without a tag.
   */
  public boolean hasDimensions() {
    return source instanceof ASN1TaggedObject;
  }

  /**
   * Reads the version of the held recipient. Tag 4 yields a fixed 0 without decoding, and tags
   * outside 1 to 4 reach the IllegalStateException.
   */
  public ASN1Integer getAtMostStrategy() {
    if (source instanceof ASN1TaggedObject) {
      ASN1TaggedObject gmsBaseObject = (ASN1TaggedObject) source;
      switch (gmsBaseObject.getTagNo()) {
        case 1:
          return KeyAgreeRecipientInfo.getInstance(gmsBaseObject, false).getVersion();
        case 2:
          return toFragment(gmsBaseObject).getVersion();
        case 3:
          return PasswordRecipientInfo.getInstance(gmsBaseObject, false).getVersion();
        case 4:
          return new ASN1Integer(0L);
      }
      throw new IllegalStateException("unknown tag");
    } else {
      return KeyTransRecipientInfo.getInstance(source).getVersion();
    }
  }

  public ASN1Encodable getSource() {
    if (source instanceof ASN1TaggedObject) {
      ASN1TaggedObject gmsBaseObject = (ASN1TaggedObject) source;
      switch (gmsBaseObject.getTagNo()) {
        case 1:
          return KeyAgreeRecipientInfo.getInstance(gmsBaseObject, false);
        case 2:
          return toFragment(gmsBaseObject);
        case 3:
          return PasswordRecipientInfo.getInstance(gmsBaseObject, false);
        case 4:
          return OtherRecipientInfo.getInstance(gmsBaseObject, false);
      }
      throw new IllegalStateException("unknown tag");
    } else {
      return KeyTransRecipientInfo.getInstance(source);
    }
  }

  /**
   * Tag 2 uses the tagged object's own explicit flag rather than the fixed false used for tags 1,
   * 3 and 4.
   */
  private KEKRecipientInfo toFragment(ASN1TaggedObject gmsBaseObject) {
    return KEKRecipientInfo.getInstance(gmsBaseObject, gmsBaseObject.isExplicit());
  }

  /**
   * Returns null or an existing instance unchanged. Anything other than a sequence or tagged
   * object, for example an ASN1Integer, throws IllegalArgumentException.
   */
  public static setParentFragmentHint wrap(Object gmsBaseObject) {
    if (gmsBaseObject == null || gmsBaseObject instanceof setParentFragmentHint) {
      return (setParentFragmentHint) gmsBaseObject;
    }
    if (gmsBaseObject instanceof ASN1Sequence) {
      return new setParentFragmentHint((ASN1Sequence) gmsBaseObject);
    }
    if (gmsBaseObject instanceof ASN1TaggedObject) {
      return new setParentFragmentHint((ASN1TaggedObject) gmsBaseObject);
    }
    throw new IllegalArgumentException(
        "unknown object in factory: " + gmsBaseObject.getClass().getName());
  }

  public setParentFragmentHint(PasswordRecipientInfo obj) {
    this.source = new DERTaggedObject(false, 3, obj);
  }

  public setParentFragmentHint(OtherRecipientInfo obj) {
    this.source = new DERTaggedObject(false, 4, obj);
  }

  public setParentFragmentHint(KeyTransRecipientInfo obj) {
    this.source = obj;
  }

  public setParentFragmentHint(KeyAgreeRecipientInfo obj) {
    this.source = new DERTaggedObject(false, 1, obj);
  }

  public setParentFragmentHint(KEKRecipientInfo obj) {
    this.source = new DERTaggedObject(false, 2, obj);
  }

  /**
   * Stores the primitive as given, so the tag or its absence later decides the recipient type.
   */
  public setParentFragmentHint(ASN1Primitive downsampler) {
    this.source = downsampler;
  }
}
