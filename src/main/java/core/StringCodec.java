/*
 * Turns standard Base64 into bytes; input outside that alphabet throws IllegalArgumentException.
 */
package core;

import java.util.Base64;

/**
 * Decodes what app.input.Base64Encoder encodes.
 */
public final class StringCodec {
    public static byte[] decode(String encoded) {
        return Base64.getDecoder().decode(encoded);
    }
}
