package o;

public class DecoderOptions extends DownsampleStrategyNone {
    private DownsampleStrategySampleSizeRounding rounding;
    private DefaultImageHeaderParserReaderEndOfFileException endOfFile;
    private getDensityMultiplier multiplier;

    @Override
    public Downsampler toPrimitive() {
        // Elements are added in the order the private constructor reads them: rounding at 0,
        // endOfFile at 1, and multiplier at 2 only when it is non-null.
        final DefaultImageHeaderParserReader helper = new DefaultImageHeaderParserReader();
        helper.add(rounding);
        // endOfFile is written wrapped; the reading constructor unwraps position 1 with
        // getObject().
        helper.add(new drawRoundedCorners(true, 0, endOfFile));
        getDensityMultiplier m = multiplier;
        if (m != null) {
            helper.add(m);
        }
        return new getExifOrientationDegrees(helper);
    }

    public DefaultImageHeaderParserReaderEndOfFileException getEndOfFile() {
        return endOfFile;
    }

    public DownsampleStrategySampleSizeRounding getRounding() {
        return rounding;
    }

    public getDensityMultiplier getMultiplier() {
        return multiplier;
    }

    public static DecoderOptions from(Object object)
    {

    	// An existing DecoderOptions is returned as is, any other non-null object is parsed as a
    	// sequence, and null maps to null.
    	if(object instanceof DecoderOptions)
    	{
    		return (DecoderOptions) object;
    	}
    	else if(object != null)
    	{
    		return new DecoderOptions(adjustTargetDensityForError.getInstance(object));
    	}
    	else
    	{
    		return null;
    	}
    }

    private DecoderOptions(adjustTargetDensityForError readContext)
    {
    	this.rounding = (DownsampleStrategySampleSizeRounding) readContext.getObjectAt(0);
    	this.endOfFile = ((getDimensions) readContext.getObjectAt(1)).getObject();
    	// the third element is optional
    	if(readContext.size() == 3)
    	{
    		multiplier = (getDensityMultiplier) readContext.getObjectAt(2);
    	}
    }

    public DecoderOptions(DownsampleStrategySampleSizeRounding rounding, DefaultImageHeaderParserReaderEndOfFileException endOfFile, getDensityMultiplier multiplier) {
        this.rounding = rounding;
        this.endOfFile = endOfFile;
        this.multiplier = multiplier;
    }

    /**
     * multiplier stays null here, so toPrimitive emits only two elements.
     */
    public DecoderOptions(DownsampleStrategySampleSizeRounding rounding, DefaultImageHeaderParserReaderEndOfFileException endOfFile) {
        this.rounding = rounding;
        this.endOfFile = endOfFile;
        this.multiplier = null;
    }
}
