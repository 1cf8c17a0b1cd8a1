// Stand-in for ML Kit's BarcodeScannerOptions.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static final class Builder {
        /**
         * If no format is set, this stays 0 and nothing is found, unlike ML Kit's default of all
         * formats.
         */
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
