/*
 * Holds five int arrays and 34 int fields, all filled once in the static block; the class has no
 * methods and is read only through its fields.
 */
package app.res.ids;

public final class StyleableIndexIds
{
    /**
     * The arrays have 3, 7, 10, 12 and 2 elements, and each lists its values in ascending order.
     * styleableGroup01 and styleableGroup05 both start with 16843173, and the last element of
     * styleableGroup01 equals AttrIds.attrFirst.
     */
    public static final int[] styleableGroup01;
    public static final int[] styleableGroup02;
    public static final int[] styleableGroup03;
    public static final int[] styleableGroup04;
    public static final int[] styleableGroup05;

    /**
     * The index fields hold small values from 0 to 11, and many repeat; for example, 0 appears
     * five times. Only styleableGroup04, with 12 elements, is long enough for positions 10 and 11,
     * and any value above 1 is out of range for the two-element styleableGroup05.
     */
    public static final int styleableIndex01;
    public static final int styleableIndex02;
    public static final int styleableIndex03;
    public static final int styleableIndex04;
    public static final int styleableIndex05;
    public static final int styleableIndex06;
    public static final int styleableIndex07;
    public static final int styleableIndex08;
    public static final int styleableIndex09;
    public static final int styleableIndex10;
    public static final int styleableIndex11;
    public static final int styleableIndex12;
    public static final int styleableIndex13;
    public static final int styleableIndex14;
    public static final int styleableIndex15;
    public static final int styleableIndex16;
    public static final int styleableIndex17;
    public static final int styleableIndex18;
    public static final int styleableIndex19;
    public static final int styleableIndex20;
    public static final int styleableIndex21;
    public static final int styleableIndex22;
    public static final int styleableIndex23;
    public static final int styleableIndex24;
    public static final int styleableIndex25;
    public static final int styleableIndex26;
    public static final int styleableIndex27;
    public static final int styleableIndex28;
    public static final int styleableIndex29;
    public static final int styleableIndex30;
    public static final int styleableIndex31;
    public static final int styleableIndex32;
    public static final int styleableIndex33;
    public static final int styleableIndex34;

    static {
        styleableIndex01 = 2;
        styleableIndex02 = 5;
        styleableIndex03 = 2;
        styleableIndex04 = 1;
        styleableIndex05 = 8;
        styleableIndex06 = 0;
        styleableIndex07 = 6;
        styleableIndex08 = 0;
        styleableIndex09 = 4;
        styleableIndex10 = 0;
        styleableIndex11 = 2;
        styleableIndex12 = 8;
        styleableIndex13 = 0;
        styleableIndex14 = 4;
        styleableIndex15 = 3;
        styleableIndex16 = 6;
        styleableIndex17 = 1;
        styleableIndex18 = 0;
        styleableIndex19 = 4;
        styleableIndex20 = 3;
        styleableIndex21 = 11;
        styleableIndex22 = 10;
        styleableIndex23 = 7;
        styleableIndex24 = 6;
        styleableIndex25 = 5;
        styleableIndex26 = 1;
        styleableIndex27 = 9;
        styleableIndex28 = 2;
        styleableIndex29 = 1;
        styleableIndex30 = 1;
        styleableIndex31 = 3;
        styleableIndex32 = 7;
        styleableIndex33 = 9;
        styleableIndex34 = 5;
        // The arrays are built after the index fields, but other classes cannot observe that
        // order, because a class finishes initializing before another class can read its fields.
        styleableGroup01 = new int[]{16843173, 16843551, 2130903104};
        styleableGroup02 = new int[]{2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479,
                2130903480};
        styleableGroup03 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903472, 2130903481,
                2130903482, 2130903483, 2130904551};
        styleableGroup04 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        styleableGroup05 = new int[]{16843173, 16844052};
    }
}
