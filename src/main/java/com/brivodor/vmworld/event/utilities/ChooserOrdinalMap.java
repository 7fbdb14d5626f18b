/*
 * Builds a lookup table at class load, indexed by each ChooserMode constant minus one and holding
 * 1 to 5.
 */
package com.brivodor.vmworld.event.utilities;

final class ChooserOrdinalMap {
    /**
     * The table length comes from ChooserMode.values(), so it grows with that type.
     */
    static final int ordinalMap[] = new int[ChooserMode.values().length];

    static {
        try {
            ordinalMap[ChooserMode.MODE_1 - 1] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[ChooserMode.MODE_2 - 1] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[ChooserMode.MODE_3 - 1] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[ChooserMode.MODE_4 - 1] = 4;
        } catch (NoSuchFieldError ex) {}
        try {
            ordinalMap[ChooserMode.MODE_5 - 1] = 5;
        } catch (NoSuchFieldError ex) {}
    }
}
