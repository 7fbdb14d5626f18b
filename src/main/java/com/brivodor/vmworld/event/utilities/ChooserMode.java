package com.brivodor.vmworld.event.utilities;

/**
 * Compression modes handed to BitmapCompressor.scaleAndCompress as its non-zero quality argument
 * (0 would mean no compression). MODE_1 to MODE_5 are numbered from 1; values() lists them in
 * that order, so MODE_n - 1 is a mode's index.
 */
public final class ChooserMode {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int DEFAULT = MODE_1;

    private ChooserMode() {
    }

    static int[] values() {
        return new int[] { MODE_1, MODE_2, MODE_3, MODE_4, MODE_5 };
    }
}
