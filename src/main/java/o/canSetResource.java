package o;

/**
 * Holds either a setTagId or a DownsampleStrategyCenterOutside; getTagId and getBytes each return
 * null for the kind not held.
 */
public class canSetResource extends DownsampleStrategyNone implements getInt32 {
    private DefaultImageHeaderParserReaderEndOfFileException resource;

    @Override
    public Downsampler createDownsampler() {
        // A byte-backed resource is passed with 2, any other with 1.
        if (resource instanceof DownsampleStrategyCenterOutside) {
            return new TransformationUtils(true, 2, resource);
        }
        return new TransformationUtils(true, 1, resource);
    }

    public setTagId getTagId() {
        return resource instanceof DownsampleStrategyCenterOutside?null:setTagId.wrap(resource);
    }

    public byte[] getBytes() {
        return resource instanceof DownsampleStrategyCenterOutside?((DownsampleStrategyCenterOutside)resource).getBytes():null;
    }

    public static canSetResource fromDimensions(getDimensions dimensions, boolean flag) {
        // The flag is ignored; the result depends only on the wrapped value.
        return wrap(dimensions.getValue());
    }

    public static canSetResource wrap(Object obj) {
        // Returns the argument itself if it already is one. A getDimensions of kind 1 becomes a
        // setTagId, other kinds become byte-backed, and anything else goes through setTagId.wrap.
        return obj instanceof canSetResource ?(canSetResource)obj:(obj instanceof streamClosed ?new canSetResource((streamClosed)obj):(obj instanceof getDimensions ?(((getDimensions)obj).getKind() == 1?new canSetResource(setTagId.wrap((getDimensions)obj, true)):new canSetResource(DownsampleStrategyCenterOutside.fromDimensions((getDimensions)obj, true))):new canSetResource(setTagId.wrap(obj))));
    }

    public canSetResource(setTagId tagId) {
        this.resource = tagId;
    }

    public canSetResource(DownsampleStrategyCenterOutside bytes) {
        this.resource = bytes;
    }
}
