/*
 * Lists thirty fixed integer view identifiers as static final constants with no methods. Readers
 * inline these values at compile time, so editing one means recompiling every class that uses it.
 * The names give no hint of which view each refers to, so look up where a constant is used before
 * renaming or removing it.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

/**
 * Raw view ids used by the player.
 */
public final class PlayerResourceIds {
    /**
     * Values run in strictly ascending order with no duplicates; keeping that order when adding an
     * entry makes an accidental repeat easy to spot.
     */
    public static final int ID_7F08006C = 2131230828;
    public static final int ID_7F080073 = 2131230835;
    public static final int ID_7F080075 = 2131230837;
    public static final int ID_7F08007C = 2131230844;
    public static final int ID_7F0800B1 = 2131230897;
    public static final int ID_7F0800B5 = 2131230901;
    public static final int ID_7F0800B6 = 2131230902;
    public static final int ID_7F0800B7 = 2131230903;
    public static final int ID_7F0800B8 = 2131230904;
    public static final int ID_7F0800B9 = 2131230905;
    public static final int ID_7F0800BA = 2131230906;
    public static final int ID_7F0800BB = 2131230907;
    public static final int ID_7F0800D1 = 2131230929;
    public static final int ID_7F0800DA = 2131230938;
    public static final int ID_7F080116 = 2131230998;
    public static final int ID_7F080129 = 2131231017;
    public static final int ID_7F08014A = 2131231050;
    public static final int ID_7F080184 = 2131231108;
    public static final int ID_7F0801CA = 2131231178;
    public static final int ID_7F0801DC = 2131231196;
    public static final int ID_7F0801DD = 2131231197;
    public static final int ID_7F080266 = 2131231334;
    public static final int ID_7F080294 = 2131231380;
    public static final int ID_7F080296 = 2131231382;
    public static final int ID_7F080298 = 2131231384;
    public static final int ID_7F0802BF = 2131231423;
    public static final int ID_7F0802C4 = 2131231428;
    public static final int ID_7F08031C = 2131231516;
    public static final int ID_7F08031E = 2131231518;
    public static final int ID_7F080324 = 2131231524;
}
