/*
 * Holds only constant data: a large set of small int constants and many int arrays of ids, with no
 * methods and no logic. Every field is public static final and nothing in the class writes to
 * them, so other code reads them directly by name. The int constants are compile-time constants
 * that the Java compiler copies into each class that uses them, while the arrays are reached
 * through their fields at run time, so one shared instance per array is seen by all users.
 */
package app.styles;

// Styleable attribute indices and attribute id arrays.
public final class AttrIds {
    /**
     * Each name is one int in a comma-separated declaration. Across all three groups the values
     * stay between 0 and 122, far below any array entry; attr108 = 122 is the largest and several
     * names, such as attr034, are 0. Values repeat freely, e.g. attr029 and attr030 are both 88,
     * so a value never identifies a single name and a search by value finds several.
     */
    public static final int attr001 = 5, attr002 = 9, attr003 = 4, attr004 = 8, attr005 = 3,
                       attr006 = 6, attr007 = 14, attr008 = 10, attr009 = 19, attr010 = 49,
                       attr011 = 15, attr012 = 32, attr013 = 95, attr014 = 70;

    /**
     * attr015 through attr052 follow no order by value; attr034, attr036 and attr052 are all 0.
     * Because each is a compile-time constant, a changed value reaches only classes compiled after
     * the change, and a class compiled earlier keeps the old number.
     */
    public static final int attr015 = 6, attr016 = 5, attr017 = 35, attr018 = 40, attr019 = 9,
                       attr020 = 15, attr021 = 12, attr022 = 1, attr023 = 6, attr024 = 18,
                       attr025 = 71, attr026 = 116, attr027 = 5, attr028 = 86, attr029 = 88,
                       attr030 = 88, attr031 = 82, attr032 = 8, attr033 = 75, attr034 = 0,
                       attr035 = 25, attr036 = 0, attr037 = 6, attr038 = 10, attr039 = 86,
                       attr040 = 11, attr041 = 63, attr042 = 8, attr043 = 8, attr044 = 4,
                       attr045 = 17, attr046 = 41, attr047 = 3, attr048 = 55, attr049 = 3,
                       attr050 = 17, attr051 = 73, attr052 = 0;

    /**
     * The largest group, attr053 through attr602, again unsorted and with repeats, e.g. attr150
     * and attr151 are both 97 and attr319 and attr320 are both 0. A new name needs only a unique
     * identifier, since the compiler accepts a repeated value.
     */
    public static final int attr053 = 2, attr054 = 75, attr055 = 1, attr056 = 102,
                       attr057 = 80, attr058 = 89, attr059 = 104, attr060 = 3,
                       attr061 = 13, attr062 = 3, attr063 = 0, attr064 = 5,
                       attr065 = 96, attr066 = 20, attr067 = 4, attr068 = 7, attr069 = 78,
                       attr070 = 111, attr071 = 2, attr072 = 3, attr073 = 7, attr074 = 70,
                       attr075 = 29, attr076 = 10, attr077 = 57, attr078 = 79, attr079 = 15,
                       attr080 = 101, attr081 = 53, attr082 = 96, attr083 = 98, attr084 = 5,
                       attr085 = 0, attr086 = 6, attr087 = 101, attr088 = 12, attr089 = 71,
                       attr090 = 64, attr091 = 2, attr092 = 0, attr093 = 16, attr094 = 28,
                       attr095 = 32, attr096 = 3, attr097 = 81, attr098 = 22, attr099 = 0,
                       attr100 = 7, attr101 = 100, attr102 = 28, attr103 = 88, attr104 = 53,
                       attr105 = 6, attr106 = 1, attr107 = 67, attr108 = 122, attr109 = 75,
                       attr110 = 4, attr111 = 41, attr112 = 1, attr113 = 58, attr114 = 45,
                       attr115 = 14, attr116 = 10, attr117 = 12, attr118 = 1, attr119 = 13,
                       attr120 = 22, attr121 = 5, attr122 = 62, attr123 = 10, attr124 = 3,
                       attr125 = 13, attr126 = 69, attr127 = 18, attr128 = 48, attr129 = 64,
                       attr130 = 34, attr131 = 9, attr132 = 0, attr133 = 27, attr134 = 12,
                       attr135 = 1, attr136 = 0, attr137 = 9, attr138 = 6, attr139 = 5,
                       attr140 = 15, attr141 = 11, attr142 = 0, attr143 = 70, attr144 = 9,
                       attr145 = 20, attr146 = 54, attr147 = 12, attr148 = 66, attr149 = 39,
                       attr150 = 97, attr151 = 97, attr152 = 4, attr153 = 10, attr154 = 2,
                       attr155 = 4, attr156 = 1, attr157 = 98, attr158 = 24, attr159 = 4,
                       attr160 = 21, attr161 = 22, attr162 = 66, attr163 = 6, attr164 = 76,
                       attr165 = 91, attr166 = 1, attr167 = 18, attr168 = 87, attr169 = 84,
                       attr170 = 29, attr171 = 2, attr172 = 5, attr173 = 100, attr174 = 99,
                       attr175 = 85, attr176 = 65, attr177 = 3, attr178 = 2, attr179 = 9,
                       attr180 = 4, attr181 = 36, attr182 = 1, attr183 = 5, attr184 = 54,
                       attr185 = 2, attr186 = 12, attr187 = 87, attr188 = 24, attr189 = 16,
                       attr190 = 33, attr191 = 100, attr192 = 111, attr193 = 8, attr194 = 37,
                       attr195 = 23, attr196 = 2, attr197 = 3, attr198 = 26, attr199 = 0,
                       attr200 = 18, attr201 = 119, attr202 = 104, attr203 = 63, attr204 = 43,
                       attr205 = 117, attr206 = 37, attr207 = 17, attr208 = 38, attr209 = 12,
                       attr210 = 17, attr211 = 47, attr212 = 8, attr213 = 1, attr214 = 67,
                       attr215 = 10, attr216 = 0, attr217 = 107, attr218 = 21, attr219 = 16,
                       attr220 = 96, attr221 = 24, attr222 = 83, attr223 = 9, attr224 = 11,
                       attr225 = 46, attr226 = 3, attr227 = 20, attr228 = 15, attr229 = 17,
                       attr230 = 8, attr231 = 55, attr232 = 74, attr233 = 13, attr234 = 47,
                       attr235 = 9, attr236 = 2, attr237 = 27, attr238 = 94, attr239 = 110,
                       attr240 = 2, attr241 = 7, attr242 = 2, attr243 = 30, attr244 = 5,
                       attr245 = 46, attr246 = 31, attr247 = 112, attr248 = 92, attr249 = 55,
                       attr250 = 9, attr251 = 43, attr252 = 13, attr253 = 1, attr254 = 20,
                       attr255 = 34, attr256 = 14, attr257 = 110, attr258 = 7, attr259 = 8,
                       attr260 = 17, attr261 = 104, attr262 = 81, attr263 = 60, attr264 = 0,
                       attr265 = 103, attr266 = 8, attr267 = 57, attr268 = 1, attr269 = 9,
                       attr270 = 4, attr271 = 31, attr272 = 18, attr273 = 77, attr274 = 6,
                       attr275 = 7, attr276 = 10, attr277 = 68, attr278 = 49, attr279 = 8,
                       attr280 = 7, attr281 = 9, attr282 = 10, attr283 = 1, attr284 = 42,
                       attr285 = 73, attr286 = 15, attr287 = 9, attr288 = 12, attr289 = 7,
                       attr290 = 2, attr291 = 11, attr292 = 68, attr293 = 6, attr294 = 22,
                       attr295 = 106, attr296 = 3, attr297 = 0, attr298 = 8, attr299 = 14,
                       attr300 = 19, attr301 = 93, attr302 = 11, attr303 = 2, attr304 = 1,
                       attr305 = 20, attr306 = 31, attr307 = 29, attr308 = 23, attr309 = 1,
                       attr310 = 24, attr311 = 0, attr312 = 58, attr313 = 14, attr314 = 8,
                       attr315 = 17, attr316 = 118, attr317 = 15, attr318 = 4, attr319 = 0,
                       attr320 = 0, attr321 = 94, attr322 = 77, attr323 = 0, attr324 = 7,
                       attr325 = 77, attr326 = 76, attr327 = 45, attr328 = 54, attr329 = 78,
                       attr330 = 50, attr331 = 63, attr332 = 59, attr333 = 4, attr334 = 0,
                       attr335 = 0, attr336 = 58, attr337 = 26, attr338 = 6, attr339 = 16,
                       attr340 = 8, attr341 = 82, attr342 = 21, attr343 = 84, attr344 = 8,
                       attr345 = 70, attr346 = 5, attr347 = 13, attr348 = 6, attr349 = 7,
                       attr350 = 13, attr351 = 32, attr352 = 19, attr353 = 6, attr354 = 103,
                       attr355 = 59, attr356 = 84, attr357 = 28, attr358 = 26, attr359 = 0,
                       attr360 = 26, attr361 = 5, attr362 = 3, attr363 = 13, attr364 = 51,
                       attr365 = 15, attr366 = 89, attr367 = 0, attr368 = 18, attr369 = 1,
                       attr370 = 53, attr371 = 76, attr372 = 4, attr373 = 121, attr374 = 17,
                       attr375 = 18, attr376 = 33, attr377 = 5, attr378 = 18, attr379 = 7,
                       attr380 = 16, attr381 = 99, attr382 = 91, attr383 = 120, attr384 = 11,
                       attr385 = 115, attr386 = 4, attr387 = 109, attr388 = 72, attr389 = 22,
                       attr390 = 68, attr391 = 10, attr392 = 7, attr393 = 4, attr394 = 11,
                       attr395 = 6, attr396 = 1, attr397 = 60, attr398 = 22, attr399 = 66,
                       attr400 = 112, attr401 = 50, attr402 = 67, attr403 = 3, attr404 = 61,
                       attr405 = 5, attr406 = 3, attr407 = 24, attr408 = 64, attr409 = 3,
                       attr410 = 14, attr411 = 10, attr412 = 4, attr413 = 2, attr414 = 103,
                       attr415 = 74, attr416 = 17, attr417 = 82, attr418 = 20, attr419 = 12,
                       attr420 = 61, attr421 = 54, attr422 = 68, attr423 = 1, attr424 = 94,
                       attr425 = 16, attr426 = 59, attr427 = 1, attr428 = 8, attr429 = 3,
                       attr430 = 2, attr431 = 64, attr432 = 27, attr433 = 65, attr434 = 71,
                       attr435 = 60, attr436 = 2, attr437 = 7, attr438 = 2, attr439 = 52,
                       attr440 = 0, attr441 = 31, attr442 = 16, attr443 = 8, attr444 = 3,
                       attr445 = 93, attr446 = 5, attr447 = 67, attr448 = 4, attr449 = 2,
                       attr450 = 56, attr451 = 56, attr452 = 62, attr453 = 13, attr454 = 80,
                       attr455 = 6, attr456 = 2, attr457 = 18, attr458 = 2, attr459 = 81,
                       attr460 = 0, attr461 = 59, attr462 = 4, attr463 = 32, attr464 = 99,
                       attr465 = 1, attr466 = 44, attr467 = 10, attr468 = 90, attr469 = 2,
                       attr470 = 5, attr471 = 101, attr472 = 0, attr473 = 52, attr474 = 95,
                       attr475 = 1, attr476 = 29, attr477 = 4, attr478 = 1, attr479 = 1,
                       attr480 = 85, attr481 = 57, attr482 = 3, attr483 = 3, attr484 = 7,
                       attr485 = 40, attr486 = 0, attr487 = 19, attr488 = 11, attr489 = 3,
                       attr490 = 95, attr491 = 5, attr492 = 4, attr493 = 8, attr494 = 5,
                       attr495 = 0, attr496 = 72, attr497 = 102, attr498 = 2, attr499 = 4,
                       attr500 = 56, attr501 = 91, attr502 = 1, attr503 = 13, attr504 = 23,
                       attr505 = 65, attr506 = 7, attr507 = 80, attr508 = 86, attr509 = 90,
                       attr510 = 33, attr511 = 25, attr512 = 63, attr513 = 105, attr514 = 1,
                       attr515 = 6, attr516 = 14, attr517 = 105, attr518 = 93, attr519 = 0,
                       attr520 = 44, attr521 = 18, attr522 = 1, attr523 = 3, attr524 = 9,
                       attr525 = 78, attr526 = 7, attr527 = 23, attr528 = 73, attr529 = 28,
                       attr530 = 19, attr531 = 10, attr532 = 25, attr533 = 1, attr534 = 15,
                       attr535 = 113, attr536 = 39, attr537 = 79, attr538 = 2, attr539 = 14,
                       attr540 = 5, attr541 = 7, attr542 = 3, attr543 = 30, attr544 = 92,
                       attr545 = 11, attr546 = 74, attr547 = 3, attr548 = 5, attr549 = 72,
                       attr550 = 4, attr551 = 79, attr552 = 89, attr553 = 11, attr554 = 0,
                       attr555 = 69, attr556 = 90, attr557 = 6, attr558 = 69, attr559 = 66,
                       attr560 = 7, attr561 = 25, attr562 = 17, attr563 = 107, attr564 = 4,
                       attr565 = 113, attr566 = 15, attr567 = 0, attr568 = 4, attr569 = 16,
                       attr570 = 0, attr571 = 48, attr572 = 38, attr573 = 105, attr574 = 61,
                       attr575 = 106, attr576 = 9, attr577 = 108, attr578 = 5, attr579 = 106,
                       attr580 = 87, attr581 = 30, attr582 = 9, attr583 = 33, attr584 = 1,
                       attr585 = 35, attr586 = 30, attr587 = 11, attr588 = 1, attr589 = 108,
                       attr590 = 65, attr591 = 2, attr592 = 51, attr593 = 23, attr594 = 14,
                       attr595 = 6, attr596 = 83, attr597 = 97, attr598 = 19, attr599 = 0,
                       attr600 = 21, attr601 = 55, attr602 = 42;

    /**
     * Ten consecutive ids, 2130903200 through 2130903209, so entry i is 2130903200 + i; e.g.
     * styleableAttrsA[3] is 2130903203. final fixes only the reference: the elements live in one
     * shared array, so a write through any reader changes what every other reader sees.
     */
    public static final int[] styleableAttrsA = {
            2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206,
            2130903207, 2130903208, 2130903209 };
    /**
     * 123 ids, so valid positions run 0 to 122 and styleableAttrsB[122] is 2130904562. Every array
     * in this class is in strictly ascending order with no repeats; inserting an id at its sorted
     * place moves each later entry up by one position.
     */
    public static final int[] styleableAttrsB = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130903107, 2130903108, 2130903142, 2130903143,
            2130903144, 2130903210, 2130903294, 2130903295, 2130903388, 2130903453, 2130903454,
            2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461,
            2130903462, 2130903463, 2130903464, 2130903465, 2130903467, 2130903468, 2130903469,
            2130903470, 2130903471, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
            2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596,
            2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
            2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
            2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617,
            2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624,
            2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903632,
            2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
            2130903640, 2130903643, 2130903647, 2130903749, 2130903750, 2130903801, 2130903808,
            2130903816, 2130904236, 2130904237, 2130904238, 2130904542, 2130904544, 2130904546,
            2130904562 };
    /**
     * 114 ascending ids. It shares its opening 16842948 with styleableAttrsB but then holds
     * 16842965 to 16842969, and later 16844091 and 16844092, which B lacks. The two therefore give
     * different positions for the same id: 16842972 is entry 6 here and entry 2 in B.
     */
    public static final int[] attrArray001 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
            16844092, 2130903142, 2130903143, 2130903144, 2130903210, 2130903243, 2130903244,
            2130903245, 2130903246, 2130903247, 2130903291, 2130903294, 2130903295, 2130903453,
            2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460,
            2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903467, 2130903468,
            2130903469, 2130903470, 2130903471, 2130903577, 2130903585, 2130903586, 2130903587,
            2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
            2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
            2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
            2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
            2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629,
            2130903630, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
            2130903638, 2130903639, 2130903640, 2130903643, 2130903644, 2130903647 };
    /**
     * Four consecutive ids, 2130904248 to 2130904251; entry i is 2130904248 + i.
     */
    public static final int[] styleableAttrsD = {
            2130904248, 2130904249, 2130904250, 2130904251 };
    /**
     * Two ids, so only positions 0 and 1 exist.
     */
    public static final int[] attrArray002 = { 2130903297, 2130903812 };
    /**
     * 107 ids that match styleableAttrsB entry for entry through position 33 (2130903294). It then
     * skips 2130903295 and several later ids of B and adds 2130903751, which B lacks, so a
     * position taken from one of these arrays does not carry over to the other past position 33.
     */
    public static final int[] attrArray003 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130903107, 2130903108, 2130903142, 2130903143,
            2130903144, 2130903210, 2130903294, 2130903388, 2130903453, 2130903454, 2130903455,
            2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462,
            2130903463, 2130903464, 2130903465, 2130903467, 2130903468, 2130903469, 2130903470,
            2130903471, 2130903585, 2130903586, 2130903587, 2130903591, 2130903595, 2130903596,
            2130903597, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903614,
            2130903619, 2130903620, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627,
            2130903628, 2130903629, 2130903630, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903643, 2130903647,
            2130903749, 2130903750, 2130903751, 2130903801, 2130903808, 2130903816, 2130904236,
            2130904237, 2130904238, 2130904542, 2130904544, 2130904546, 2130904562 };
    /**
     * 121 ascending ids. It also holds 16843189, 16843190, 2130903040 and 2130903372, which
     * neither styleableAttrsB nor attrArray003 holds, so its positions drift from theirs from
     * position 13 on: 16843189 sits at 13, where B has 16843551.
     */
    public static final int[] styleableAttrsG = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843701, 16843702, 16843770, 16843840, 2130903040, 2130903107, 2130903108,
            2130903142, 2130903143, 2130903144, 2130903210, 2130903294, 2130903295, 2130903372,
            2130903388, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458,
            2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465,
            2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903585, 2130903586,
            2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
            2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
            2130903601, 2130903602, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
            2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
            2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
            2130903623, 2130903624, 2130903625, 2130903627, 2130903628, 2130903629, 2130903630,
            2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
            2130903639, 2130903640, 2130903643, 2130903647, 2130903749, 2130903750, 2130903801,
            2130903808, 2130903816, 2130904238, 2130904544, 2130904546 };
    /**
     * 11 ids. Positions 1 to 6 hold the run 2130903336 to 2130903341, and 2130903342 is absent, so
     * 2130903343 sits at position 7.
     */
    public static final int[] styleableAttrsH = {
            2130903117, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341,
            2130903343, 2130903344, 2130903345, 2130903714 };
    /**
     * 14 ascending ids with two consecutive runs: 2130903528 to 2130903531 at positions 5 to 8 and
     * 2130904263 to 2130904265 at positions 10 to 12.
     */
    public static final int[] attrArray004 = {
            2130903106, 2130903156, 2130903176, 2130903313, 2130903333, 2130903528, 2130903529,
            2130903530, 2130903531, 2130903783, 2130904263, 2130904264, 2130904265, 2130904564 };
    /**
     * 19 ids. The run 16843551 to 16843560 fills positions 0 to 9, then 16843770 and 16843840 take
     * 10 and 11, and seven larger ids follow.
     */
    public static final int[] attrArray005 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130903335, 2130903486, 2130903749, 2130903751,
            2130904542, 2130904544, 2130904546 };
    /**
     * 21 ids. Unlike attrArray005 it lacks 16843552 and 16843553, so 16843554 is at position 1
     * here and at 3 there. Its first 16 entries equal those of styleableAttrsM, and its last five
     * are 2130904566 to 2130904570.
     */
    public static final int[] attrArray006 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130903335, 2130903486, 2130903749, 2130903751, 2130904544,
            2130904546, 2130904566, 2130904567, 2130904568, 2130904569, 2130904570 };
    /**
     * 12 ascending ids, including the run 2130903803 to 2130903806 at positions 6 to 9; 2130904305
     * and 2130904544 take positions 10 and 11.
     */
    public static final int[] attrArray007 = {
            2130903335, 2130903388, 2130903486, 2130903567, 2130903751, 2130903801, 2130903803,
            2130903804, 2130903805, 2130903806, 2130904305, 2130904544 };
    /**
     * 21 ids, identical to attrArray006 at positions 0 to 15. Its tail is 2130904565 to
     * 2130904569, one lower than attrArray006's, so the shared ids 2130904566 to 2130904569 sit at
     * positions 17 to 20 here and 16 to 19 there.
     */
    public static final int[] styleableAttrsM = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130903335, 2130903486, 2130903749, 2130903751, 2130904544,
            2130904546, 2130904565, 2130904566, 2130904567, 2130904568, 2130904569 };
    /**
     * 13 ids. 2130903751 to 2130903753 take positions 1 to 3, and the last six form two runs,
     * 2130904548 to 2130904550 and 2130904559 to 2130904561.
     */
    public static final int[] attrArray008 = {
            2130903486, 2130903751, 2130903752, 2130903753, 2130903775, 2130903777, 2130903778,
            2130904548, 2130904549, 2130904550, 2130904559, 2130904560, 2130904561 };
    /**
     * 75 ids. It lacks 16842960 and 16842972, which follow the first entry of styleableAttrsB, so
     * 16842996 sits at position 1 here. Positions 71 to 74 hold 2130903706, 2130903710, 2130903715
     * and 2130903719, which no other array in this class contains.
     */
    public static final int[] styleableAttrsO = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130903142, 2130903143, 2130903144, 2130903210, 2130903294, 2130903295,
            2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591,
            2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
            2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
            2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903620,
            2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627,
            2130903628, 2130903629, 2130903630, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903643, 2130903647,
            2130903706, 2130903710, 2130903715, 2130903719 };
    /**
     * Six consecutive ids; entry i is 2130903720 + i, so entry 5 is 2130903725.
     */
    public static final int[] attrArray009 = {
            2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725 };
    /**
     * 10 ascending ids; each one also appears in styleableAttrsB except 2130903748.
     */
    public static final int[] styleableAttrsQ = {
            2130903107, 2130903108, 2130903388, 2130903748, 2130903750, 2130903801, 2130904236,
            2130904237, 2130904238, 2130904544 };
    /**
     * Eight consecutive ids, 2130903738 to 2130903745, at positions 0 to 7.
     */
    public static final int[] styleableAttrsR = {
            2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744,
            2130903745 };
    /**
     * Two ids: 2130903776 at position 0 and 2130903779 at position 1.
     */
    public static final int[] attrArray010 = { 2130903776, 2130903779 };
    /**
     * 25 ids: nine smaller ids at positions 0 to 8, then 16 larger ones. The run 2130904417 to
     * 2130904421 fills positions 12 to 16, and 2130904433 is absent between 2130904432 and
     * 2130904434.
     */
    public static final int[] styleableAttrsT = {
            16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
            16844085, 2130903157, 2130903158, 2130904266, 2130904417, 2130904418, 2130904419,
            2130904420, 2130904421, 2130904429, 2130904430, 2130904431, 2130904432, 2130904434,
            2130904435, 2130904436, 2130904437 };
    /**
     * Six ascending ids, no two of them consecutive.
     */
    public static final int[] styleableAttrsU = {
            2130903112, 2130903334, 2130903577, 2130903726, 2130903749, 2130904297 };
    /**
     * Two ids; 2130903578 also appears in attrArray017.
     */
    public static final int[] attrArray011 = { 2130903360, 2130903578 };
    /**
     * Three consecutive ids, 2130904391 to 2130904393.
     */
    public static final int[] styleableAttrsW = { 2130904391, 2130904392, 2130904393 };
    /**
     * Two ids; 2130904390 is one below the first entry of styleableAttrsW.
     */
    public static final int[] styleableAttrsX = { 2130903249, 2130904390 };
    /**
     * 19 ascending ids. The runs 2130904317 to 2130904321 and 2130904530 to 2130904532 take
     * positions 11 to 15 and 16 to 18.
     */
    public static final int[] attrArray012 = {
            2130903118, 2130903385, 2130903386, 2130903387, 2130903650, 2130903702, 2130903709,
            2130903754, 2130903768, 2130903781, 2130904262, 2130904317, 2130904318, 2130904319,
            2130904320, 2130904321, 2130904530, 2130904531, 2130904532 };
    /**
     * Five ids, all of which also appear in styleableAttrsB, where they sit at other positions.
     */
    public static final int[] attrArray013 = {
            16842972, 16843551, 2130903619, 2130903749, 2130904562 };
    /**
     * Two ids; 2130903296 is also the first entry of styleableAttrsAE.
     */
    public static final int[] attrArray014 = { 16842960, 2130903296 };
    /**
     * A single id, so position 0 is the only valid one.
     */
    public static final int[] attrArray015 = { 2130903362 };
    /**
     * 12 ids: the run 16843552 to 16843560 at positions 0 to 8, then 16843770, 16843840 and
     * 2130904542.
     */
    public static final int[] attrArray016 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130904542 };
    /**
     * 11 ascending ids that open with 16842960, as styleableAttrsAF does; both arrays also hold
     * 2130903401, 2130903746, 2130903801 and 2130904543.
     */
    public static final int[] attrArray017 = {
            16842960, 2130903125, 2130903292, 2130903293, 2130903401, 2130903578, 2130903746,
            2130903801, 2130904325, 2130904543, 2130904545 };
    /**
     * Five ids: 2130903296, then the run 2130904256 to 2130904259 at positions 1 to 4.
     */
    public static final int[] styleableAttrsAE = {
            2130903296, 2130904256, 2130904257, 2130904258, 2130904259 };
    /**
     * 15 ascending ids. 2130904552 and 2130904558, at positions 13 and 14, appear in no other
     * array of this class.
     */
    public static final int[] styleableAttrsAF = {
            16842960, 2130903057, 2130903058, 2130903248, 2130903401, 2130903525, 2130903526,
            2130903746, 2130903751, 2130903780, 2130903801, 2130904278, 2130904543, 2130904552,
            2130904558 };
    /**
     * A single id, 2130903291, which attrArray001 also holds.
     */
    public static final int[] styleableAttrsAG = { 2130903291 };
}
