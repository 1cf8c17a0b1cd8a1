/*
 * Encodes a slice of a byte array as standard Base64 with java.util.Base64.
 */
package app.input;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 encoding of the encrypted session; StringCodec decodes it.
 */
public final class Base64Encoder {
    // Options 0 is standard Base64 with no line breaks
    public static String encodeBytes(byte[] source, int offset, int length, int options) throws IOException {
        // The slice is copied first; offset and length must lie within source, or arraycopy throws
        // IndexOutOfBoundsException.
        byte[] part = new byte[length];
        System.arraycopy(source, offset, part, 0, length);
        return Base64.getEncoder().encodeToString(part);
    }
}
