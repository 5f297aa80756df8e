package o;

/**
 * Format tags and chunk codes for RIFF/WAVE headers. The chunk codes are the four ASCII characters
 * packed big-endian into an int.
 */
public final class ChannelUtil {
    public static final int TYPE_MLAW = 7;
    public static final int TYPE_IMA_ADPCM = 17;
    public static final int TYPE_ALAW = 6;
    public static final int TYPE_FLOAT = 3;
    public static final int TYPE_PCM = 1;
    /** Four character code "RIFF" as a big-endian int. */
    public static final int RIFF_FOURCC = 1380533830;
    public static final int TYPE_WAVE_FORMAT_EXTENSIBLE = 65534;
    /** Four character code "WAVE" as a big-endian int. */
    public static final int WAVE_FOURCC = 1463899717;
    /** Four character code "fmt " as a big-endian int. */
    public static final int FMT_FOURCC = 1718449184;
    /** Four character code "RF64" as a big-endian int. */
    public static final int RF64_FOURCC = 1380333108;
    /** Four character code "ds64" as a big-endian int. */
    public static final int DS64_FOURCC = 1685272116;
    /** Four character code "data" as a big-endian int. */
    public static final int DATA_FOURCC = 1684108385;

    /**
     * Maps a PCM encoding to its format type; unsupported encodings throw.
     */
    public static int getChannelCount(int channelConfig) {
        // 2, 3, 536870912 and 805306368 all give TYPE_PCM, and only 4 gives TYPE_FLOAT. Any other
        // value, including 0, throws IllegalArgumentException.
        switch (channelConfig) {
            case 2:
            case 3:
            case 536870912:
            case 805306368:
                return TYPE_PCM;
            case 4:
                return TYPE_FLOAT;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Maps a format type and bit depth to a PCM encoding, or 0 if unsupported.
     */
    public static int getEncoding(int format, int channelConfig) {
        // TYPE_WAVE_FORMAT_EXTENSIBLE shares the integer path, so the bit depth alone picks the
        // encoding. Float is accepted only at 32 bits. TYPE_ALAW, TYPE_MLAW, TYPE_IMA_ADPCM and
        // any other tag yield 0.
        switch (format) {
            case TYPE_PCM:
            case TYPE_WAVE_FORMAT_EXTENSIBLE:
                return setSharedElementEnterTransition.getPcmEncoding(channelConfig);
            default:
                return 0;
            case TYPE_FLOAT:
                return channelConfig == 32 ? 4 : 0;
        }
    }

    private ChannelUtil() {
        // Prevent instantiation.
    }
}
