/*
 * Holds four index constants, zero to three, and a four-element int array, so every index constant
 * is a valid position in attrIdList.
 */
package lib.ui.arch.ui;

public final class StyleableIndexTable {

    public static final int indexThree = 3;

    public static final int indexZero = 0;

    public static final int indexTwo = 2;

    public static final int indexOne = 1;

    public static final int[] attrIdList = new int[]{
            2130904279,
            2130904280,
            2130904281,
            2130904282,
    };
}
