/*
 * Holds compile-time int constants; each attrSlotN equals attrBase plus N, and serviceLocator
 * equals attrBase plus seven.
 */
package lib.ui.arch.ui;

public final class AttrIdTable {

    public static final int attrBase = 2130772060;

    public static final int attrSlot5 = 2130772065;

    public static final int attrSlot1 = 2130772061;

    public static final int attrSlot3 = 2130772063;

    public static final int attrSlot6 = 2130772066;

    public static final int attrSlot2 = 2130772062;

    public static final int serviceLocator = 2130772067;
}
