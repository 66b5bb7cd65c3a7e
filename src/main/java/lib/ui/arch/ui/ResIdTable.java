/*
 * Holds five int constants; besides firstResId, the rest are consecutive, ascending as third,
 * fifth, fourth, second.
 */
package lib.ui.arch.ui;

public final class ResIdTable {

    public static final int firstResId = 2131231047;

    public static final int secondResId = 2131231348;

    public static final int thirdResId = 2131231345;

    public static final int fourthResId = 2131231347;

    public static final int fifthResId = 2131231346;
}
