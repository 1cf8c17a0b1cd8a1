/*
 * Encrypts strings with Triple DES under a key made from the device's Android ID or from a given
 * seed, and returns the ciphertext as Base64 text. The constructor builds the key material and
 * stores the Cipher and SecretKey in static fields. Every instance shares them, so the latest
 * construction decides which key encrypt uses.
 */
package app.input;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import kotlin.jvm.internal.Intrinsics;

public class TripleDesCipher {

    public String keySeed;
    public String algorithm;
    public byte[] keyBytes;
    public KeySpec keySpec;
    public SecretKeyFactory keyFactory;
    public static Cipher cipher;
    public static SecretKey secretKey;

    public TripleDesCipher(Context context, String customSeed) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // A missing ANDROID_ID setting fails the not-null check below, and the constructor
            // then throws.
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(androidId, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
            this.keySeed = androidId;

            // A non-empty customSeed is used as is, without the padding; a null one throws on
            // isEmpty.
            if (!customSeed.isEmpty()) {
                this.keySeed = customSeed;
            } else {
                // Cut or pad the device id to 20 characters, then pad it to 24
                if (this.keySeed.length() > 20) {
                    this.keySeed = this.keySeed.substring(0, 20);
                } else if (this.keySeed.length() < 20) {
                    for (int length = this.keySeed.length(); length < 20; length++) {
                        this.keySeed = this.keySeed + "0";
                    }
                }
                // After the 20-character step this always adds four zeros, so the device-based
                // seed is 24 characters long before the suffix.
                for (int length = this.keySeed.length(); length < 24; length++) {
                    this.keySeed = this.keySeed + "0";
                }
            }
            this.keySeed = this.keySeed + "KEY_SUFFIX_PLACEHOLDER";
            this.algorithm = "DESede";
            // DESedeKeySpec uses the first 24 bytes of this array and throws InvalidKeyException
            // when there are fewer.
            this.keyBytes = this.keySeed.getBytes("UTF8");
            this.keySpec = new DESedeKeySpec(this.keyBytes);
            this.keyFactory = SecretKeyFactory.getInstance(this.algorithm);
            cipher = Cipher.getInstance(this.algorithm);
            secretKey = this.keyFactory.generateSecret(this.keySpec);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String encrypt(String str) {
        String encoded = null;
        try {
            // Mode 1 is Cipher.ENCRYPT_MODE; init resets the shared cipher on every call.
            cipher.init(1, secretKey);
            byte[] bytes = str.getBytes("UTF8");
            byte[] encrypted = cipher.doFinal(bytes);
            try {
                encoded = Base64Encoder.encodeBytes(encrypted, 0, encrypted.length, 0);
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when encryption or encoding fails; the exception is only printed.
        return encoded;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erased at run time, so the
        // original throwable escapes unchanged; the throw in the constructor only satisfies the
        // compiler.
        throw (T) thrown;
    }
}
