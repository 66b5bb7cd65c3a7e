/*
 * Holds a fixed table of named int constants and int arrays with no behaviour: the class declares
 * no methods, and every field is public, static and final, so callers read the values directly by
 * name. The scalar ints are small values from 0 to 126. Each array holds much larger values,
 * listed in ascending order with no repeats inside that array. No field is computed, since every
 * value is a literal, and no call order or shared mutable logic is involved.
 */
package app.resources.ids;

/**
 * The class is final and declares no constructor, so Java gives it an implicit public no-argument
 * constructor. An instance would carry no state, because every field is static.
 */
public final class StyleableIds {
    /**
     * Each scalar here has a constant initializer, so the Java compiler copies its value into any
     * class that reads it. After changing a number, every class that uses it must be recompiled,
     * or it keeps the old value.
     */
    public static final int constant1 = 6;
    public static final int constant2 = 120;
    public static final int constant3 = 14;
    /**
     * settingsHolder, like the other descriptive names among these ints, holds only a number (here
     * 10) and no reference to any object.
     */
    public static final int settingsHolder = 10;
    public static final int constant5 = 3;
    public static final int constant6 = 14;
    public static final int progressListener = 14;
    public static final int constant8 = 22;
    public static final int constant9 = 1;
    public static final int constant10 = 3;
    public static final int constant11 = 18;
    public static final int constant12 = 8;
    /**
     * Values repeat freely across names, so 0 appears here and in many other fields, and a value
     * alone does not tell which field it came from.
     */
    public static final int constant13 = 0;
    public static final int constant14 = 1;
    public static final int constant15 = 24;
    public static final int constant16 = 20;
    public static final int constant17 = 1;
    public static final int helper = 25;
    public static final int constant19 = 3;
    public static final int taskConfig = 22;
    public static final int constant21 = 5;
    public static final int constant22 = 0;
    public static final int downloadCallback = 3;
    public static final int constant24 = 0;
    public static final int constant25 = 121;
    public static final int constant26 = 8;
    public static final int constant27 = 2;
    /**
     * 126 is the largest scalar value in the class. idArray08, the longest array at 127 entries,
     * is the only array whose index range, 0 to 126, reaches it.
     */
    public static final int constant28 = 126;
    public static final int constant29 = 3;
    public static final int constant30 = 21;
    public static final int constant31 = 10;
    public static final int constant32 = 1;
    public static final int constant33 = 8;
    public static final int constant34 = 0;
    public static final int constant35 = 1;
    public static final int constant36 = 11;
    public static final int constant37 = 0;
    public static final int constant38 = 125;
    public static final int constant39 = 0;
    public static final int constant40 = 4;
    public static final int constant41 = 5;
    public static final int constant42 = 25;
    public static final int constant43 = 6;
    public static final int constant44 = 6;
    public static final int constant45 = 8;
    public static final int constant46 = 27;
    /**
     * appContext and appConfig both hold 0, so code that compares against either one cannot tell
     * them apart by value.
     */
    public static final int appContext = 0;
    public static final int constant48 = 5;
    public static final int constant49 = 3;
    public static final int constant50 = 18;
    public static final int constant51 = 122;
    public static final int constant52 = 2;
    public static final int constant53 = 18;
    public static final int constant54 = 123;
    public static final int constant55 = 4;
    public static final int notifier = 20;
    public static final int constant57 = 7;
    public static final int constant58 = 14;
    public static final int constant59 = 4;
    public static final int constant60 = 17;
    public static final int constant61 = 2;
    public static final int constant62 = 15;
    public static final int constant63 = 1;
    public static final int constant64 = 2;
    public static final int constant65 = 5;
    public static final int constant66 = 4;
    public static final int constant67 = 16;
    public static final int constant68 = 6;
    public static final int constant69 = 16;
    public static final int constant70 = 6;
    public static final int constant71 = 13;
    public static final int constant72 = 0;
    public static final int constant73 = 4;
    public static final int constant74 = 1;
    public static final int constant75 = 1;
    public static final int constant76 = 2;
    public static final int constant77 = 3;
    public static final int constant78 = 7;
    public static final int constant79 = 7;
    public static final int constant80 = 3;
    public static final int constant81 = 4;
    public static final int constant82 = 5;
    public static final int constant83 = 10;
    public static final int constant84 = 5;
    public static final int constant85 = 12;
    public static final int constant86 = 22;
    public static final int constant87 = 4;
    public static final int constant88 = 13;
    public static final int constant89 = 3;
    public static final int eventBus = 13;
    public static final int constant91 = 1;
    public static final int constant92 = 11;
    public static final int constant93 = 2;
    public static final int constant94 = 9;
    public static final int constant95 = 7;
    public static final int configuration = 12;
    public static final int constant97 = 4;
    public static final int taskListener = 15;
    public static final int constant99 = 15;
    public static final int constant100 = 1;
    public static final int constant101 = 13;
    public static final int constant102 = 5;
    public static final int constant103 = 3;
    public static final int constant104 = 1;
    public static final int constant105 = 15;
    public static final int constant106 = 2;
    public static final int constant107 = 5;
    public static final int constant108 = 13;
    /**
     * 119 sits among the values from 116 to 126. Values of 30 or more lie past the last index of
     * every array here except idArray08.
     */
    public static final int constant109 = 119;
    public static final int constant110 = 3;
    public static final int constant111 = 7;
    public static final int cacheStore = 17;
    public static final int constant113 = 2;
    public static final int constant114 = 1;
    public static final int constant115 = 1;
    public static final int constant116 = 0;
    public static final int constant117 = 7;
    public static final int repository = 7;
    public static final int constant119 = 0;
    public static final int constant120 = 28;
    public static final int constant121 = 12;
    public static final int constant122 = 27;
    public static final int constant123 = 23;
    public static final int constant124 = 4;
    public static final int constant125 = 3;
    public static final int constant126 = 4;
    public static final int constant127 = 2;
    public static final int constant128 = 0;
    public static final int constant129 = 1;
    public static final int constant130 = 11;
    public static final int constant131 = 1;
    public static final int constant132 = 6;
    public static final int constant133 = 20;
    public static final int constant134 = 8;
    public static final int constant135 = 2;
    public static final int constant136 = 7;
    public static final int constant137 = 0;
    public static final int constant138 = 11;
    public static final int constant139 = 7;
    public static final int constant140 = 2;
    public static final int constant141 = 2;
    public static final int constant142 = 2;
    public static final int constant143 = 0;
    public static final int constant144 = 5;
    public static final int constant145 = 12;
    public static final int constant146 = 10;
    public static final int constant147 = 0;
    public static final int constant148 = 5;
    public static final int constant149 = 12;
    public static final int constant150 = 0;
    public static final int constant151 = 29;
    public static final int constant152 = 2;
    public static final int constant153 = 12;
    public static final int constant154 = 1;
    public static final int constant155 = 17;
    public static final int constant156 = 0;
    public static final int constant157 = 9;
    public static final int constant158 = 15;
    public static final int constant159 = 4;
    public static final int constant160 = 0;
    public static final int constant161 = 11;
    public static final int constant162 = 0;
    public static final int constant163 = 3;
    public static final int constant164 = 10;
    public static final int defaultSink = 28;
    public static final int constant166 = 1;
    public static final int constant167 = 124;
    /**
     * 86 is the only scalar between 30 and 115.
     */
    public static final int constant168 = 86;
    public static final int constant169 = 0;
    public static final int constant170 = 8;
    public static final int constant171 = 2;
    public static final int constant172 = 5;
    public static final int constant173 = 1;
    public static final int constant174 = 19;
    public static final int constant175 = 11;
    public static final int constant176 = 10;
    public static final int constant177 = 116;
    public static final int networkListener = 1;
    public static final int constant179 = 0;
    public static final int constant180 = 6;
    public static final int constant181 = 10;
    public static final int constant182 = 12;
    public static final int constant183 = 0;
    public static final int constant184 = 118;
    public static final int constant185 = 3;
    public static final int constant186 = 4;
    public static final int constant187 = 3;
    public static final int constant188 = 1;
    public static final int constant189 = 9;
    public static final int constant190 = 26;
    public static final int constant191 = 117;
    public static final int constant192 = 4;
    public static final int constant193 = 19;
    public static final int serviceLocator = 9;
    public static final int constant195 = 16;
    public static final int constant196 = 9;
    public static final int constant197 = 13;
    public static final int constant198 = 5;
    public static final int constant199 = 2;
    public static final int constant200 = 26;
    public static final int constant202 = 6;
    public static final int constant203 = 8;
    public static final int constant204 = 17;
    public static final int constant205 = 14;
    public static final int constant206 = 3;
    public static final int constant207 = 2;
    public static final int constant208 = 0;
    public static final int constant209 = 9;
    public static final int constant210 = 14;
    public static final int constant211 = 0;
    public static final int constant212 = 2;
    public static final int constant213 = 1;
    public static final int appConfig = 0;
    public static final int constant215 = 13;
    public static final int constant216 = 0;
    public static final int constant217 = 2;
    /**
     * The scalars are not listed in value order, so a field's position in the list says nothing
     * about its number.
     */
    public static final int constant218 = 21;

    /**
     * Holds 29 values, all above 2,130,000,000 and in ascending order, so its last index is 28.
     * Several of them also appear in idArray01, idArray11, idArray19 and idArray22.
     */
    public static final int[] emptySettings = {2130903126, 2130903134, 2130903135, 2130903299, 2130903300,
            2130903301, 2130903302, 2130903303, 2130903304, 2130903342, 2130903379, 2130903380, 2130903405,
            2130903493, 2130903500, 2130903511, 2130903512, 2130903516, 2130903533, 2130903551, 2130903669,
            2130903765, 2130903819, 2130903827, 2130903828, 2130904350, 2130904354, 2130904459, 2130904471};
    /**
     * A one-element array; its single value lies in the lower band, below 17,000,000, which is
     * used by many arrays below.
     */
    public static final int[] errorHandler = {16842931};
    /**
     * Like errorHandler, a one-element array holding one lower-band value.
     */
    public static final int[] noOpCallback = {16843071};
    /**
     * Six values; five of them (2130903126, 2130903134, 2130903493, 2130904354, 2130904471) also
     * appear in emptySettings, while 2130903261 does not.
     */
    public static final int[] idArray01 = {2130903126, 2130903134, 2130903261, 2130903493, 2130904354, 2130904471};
    /**
     * Two upper-band values, in ascending order.
     */
    public static final int[] idArray02 = {2130903425, 2130903539};
    /**
     * One lower-band value followed by seven upper-band values. Because each array is ascending,
     * any lower-band values always come before upper-band ones.
     */
    public static final int[] idArray03 = {16842994, 2130903184, 2130903185, 2130903658, 2130903659, 2130903755,
            2130904299, 2130904302};
    /**
     * Four entries: one lower-band value, then three upper-band values.
     */
    public static final int[] idArray04 = {16843033, 2130904323, 2130904457, 2130904458};
    /**
     * Four entries; its first value, 16843074, also appears in idArray20.
     */
    public static final int[] idArray05 = {16843074, 2130904452, 2130904453, 2130904454};
    /**
     * Seven values, all in the lower band; the first, 16842804, also opens idArray07.
     */
    public static final int[] idArray06 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 21 entries: one lower-band value, then 20 upper-band values. Its last four values also close
     * idArray21.
     */
    public static final int[] idArray07 = {16842804, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124,
            2130903389, 2130903390, 2130903391, 2130903392, 2130903394, 2130903395, 2130903396, 2130903397,
            2130903450, 2130903473, 2130903482, 2130903573, 2130903651, 2130904394, 2130904428};
    /**
     * 127 entries, the longest array here: two lower-band values followed by 125 upper-band
     * values. Its second value, 16842926, also opens idArray15.
     */
    public static final int[] idArray08 = {16842839, 16842926, 2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903073, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081,
            2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089,
            2130903090, 2130903091, 2130903092, 2130903093, 2130903097, 2130903098, 2130903099, 2130903100,
            2130903101, 2130903119, 2130903160, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181,
            2130903186, 2130903187, 2130903211, 2130903220, 2130903269, 2130903270, 2130903271, 2130903272,
            2130903273, 2130903274, 2130903275, 2130903282, 2130903283, 2130903289, 2130903314, 2130903373,
            2130903374, 2130903375, 2130903381, 2130903383, 2130903399, 2130903400, 2130903402, 2130903403,
            2130903404, 2130903511, 2130903527, 2130903654, 2130903655, 2130903656, 2130903657, 2130903660,
            2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668,
            2130903793, 2130903794, 2130903795, 2130903818, 2130903820, 2130904243, 2130904245, 2130904246,
            2130904247, 2130904272, 2130904273, 2130904274, 2130904275, 2130904314, 2130904315, 2130904361,
            2130904405, 2130904407, 2130904408, 2130904409, 2130904411, 2130904412, 2130904413, 2130904414,
            2130904422, 2130904423, 2130904524, 2130904525, 2130904526, 2130904527, 2130904557, 2130904614,
            2130904615, 2130904616, 2130904617, 2130904618, 2130904619, 2130904620, 2130904621, 2130904622,
            2130904623};
    /**
     * A one-element array holding one upper-band value.
     */
    public static final int[] idArray09 = {2130903103};
    /**
     * Four entries: one lower-band value, then three upper-band values.
     */
    public static final int[] idArray10 = {16843015, 2130903182, 2130903188, 2130903189};
    /**
     * Nine entries: five lower-band values, then four upper-band values. 16842927 also opens
     * idArray22, and 2130903380 also appears in emptySettings.
     */
    public static final int[] idArray11 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903380,
            2130903382, 2130903711, 2130904292};
    /**
     * Two lower-band values that differ by one.
     */
    public static final int[] idArray12 = {16843436, 16843437};
    /**
     * Six lower-band values. Five of them also appear in idArray14; 16843232 does not.
     */
    public static final int[] idArray13 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries: thirteen lower-band values, then ten upper-band values.
     */
    public static final int[] idArray14 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903074, 2130903094, 2130903096,
            2130903105, 2130903298, 2130903522, 2130903523, 2130903774, 2130904290, 2130904529};
    /**
     * Nine entries: seven lower-band values, then two upper-band values.
     */
    public static final int[] idArray15 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130903825, 2130904348};
    /**
     * Three entries; 16843126 also appears in idArray19.
     */
    public static final int[] idArray16 = {16843126, 16843465, 2130903782};
    /**
     * Two upper-band values.
     */
    public static final int[] idArray17 = {2130903784, 2130903790};
    /**
     * 17 entries: four lower-band values, then thirteen upper-band values. 16842970 also appears
     * in idArray23.
     */
    public static final int[] idArray18 = {16842970, 16843039, 16843296, 16843364, 2130903254, 2130903290,
            2130903361, 2130903489, 2130903524, 2130903576, 2130904239, 2130904240, 2130904270, 2130904271,
            2130904349, 2130904358, 2130904563};
    /**
     * Five entries: four lower-band values, then 2130903819, which also appears in emptySettings
     * and idArray22.
     */
    public static final int[] idArray19 = {16842930, 16843126, 16843131, 16843362, 2130903819};
    /**
     * 14 entries: three lower-band values, then eleven upper-band values.
     */
    public static final int[] idArray20 = {16843044, 16843045, 16843074, 2130904298, 2130904316, 2130904359,
            2130904360, 2130904362, 2130904446, 2130904447, 2130904448, 2130904533, 2130904540, 2130904541};
    /**
     * 16 entries: twelve lower-band values, then four upper-band values that match the last four
     * of idArray07.
     */
    public static final int[] idArray21 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903473, 2130903482, 2130904394, 2130904428};
    /**
     * 30 entries, so its last index is 29: two lower-band values, then 28 upper-band values. The
     * run 2130903299 to 2130903304 also appears in emptySettings.
     */
    public static final int[] idArray22 = {16842927, 16843072, 2130903183, 2130903262, 2130903263, 2130903299,
            2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903669, 2130903670, 2130903704,
            2130903712, 2130903762, 2130903763, 2130903819, 2130904350, 2130904352, 2130904353, 2130904459,
            2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904468, 2130904469, 2130904470};
    /**
     * Five entries: two lower-band values, then three upper-band values.
     */
    public static final int[] idArray23 = {16842752, 16842970, 2130903786, 2130903789, 2130904438};
    /**
     * Three entries: one lower-band value, then two upper-band values.
     */
    public static final int[] idArray24 = {16842964, 2130903136, 2130903137};
    /**
     * Three lower-band values. 16842960 also appears in idArray13 and idArray14, and 16842994 also
     * opens idArray03.
     */
    public static final int[] idArray25 = {16842960, 16842994, 16842995};
}
