package o;

public class WorkManagerUtilsKttriggerUploadWorker1
  extends DownsampleStrategyNone
{
  private final int width;
  private final int height;
  private final getDownlinkKbps bandwidth;
  
  @Override
  public Downsampler toPrimitive()
  {
    DefaultImageHeaderParserReader vector = new DefaultImageHeaderParserReader();
    vector.add(new DownsampleStrategyAtMost(this.width));
    vector.add(new DownsampleStrategyAtMost(this.height));
    vector.add(new streamClosed(this.bandwidth.getBytes()));
    // Encodes a sequence of width, height and bandwidth bytes, in the order the private
    // constructor reads them.
    return new fixMarkLimit(vector);
  }
  
  public int getHeight()
  {
    return this.height;
  }
  
  public int getWidth()
  {
    return this.width;
  }
  
  public getDownlinkKbps getBandwidth()
  {
    // Each call returns a new wrapper around the stored bandwidth.
    return new getDownlinkKbps(this.bandwidth);
  }
  
  /**
   * Returns the same instance if the argument already has this type, parses any other non-null
   * value as a sequence, and returns null for null.
   */
  public static WorkManagerUtilsKttriggerUploadWorker1 fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKttriggerUploadWorker1)) {
      return (WorkManagerUtilsKttriggerUploadWorker1)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKttriggerUploadWorker1(adjustTargetDensityForError.getInstance(paramObject));
    }
    return null;
  }
  
  private WorkManagerUtilsKttriggerUploadWorker1(adjustTargetDensityForError paramASN1Sequence)
  {
    // Elements are read by position with casts, so a sequence of other types fails with
    // ClassCastException.
    this.width = ((DownsampleStrategyAtMost)paramASN1Sequence.getObjectAt(0)).getValue().intValue();
    this.height = ((DownsampleStrategyAtMost)paramASN1Sequence.getObjectAt(1)).getValue().intValue();
    this.bandwidth = new getDownlinkKbps(((DownsampleStrategyCenterOutside)paramASN1Sequence.getObjectAt(2)).getOctets());
  }
  
  public WorkManagerUtilsKttriggerUploadWorker1(int paramInt1, int paramInt2, getDownlinkKbps paramgetDownlinkKbps)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.bandwidth = new getDownlinkKbps(paramgetDownlinkKbps);
  }
}
