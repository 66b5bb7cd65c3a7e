/*
 * Pairs small int index constants with four int arrays of identifiers, all static and fixed at
 * compile time. The index constants range from 0 to 31, and several share a value (20 appears
 * three times), so a value alone does not identify a single constant. Every array is sorted in
 * ascending order, and the arrays overlap: many ids appear in more than one array, but usually at
 * different positions.
 */
package prisaVio.prisaVio.CeeiDCu100CeeiDCubb3u100;

/** Generated styleable attribute indices and attribute id sets. */
public final class StyleableResourceIds {
  /**
   * Index constants are not grouped by array here. Any index of 25 or more, such as 31 below, is
   * in bounds only for styleableIdsGroupA, which has 32 entries, while the six entries of
   * styleableIdsGroupB accept only indices 0 to 5.
   */
  public static final int resourceId01 = 5;

  public static final int resourceId02 = 17;

  public static final int resourceId03 = 6;

  public static final int resourceId04 = 9;

  public static final int resourceId05 = 18;

  public static final int resourceId06 = 8;

  public static final int resourceId07 = 10;

  public static final int resourceId08 = 14;

  public static final int resourceId09 = 20;

  public static final int resourceId10 = 13;

  public static final int resourceId11 = 22;

  public static final int resourceId12 = 20;

  public static final int resourceId13 = 3;

  public static final int resourceId14 = 18;

  public static final int resourceId15 = 0;

  public static final int resourceId16 = 23;

  public static final int resourceId17 = 11;

  public static final int resourceId18 = 23;

  public static final int resourceId19 = 29;

  public static final int resourceId20 = 22;

  public static final int resourceId21 = 14;

  public static final int resourceId22 = 16;

  public static final int resourceId23 = 0;

  public static final int resourceId24 = 17;

  public static final int resourceId25 = 27;

  public static final int resourceId26 = 13;

  public static final int resourceId27 = 19;

  public static final int resourceId28 = 20;

  public static final int resourceId29 = 12;

  public static final int resourceId30 = 6;

  public static final int resourceId31 = 7;

  public static final int resourceId32 = 12;

  public static final int resourceId33 = 2;

  public static final int resourceId34 = 9;

  /**
   * 31 is the largest index in this class and the last valid position of styleableIdsGroupA; it is
   * out of range for the other three arrays.
   */
  public static final int resourceId35 = 31;

  public static final int resourceId36 = 10;

  public static final int resourceId37 = 22;

  public static final int resourceId38 = 3;

  public static final int resourceId39 = 8;

  public static final int resourceId40 = 3;

  public static final int resourceId41 = 7;

  public static final int resourceId42 = 24;

  public static final int resourceId43 = 4;

  public static final int resourceId44 = 7;

  public static final int resourceId45 = 10;

  public static final int resourceId46 = 4;

  public static final int resourceId47 = 2;

  public static final int resourceId48 = 16;

  public static final int resourceId49 = 11;

  public static final int resourceId50 = 1;

  public static final int resourceId51 = 4;

  public static final int resourceId52 = 5;

  public static final int resourceId53 = 4;

  public static final int resourceId54 = 16;

  public static final int resourceId55 = 26;

  public static final int resourceId56 = 1;

  public static final int resourceId57 = 0;

  public static final int resourceId58 = 11;

  public static final int resourceId59 = 23;

  public static final int resourceId60 = 19;

  public static final int resourceId61 = 15;

  public static final int resourceId62 = 6;

  public static final int resourceId63 = 19;

  public static final int resourceId64 = 18;

  public static final int resourceId65 = 3;

  public static final int resourceId66 = 9;

  public static final int resourceId67 = 2;

  public static final int resourceId68 = 17;

  public static final int resourceId69 = 21;

  public static final int resourceId70 = 12;

  public static final int resourceId71 = 13;

  public static final int resourceId72 = 1;

  public static final int resourceId73 = 15;

  public static final int resourceId74 = 25;

  public static final int resourceId75 = 1;

  public static final int resourceId76 = 14;

  public static final int resourceId77 = 21;

  public static final int resourceId78 = 5;

  public static final int resourceId79 = 24;

  public static final int resourceId80 = 15;

  public static final int resourceId81 = 8;

  public static final int resourceId82 = 0;

  public static final int resourceId83 = 30;

  public static final int resourceId84 = 21;

  public static final int resourceId85 = 5;

  public static final int resourceId86 = 28;

  public static final int resourceId87 = 2;

  /**
   * Thirty-two ascending ids that are consecutive except that 2130904496 is skipped between
   * 2130904495 and 2130904497. From that gap onward an index is one less than the id's offset from
   * the first entry; for example, index 21 holds 2130904497.
   */
  public static final int[] styleableIdsGroupA = {
    2130904475, 2130904476, 2130904477, 2130904478, 2130904479, 2130904480,
    2130904481, 2130904482, 2130904483, 2130904484, 2130904485, 2130904486,
    2130904487, 2130904488, 2130904489, 2130904490, 2130904491, 2130904492,
    2130904493, 2130904494, 2130904495, 2130904497, 2130904498, 2130904499,
    2130904500, 2130904501, 2130904502, 2130904503, 2130904504, 2130904505,
    2130904506, 2130904507 
  };

  /**
   * Six consecutive ids, so index i holds 2130903756 plus i; valid indices are 0 to 5.
   */
  public static final int[] styleableIdsGroupB = {
    2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761
  };

  /**
   * Twenty-four ascending ids with several gaps, starting three ids below the first entry of
   * styleableIdsGroupA and sharing many of its later values. The positions do not line up with the
   * other arrays: for example, 2130904483 is at index 6 here but at index 8 in styleableIdsGroupA.
   */
  public static final int[] styleableIdsGroupC = {
    2130904472, 2130904473, 2130904474, 2130904475, 2130904476, 2130904477,
    2130904483, 2130904484, 2130904485, 2130904486, 2130904487, 2130904489,
    2130904490, 2130904491, 2130904492, 2130904493, 2130904497, 2130904498,
    2130904499, 2130904500, 2130904501, 2130904502, 2130904503, 2130904504 
  };

  /**
   * Twenty-five ascending ids that include 2130904496, which styleableIdsGroupA lacks, and skip
   * 2130904478 through 2130904485. Indices 0 to 2 match styleableIdsGroupA, while index 3 already
   * holds 2130904486.
   */
  public static final int[] styleableIdsGroupD = {
    2130904475, 2130904476, 2130904477, 2130904486, 2130904487, 2130904488,
    2130904489, 2130904490, 2130904491, 2130904492, 2130904493, 2130904494,
    2130904495, 2130904496, 2130904497, 2130904498, 2130904499, 2130904500,
    2130904501, 2130904502, 2130904503, 2130904504, 2130904505, 2130904506,
    2130904507 
  };

}
