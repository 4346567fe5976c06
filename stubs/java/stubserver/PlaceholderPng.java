// Part of the stub server (stubs/): writes the placeholder image served for every .png/.jpg path,
// a PNG of one solid colour (chosen from the path, so neighbouring posters differ).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds an RGB PNG in memory. forPath turns the path's hash into a hue. solid then writes the
 * signature, IHDR, one deflated IDAT of identical rows each led by a zero filter byte, and IEND,
 * with every chunk given a length and a CRC.
 */
final class PlaceholderPng {
    private PlaceholderPng() {
    }

    static byte[] forPath(String path, int width, int height) {
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int rgb = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.6f);
        return solid(width, height, rgb);
    }

    static byte[] solid(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(8);  // bit depth
            header.write(2);  // colour type: RGB
            header.write(0);  // compression
            header.write(0);  // filter
            header.write(0);  // no interlace
            chunk(png, "IHDR", header.toByteArray());

            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    deflate.write(row);
                }
            }
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
