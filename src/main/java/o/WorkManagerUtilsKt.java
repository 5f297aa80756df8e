package o;

public class WorkManagerUtilsKt
  extends DownsampleStrategyNone
{
  private DownsampleStrategyAtMost timestamp;
  private byte[] payload;
  
  @Override
  public Downsampler toPrimitive()
  {
    DefaultImageHeaderParserReader vector = new DefaultImageHeaderParserReader();
    vector.add(this.timestamp);
    vector.add(new streamClosed(this.payload));
    // Encodes a sequence of the timestamp followed by the payload. The private constructor reads
    // back exactly this two-element order.
    return new fixMarkLimit(vector);
  }
  
  public byte[] getData()
  {
    return LogEventNetworkCompanion.cloneBytes(this.payload);
  }
  
  public WorkManagerUtilsKt(byte[] paramArrayOfByte)
  {
    // Built from raw bytes, the timestamp is zero and the array is stored as given.
    this.timestamp = new DownsampleStrategyAtMost(0L);
    this.payload = paramArrayOfByte;
  }
  
  public static WorkManagerUtilsKt fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKt)) {
      return (WorkManagerUtilsKt)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKt(adjustTargetDensityForError.getInstance(paramObject));
    }
    return null;
  }
  
  private WorkManagerUtilsKt(adjustTargetDensityForError paramASN1Sequence)
  {
    // Any sequence other than exactly two elements is rejected.
    if (paramASN1Sequence.size() != 2) {
      throw new IllegalArgumentException("size of seq = " + paramASN1Sequence.size());
    }
    this.timestamp = DownsampleStrategyAtMost.getInstance(paramASN1Sequence.getObjectAt(0));
    this.payload = DownsampleStrategyCenterOutside.getInstance(paramASN1Sequence.getObjectAt(1)).getOctets();
  }
}
