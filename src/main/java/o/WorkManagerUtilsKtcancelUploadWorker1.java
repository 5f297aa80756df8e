package o;

public class WorkManagerUtilsKtcancelUploadWorker1
  extends DownsampleStrategyNone
{
  private final int width;
  private final int height;
  private final getDownlinkKbps bandwidth;
  private final DrawableCrossFadeTransition crossFade;
  
  @Override
  public Downsampler toPrimitive()
  {
    DefaultImageHeaderParserReader vector = new DefaultImageHeaderParserReader();
    vector.add(new DownsampleStrategyAtMost(this.width));
    vector.add(new DownsampleStrategyAtMost(this.height));
    vector.add(new streamClosed(this.bandwidth.getBytes()));
    vector.add(this.crossFade);
    // Encodes a sequence of width, height, bandwidth bytes and the transition. The private
    // constructor reads these same four positions.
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
    // The stored instance is returned, so callers share it with this object.
    return this.bandwidth;
  }
  
  public DrawableCrossFadeTransition getTransition()
  {
    return this.crossFade;
  }
  
  /**
   * Returns the same instance if the argument already has this type, parses any other non-null
   * value as a sequence, and returns null for null.
   */
  public static WorkManagerUtilsKtcancelUploadWorker1 fromObject(Object paramObject)
  {
    if ((paramObject instanceof WorkManagerUtilsKtcancelUploadWorker1)) {
      return (WorkManagerUtilsKtcancelUploadWorker1)paramObject;
    }
    if (paramObject != null) {
      return new WorkManagerUtilsKtcancelUploadWorker1(adjustTargetDensityForError.getInstance(paramObject));
    }
    return null;
  }
  
  private WorkManagerUtilsKtcancelUploadWorker1(adjustTargetDensityForError paramASN1Sequence)
  {
    // Elements are cast by position, so a sequence of other types fails with ClassCastException.
    // The size is not checked.
    this.width = ((DownsampleStrategyAtMost)paramASN1Sequence.getObjectAt(0)).getValue().intValue();
    this.height = ((DownsampleStrategyAtMost)paramASN1Sequence.getObjectAt(1)).getValue().intValue();
    this.bandwidth = new getDownlinkKbps(((DownsampleStrategyCenterOutside)paramASN1Sequence.getObjectAt(2)).getOctets());
    this.crossFade = DrawableCrossFadeTransition.getInstance(paramASN1Sequence.getObjectAt(3));
  }
  
  public WorkManagerUtilsKtcancelUploadWorker1(int paramInt1, int paramInt2, getDownlinkKbps paramgetDownlinkKbps, DrawableCrossFadeTransition paramDrawableCrossFadeTransition)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.bandwidth = new getDownlinkKbps(paramgetDownlinkKbps.getBytes());
    this.crossFade = paramDrawableCrossFadeTransition;
  }
}
