/*
 * Holds two fixed int values, assigned once when the class initializes.
 */
package app.res.ids;

public final class AttrIds
{
    public static final int attrFirst;
    public static final int attrSecond;

    static {
        attrFirst = 2130903104;
        attrSecond = 2130903769;
    }
}
