/*
 * Turns a packet of JPEG bytes into a packet holding an image proxy of the same width and height.
 * The metadata, crop rectangle, rotation, transform matrix and request are carried over unchanged.
 */
package app;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

import java.util.Objects;

public class JpegBytesToImage implements ImageOperation {
    private static final int DEFAULT_FORMAT = 2;

    public ImagePacket<ImageProxy> convert(ImagePacket<byte[]> packet) throws ProcessingException {
        int width = packet.getSize().getWidth();
        int height = packet.getSize().getHeight();
        // 256 is the JPEG image format
        ImageReaderWrapper reader = new ImageReaderWrapper(ImageReaders.create(width, height, 256, 2));
        ImageProxy image = ImageProcessingUtil.convertJpegBytesToImage(reader, packet.getData());
        reader.release();
        // A null image from the conversion or missing packet metadata throws NullPointerException
        // here, after the reader has already been released.
        return ImagePacket.ofImageProxy(Objects.requireNonNull(image), Objects.requireNonNull(packet.getMetadata()), packet.getCropRect(), packet.getRotationDegrees(), packet.getTransformMatrix(), packet.getRequest());
    }

    @Override
    public Object apply(Object input) throws ProcessingException {
        return this.convert((ImagePacket)input);
    }
}
