/*
 * Holds int fields and int arrays laid out like an Android generated R.styleable table. The arrays
 * list resource IDs, each array in ascending order. The int fields hold small values from 0 to 33,
 * the same kind of value as the TextAppearance_ fields at the end, which copy QMUI's generated
 * positions within its attribute array. A caller passes an array to a method such as
 * Context.obtainStyledAttributes and reads the returned TypedArray at a position, so a position
 * only means something next to the array it belongs to. The largest array, styleable13, has 34
 * entries, which is just enough for the largest value here.
 */
package lib.widget.res;

/**
 * Has only static members. Each int field set from a literal is a compile-time constant, so the
 * compiler copies its value into callers, and changing a value here needs those callers recompiled
 * to take effect.
 */
public final class AttrIds2 {
    /**
     * Values repeat across fields; for example attr1, attr15 and eventBus are all 8. So a value
     * cannot tell which field, or which array, it came from, and each field has to be paired with
     * the array it was computed for.
     */
    public static final int attr1 = 8;
    public static final int attr2 = 16;
    public static final int settingsHolder = 6;
    public static final int attr4 = 3;
    public static final int attr5 = 9;
    public static final int progressListener = 9;
    public static final int attr7 = 3;
    public static final int attr8 = 1;
    public static final int attr9 = 7;
    public static final int attr10 = 7;
    public static final int attr11 = 9;
    public static final int attr12 = 6;
    public static final int attr13 = 4;
    public static final int attr14 = 6;
    public static final int attr15 = 8;
    public static final int attr16 = 5;
    public static final int attr17 = 3;
    public static final int attr18 = 1;
    public static final int attr19 = 5;
    public static final int helper = 14;
    public static final int attr21 = 3;
    public static final int taskConfig = 13;
    /**
     * Zero is the first slot of any array, so it stays in range for every array here, including
     * the one-entry styleable8 and styleable9.
     */
    public static final int attr23 = 4;
    public static final int attr24 = 11;
    /**
     * Any value of 22 or more, such as this 24, fits only styleable13. The next longest array,
     * styleable27, has 22 entries and so ends at position 21, which leaves such values outside
     * every other array.
     */
    public static final int attr25 = 24;
    public static final int downloadCallback = 3;
    public static final int attr27 = 0;
    public static final int attr28 = 17;
    public static final int attr29 = 30;
    public static final int attr30 = 10;
    public static final int attr31 = 9;
    public static final int attr32 = 0;
    public static final int attr33 = 3;
    public static final int attr34 = 22;
    public static final int attr35 = 6;
    public static final int attr36 = 8;
    public static final int attr37 = 2;
    public static final int attr38 = 1;
    public static final int attr39 = 11;
    public static final int attr40 = 12;
    public static final int attr41 = 2;
    public static final int attr42 = 8;
    public static final int attr43 = 6;
    public static final int attr44 = 5;
    public static final int attr45 = 3;
    public static final int attr46 = 21;
    public static final int attr47 = 10;
    public static final int attr48 = 3;
    public static final int attr49 = 2;
    public static final int attr50 = 1;
    public static final int attr51 = 5;
    public static final int attr52 = 6;
    public static final int attr53 = 4;
    public static final int attr54 = 6;
    public static final int attr55 = 5;
    public static final int attr56 = 8;
    public static final int appContext = 0;
    public static final int attr58 = 0;
    public static final int attr59 = 1;
    public static final int attr60 = 7;
    public static final int attr61 = 1;
    public static final int attr62 = 1;
    public static final int attr63 = 18;
    public static final int attr64 = 7;
    public static final int attr65 = 19;
    public static final int attr66 = 0;
    public static final int attr67 = 13;
    public static final int notifier = 12;
    public static final int attr69 = 6;
    public static final int attr70 = 5;
    public static final int attr71 = 6;
    public static final int attr72 = 0;
    public static final int attr73 = 10;
    public static final int attr74 = 4;
    public static final int attr75 = 2;
    public static final int attr76 = 8;
    public static final int attr77 = 0;
    public static final int attr78 = 3;
    public static final int attr79 = 0;
    public static final int attr80 = 8;
    public static final int attr81 = 1;
    public static final int attr82 = 20;
    public static final int attr83 = 1;
    public static final int attr84 = 0;
    public static final int attr85 = 0;
    public static final int attr86 = 7;
    public static final int attr87 = 27;
    public static final int attr88 = 6;
    public static final int attr89 = 5;
    public static final int attr90 = 2;
    public static final int attr91 = 1;
    public static final int attr92 = 8;
    public static final int attr93 = 14;
    public static final int attr94 = 9;
    public static final int attr95 = 2;
    public static final int attr96 = 4;
    public static final int attr97 = 29;
    public static final int attr98 = 6;
    public static final int attr99 = 8;
    public static final int attr100 = 5;
    public static final int attr101 = 9;
    public static final int attr102 = 2;
    public static final int attr103 = 5;
    public static final int attr104 = 1;
    public static final int attr105 = 8;
    public static final int attr106 = 7;
    public static final int eventBus = 8;
    public static final int attr108 = 8;
    public static final int attr109 = 2;
    public static final int attr110 = 23;
    public static final int attr111 = 0;
    public static final int attr112 = 13;
    public static final int attr113 = 1;
    public static final int configuration = 7;
    public static final int attr115 = 2;
    public static final int attr116 = 6;
    public static final int attr117 = 8;
    public static final int attr118 = 4;
    public static final int taskListener = 10;
    public static final int attr120 = 3;
    public static final int attr121 = 1;
    public static final int attr122 = 3;
    public static final int attr123 = 7;
    public static final int attr124 = 5;
    public static final int attr125 = 4;
    public static final int attr126 = 19;
    public static final int attr127 = 0;
    public static final int attr128 = 1;
    public static final int attr129 = 17;
    public static final int attr130 = 15;
    public static final int attr131 = 6;
    public static final int attr132 = 11;
    public static final int cacheStore = 11;
    public static final int attr134 = 1;
    public static final int attr135 = 5;
    public static final int attr136 = 7;
    public static final int attr137 = 0;
    public static final int attr138 = 2;
    public static final int attr139 = 0;
    public static final int attr140 = 5;
    public static final int attr141 = 2;
    public static final int repository = 4;
    public static final int attr143 = 1;
    public static final int attr144 = 9;
    public static final int attr145 = 3;
    public static final int attr146 = 2;
    public static final int attr147 = 7;
    public static final int attr148 = 16;
    public static final int attr149 = 4;
    public static final int attr150 = 0;
    public static final int attr151 = 0;
    public static final int attr152 = 1;
    public static final int attr153 = 3;
    public static final int attr154 = 4;
    public static final int attr155 = 7;
    public static final int attr156 = 3;
    public static final int attr157 = 15;
    public static final int attr158 = 10;
    public static final int attr159 = 0;
    public static final int attr160 = 1;
    public static final int attr161 = 1;
    public static final int attr162 = 9;
    public static final int attr163 = 7;
    public static final int attr164 = 1;
    public static final int attr165 = 0;
    /**
     * 33 is the largest value in the class and the last position of the 34-entry styleable13. Each
     * value from 22 to 33 occurs in exactly one field here: twelve fields for the twelve positions
     * past the end of every other array.
     */
    public static final int attr166 = 33;
    public static final int attr167 = 6;
    public static final int attr168 = 2;
    public static final int attr169 = 3;
    public static final int attr170 = 3;
    public static final int attr171 = 16;
    public static final int attr172 = 8;
    public static final int attr173 = 31;
    public static final int attr174 = 3;
    public static final int attr175 = 0;
    public static final int attr176 = 3;
    public static final int attr177 = 10;
    public static final int attr178 = 1;
    public static final int attr179 = 10;
    public static final int attr180 = 15;
    public static final int attr181 = 2;
    public static final int attr182 = 21;
    public static final int attr183 = 1;
    public static final int attr184 = 4;
    public static final int attr185 = 7;
    public static final int attr186 = 0;
    public static final int attr187 = 2;
    public static final int attr188 = 0;
    public static final int errorHandler = 0;
    public static final int attr190 = 14;
    public static final int attr191 = 9;
    public static final int attr192 = 6;
    public static final int attr193 = 1;
    public static final int attr194 = 0;
    public static final int attr195 = 20;
    public static final int attr196 = 6;
    public static final int attr197 = 11;
    public static final int attr198 = 2;
    public static final int attr199 = 5;
    public static final int attr200 = 3;
    public static final int attr201 = 2;
    public static final int attr202 = 4;
    public static final int attr203 = 2;
    public static final int attr204 = 16;
    public static final int attr205 = 12;
    public static final int attr206 = 14;
    public static final int attr207 = 12;
    public static final int networkListener = 1;
    public static final int attr209 = 5;
    public static final int attr210 = 5;
    public static final int attr211 = 0;
    public static final int attr212 = 7;
    public static final int attr213 = 2;
    public static final int attr214 = 3;
    public static final int attr215 = 25;
    public static final int attr216 = 14;
    public static final int attr217 = 7;
    public static final int attr218 = 13;
    public static final int attr219 = 0;
    public static final int attr220 = 32;
    public static final int attr221 = 0;
    public static final int attr222 = 7;
    public static final int attr223 = 13;
    public static final int attr224 = 4;
    public static final int attr225 = 0;
    public static final int serviceLocator = 5;
    public static final int attr227 = 1;
    public static final int attr228 = 8;
    public static final int attr229 = 11;
    public static final int attr230 = 12;
    public static final int attr231 = 9;
    public static final int attr232 = 6;
    public static final int attr233 = 0;
    public static final int attr234 = 3;
    public static final int attr235 = 4;
    public static final int fileFactory = 15;
    public static final int attr237 = 10;
    public static final int attr238 = 10;
    public static final int attr239 = 0;
    public static final int attr240 = 2;
    public static final int attr241 = 0;
    public static final int attr242 = 28;
    public static final int attr243 = 26;
    public static final int attr244 = 9;
    public static final int attr245 = 10;
    public static final int attr246 = 4;
    public static final int attr247 = 18;
    public static final int attr248 = 5;
    public static final int attr249 = 1;
    public static final int appConfig = 0;
    public static final int attr251 = 4;
    public static final int attr252 = 0;
    public static final int attr253 = 2;
    public static final int attr254 = 1;
    public static final int attr255 = 4;
    /**
     * Holds 17 IDs in ascending order. As with every array here, the order fixes which position
     * each ID takes. Inserting or removing an entry shifts every later position and breaks any int
     * field computed against the old layout.
     */
    public static final int[] emptySettings = new int[] {
        2130903875, 2130903876, 2130903907, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960,
        2130903961, 2130903962, 2130903963, 2130904041, 2130904042, 2130904177, 2130904206, 2130904207,
        2130904209
    };
    /**
     * Two IDs, so only positions 0 and 1 fall inside it.
     */
    public static final int[] defaultSink = new int[] {
        2130903972, 2130903973
    };
    /**
     * Four IDs, the same length as styleable4, but the two share no entries. A position valid for
     * one is in range for the other yet reads a different ID there.
     */
    public static final int[] noOpCallback = new int[] {
        2130903829, 2130903877, 2130903892, 2130903995
    };
    public static final int[] styleable4 = new int[] {
        2130903913, 2130903914, 2130903916, 2130903918
    };
    /**
     * Mixes two numeric ranges: six values below 17000000 come first and four larger ones follow,
     * keeping the ascending order. styleable7 consists of three of these six smaller values.
     */
    public static final int[] styleable5 = new int[] {
        16842901, 16842903, 16842904, 16842927, 16842964, 16843071, 2130903912, 2130903917,
        2130903939, 2130903941
    };
    public static final int[] styleable6 = new int[] {
        2130903933, 2130903935
    };
    public static final int[] styleable7 = new int[] {
        16842901, 16842904, 16842927
    };
    /**
     * Holds one ID, so only position 0 is in range. styleable9 likewise holds a single, different
     * ID.
     */
    public static final int[] styleable8 = new int[] {
        2130904003
    };
    public static final int[] styleable9 = new int[] {
        2130904002
    };
    public static final int[] styleable10 = new int[] {
        2130903871, 2130903911, 2130904053, 2130904208
    };
    public static final int[] styleable11 = new int[] {
        16842927, 16843091, 2130903873, 2130903874, 2130903987
    };
    public static final int[] styleable12 = new int[] {
        2130903988, 2130903990
    };
    /**
     * The longest array, with 34 entries: four smaller-range IDs, then thirty larger ones, giving
     * positions 0 to 33. It shares 2130903837, 2130903838 and 2130904027 with styleable25, but at
     * different positions: 4, 5 and 21 here against 1, 2 and 4 there.
     */
    public static final int[] styleable13 = new int[] {
        16843039, 16843040, 16843071, 16843072, 2130903837, 2130903838, 2130903841, 2130903842,
        2130903843, 2130903844, 2130903966, 2130903976, 2130903977, 2130903978, 2130903979, 2130903996,
        2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904027, 2130904035, 2130904036,
        2130904037, 2130904038, 2130904050, 2130904051, 2130904052, 2130904210, 2130904211, 2130904212,
        2130904213, 2130904234
    };
    public static final int[] styleable14 = new int[] {
        2130903980, 2130903982
    };
    public static final int[] styleable15 = new int[] {
        16843173, 2130903986
    };
    public static final int[] styleable16 = new int[] {
        2130903974, 2130903975
    };
    /**
     * Starts with the same two IDs as styleable7 and styleable22, at positions 0 and 1. Those two
     * positions therefore read the same ID in all three arrays, while later positions differ.
     */
    public static final int[] styleable17 = new int[] {
        16842901, 16842904, 2130903836, 2130903989, 2130904011, 2130904178, 2130904179, 2130904233,
        2130904235
    };
    public static final int[] styleable18 = new int[] {
        2130904013
    };
    public static final int[] styleable19 = new int[] {
        2130903830, 2130903872, 2130903970, 2130903994, 2130904012, 2130904021, 2130904032, 2130904043,
        2130904044, 2130904196, 2130904232
    };
    public static final int[] styleable20 = new int[] {
        2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904115,
        2130904116, 2130904117, 2130904118
    };
    public static final int[] styleable21 = new int[] {
        2130903833, 2130903834, 2130903955, 2130904033, 2130904034, 2130904194, 2130904195
    };
    /**
     * Twelve IDs: eight below 17000000, then four larger ones at positions 8 to 11.
     */
    public static final int[] styleable22 = new int[] {
        16842901, 16842904, 16842923, 16843039, 16843087, 16843091, 16843101, 16843287,
        2130903991, 2130903992, 2130903993, 2130904176
    };
    /**
     * Nine IDs. styleable24 repeats this list without its fifth entry, 2130903969.
     */
    public static final int[] styleable23 = new int[] {
        2130903839, 2130903840, 2130903910, 2130903968, 2130903969, 2130903971, 2130904047, 2130904048,
        2130904049
    };
    /**
     * With the fifth entry of styleable23 missing here, positions 0 to 3 match between the two
     * arrays. From position 4 on, each ID sits one place earlier; for example, 2130904047 is at 5
     * here and at 6 in styleable23. A field computed for one array reads a different ID if used
     * with the other.
     */
    public static final int[] styleable24 = new int[] {
        2130903839, 2130903840, 2130903910, 2130903968, 2130903971, 2130904047, 2130904048,
        2130904049
    };
    public static final int[] styleable25 = new int[] {
        2130903835, 2130903837, 2130903838, 2130903967, 2130904027, 2130904028, 2130904029, 2130904030,
        2130904031
    };
    public static final int[] styleable26 = new int[] {
        2130904045, 2130904046
    };
    /**
     * Holds 22 IDs in two unbroken runs: 2130904054 to 2130904067 at positions 0 to 13, and
     * 2130904157 to 2130904164 at positions 14 to 21. That makes it the second longest array,
     * which is why positions above 21 fit only styleable13.
     */
    public static final int[] styleable27 = new int[] {
        2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061,
        2130904062, 2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904157, 2130904158,
        2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164
    };
    /**
     * Continues on from styleable27's last ID: 2130904165 to 2130904175, eleven consecutive values
     * at positions 0 to 10. Position n holds 2130904165 + n; for example, position 4 holds
     * 2130904169.
     */
    public static final int[] styleable28 = new int[] {
        2130904165, 2130904166, 2130904167, 2130904168, 2130904169, 2130904170, 2130904171, 2130904172,
        2130904173, 2130904174, 2130904175
    };
    public static final int[] styleable29 = new int[] {
        16842901, 2130904180, 2130904181, 2130904182, 2130904183, 2130904184, 2130904185, 2130904186,
        2130904187, 2130904188, 2130904193
    };
    public static final int[] styleable30 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16843105, 16843106, 16843107,
        16843108, 2130904394
    };
    /**
     * One of the two arrays, along with styleable7, made wholly of values below 17000000. It has
     * 15 IDs and, like styleable5, 7, 17, 22, 29 and 30, begins with 16842901 at position 0.
     */
    public static final int[] styleable31 = new int[] {
        16842901, 16842903, 16842904, 16842906, 16842923, 16842927, 16842964, 16842966,
        16842967, 16842968, 16842969, 16843091, 16843101, 16843121, 16843287
    };
    /**
     * One smaller-range ID at position 0, then seventeen consecutive IDs, 2130904215 to
     * 2130904231, at positions 1 to 17. Position n from 1 up holds 2130904214 + n; for example,
     * position 5 holds 2130904219.
     */
    public static final int[] styleable32 = new int[] {
        16842923, 2130904215, 2130904216, 2130904217, 2130904218, 2130904219, 2130904220, 2130904221,
        2130904222, 2130904223, 2130904224, 2130904225, 2130904226, 2130904227, 2130904228, 2130904229,
        2130904230, 2130904231
    };

    // TextAppearanceHelper reads these; they are QMUI's text style attributes.
    public static final int[] TextAppearance = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef;
    /**
     * By the generated R naming of Array_attribute, each TextAppearance_ field is a position
     * within QMUITextCommonStyleDef. It must be read from a TypedArray obtained with
     * TextAppearance, not with any array above, whose lengths and positions differ.
     */
    public static final int TextAppearance_gravity = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_gravity;
    public static final int TextAppearance_textColor = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_textColor;
    public static final int TextAppearance_textSize = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_textSize;
    public static final int TextAppearance_paddingLeft = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_paddingLeft;
    public static final int TextAppearance_paddingRight = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_paddingRight;
    public static final int TextAppearance_paddingTop = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_paddingTop;
    public static final int TextAppearance_paddingBottom = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_paddingBottom;
    public static final int TextAppearance_singleLine = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_singleLine;
    public static final int TextAppearance_ellipsize = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_ellipsize;
    public static final int TextAppearance_maxLines = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_maxLines;
    public static final int TextAppearance_background = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_background;
    public static final int TextAppearance_lineSpacingExtra = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_lineSpacingExtra;
    public static final int TextAppearance_drawablePadding = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_drawablePadding;
    public static final int TextAppearance_textColorHint = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_textColorHint;
    /**
     * These fifteen fields copy QMUI's values rather than listing their own. The array and every
     * position here follow whatever QMUI's generated table holds, and stay consistent with each
     * other as long as that table is.
     */
    public static final int TextAppearance_textStyle = com.qmuiteam.qmui.R.styleable.QMUITextCommonStyleDef_android_textStyle;
}
