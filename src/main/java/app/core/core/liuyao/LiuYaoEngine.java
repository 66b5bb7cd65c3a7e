/*
 * Builds a six-line divination chart from one request. castLines turns the chosen casting method
 * into six line values from 6 to 9, bottom line first, and buildCalendar supplies the stems,
 * branches, void branches and lunar month and day for the request time. buildHexagram and
 * buildLines then attach the trigrams, palace, world and response lines, branches, six gods and
 * six kin, once for the original hexagram and once for the changed one. buildSpirits looks up star
 * names in the static tables and tags the matching lines, and mergeSpirits folds the results into
 * one entry per name. All lookup tables are static maps that the static initializer fills in
 * dependency order before any chart is built.
 */
package app.core.core.liuyao;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.velrivex.app.util.LiuYaoRequest;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import tai.mengzhu.circle.entity.LiuYaoCalculationTraceVO;
import tai.mengzhu.circle.entity.LiuYaoHexagramVO;
import tai.mengzhu.circle.entity.LiuYaoLineVO;
import tai.mengzhu.circle.entity.LiuYaoPaiPanVO;
import tai.mengzhu.circle.entity.LiuYaoSpiritVO;

public final class LiuYaoEngine {

    public static final List<String> linePositionNames = Arrays.asList("初爻", "二爻", "三爻", "四爻", "五爻", "上爻");
    /**
     * Numeric casts index this order, so number n picks element n-1: 1 is 乾 and 8 is 坤. The same
     * order fixes the lower trigram for each name passed to registerHexagramsOfTrigram.
     */
    public static final List<String> trigramNames = Arrays.asList("乾", "兑", "离", "震", "巽", "坎", "艮", "坤");
    /**
     * The twelve branches in cycle order starting at 子. branchIndex, branchNumber, offsetBranch
     * and the body-spirit lookup all count positions in this list.
     */
    public static final List<String> earthlyBranches = Arrays.asList("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥");
    /**
     * Maps three-character strings, read bottom line first with '1' for yang, to trigram names.
     * binaryByTrigram holds the reverse mapping, and the two are filled together by
     * registerTrigram.
     */
    public static final Map<String, String> trigramByBinary = new LinkedHashMap<String, String>();
    public static final Map<String, String> binaryByTrigram = new HashMap<String, String>();
    /**
     * Keyed by hexagramKey(upper, lower), for example "乾|坎" gives 天水讼. The map is linked, so
     * iteration follows registration order, upper trigram by upper trigram.
     */
    public static final Map<String, HexagramEntry> hexagramsByKey = new LinkedHashMap<String, HexagramEntry>();
    /**
     * Keyed by the short name that trigramShortName cuts from a full hexagram name, such as 讼 or
     * 同人.
     */
    public static final Map<String, String> hexagramSymbols = new HashMap<String, String>();
    /**
     * Keyed by full hexagram name. Each value gives the palace name, the palace element and the
     * hexagram's position inside the palace.
     */
    public static final Map<String, PalaceInfo> palaces = new HashMap<String, PalaceInfo>();
    /**
     * Keyed by palace position (本宫, 一世 … 归魂). The values are 1-based line numbers, and
     * yingYaoIndex uses the same keys.
     */
    public static final Map<String, Integer> shiYaoIndex = new HashMap<String, Integer>();
    public static final Map<String, Integer> yingYaoIndex = new HashMap<String, Integer>();
    public static final Map<String, String> branchElements = new HashMap<String, String>();
    /**
     * Each trigram has six branches, listed bottom to top. A lower trigram uses the first three
     * and an upper trigram uses the last three.
     */
    public static final Map<String, String[]> trigramBranches = new HashMap<String, String[]>();
    /**
     * Holds one stem, or two stems where the second belongs to the trigram in the upper position
     * (see naJiaStem).
     */
    public static final Map<String, String[]> trigramStems = new HashMap<String, String[]>();
    public static final Map<String, String[]> sixGodsByStemPair = new HashMap<String, String[]>();
    /**
     * Maps a day stem to its branches. Stems registered together by putAllKeys share one
     * fixed-size list instance.
     */
    public static final Map<String, List<String>> dayLuBranches = new HashMap<String, List<String>>();
    public static final Map<String, List<String>> yangRenBranches = new HashMap<String, List<String>>();
    public static final Map<String, List<String>> wenChangBranches = new HashMap<String, List<String>>();
    public static final Map<String, List<String>> guiRenBranches = new HashMap<String, List<String>>();
    /**
     * Keyed by the triad group strings that triadGroupOf returns.
     */
    public static final Map<String, BranchStarTable> starTables = new HashMap<String, BranchStarTable>();
    /**
     * Maps a month triad group to a stem rather than a branch, which is why it is added without
     * line matching.
     */
    public static final Map<String, String> monthDeStems = new HashMap<String, String>();
    public static final Map<String, String> tianYiBranches = new HashMap<String, String>();
    public static final Map<String, String[]> lifeDeathQi = new HashMap<String, String[]>();
    public static final Map<String, String[]> lonelySolitaryStars = new HashMap<String, String[]>();
    public static final Map<String, String> wangShenBranches = new HashMap<String, String>();
    public static final Map<String, String> poBranches = new HashMap<String, String>();
    public static final Map<String, String> elementBranches = new HashMap<String, String>();

    static {
        // The order matters. initHexagramNames reads trigramNames and needs its own symbol map
        // filled before its final loop. normalizeTrigram, binaryKeyOf and trigramAt depend on
        // initTrigramBinary having run.
        initTrigramBinary();
        initHexagramNames();
        initPalaces();
        initShiYingIndex();
        initBranchElements();
        initTrigramBranches();
        initTrigramStems();
        initSixGods();
        initAllTables();
    }

    /**
     * Odd values (7 and 9) are yang. Null counts as yin instead of throwing.
     */
    public static boolean isYang(Integer lineValue) {
        return lineValue != null && lineValue % 2 == 1;
    }

    /**
     * Folds a branch's position into 1..6 as index mod 6 plus 1: 子 and 午 give 1, 亥 gives 6. An
     * unknown branch gives 1. addShiSpirit uses the result as a line number, which keeps it inside
     * the six lines.
     */
    public static int branchNumber(String branch) {
        int index = earthlyBranches.indexOf(branch);
        if (index < 0) {
            return 1;
        }
        return (index % 6) + 1;
    }

    /**
     * The calendar is built first because methods 4, 6 and 7 read its hour branch, year branch and
     * lunar month and day. The cast values and their changed form are written back onto the
     * request. Spirits are computed from the original hexagram only. A null request throws
     * IllegalArgumentException before anything else runs.
     */
    public static LiuYaoPaiPanVO buildChart(LiuYaoRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        CalendarContext calendar = buildCalendar(request);
        String method = parseCastMethod(request.getMethod());
        calendar.setCastMethod(method);
        // A blank case name falls back to the method code, for example "6" for a time cast, not to
        // the display name the caller sent.
        calendar.setCaseName(isBlank(request.getCaseName()) ? method : request.getCaseName().trim());
        LiuYaoCalculationTraceVO trace = new LiuYaoCalculationTraceVO();
        trace.setMethod(method);
        List<Integer> values = castLines(request, method, calendar, trace);
        // Old yin 6 becomes 7 and old yang 9 becomes 8, so the changed list never contains moving
        // values.
        List<Integer> changedValues = toChangedValues(values);
        request.setLineValues(values);
        request.setChangedLineValues(changedValues);
        List<Integer> movingLines = movingPositions(values);
        String lowerTrigram = lowerTrigramName(values);
        String upperTrigram = upperTrigramName(values);
        LiuYaoHexagramVO original = buildHexagram(values, upperTrigram, lowerTrigram, calendar, movingLines, true, null);
        String changedLower = lowerTrigramName(changedValues);
        String changedUpper = upperTrigramName(changedValues);
        // The changed hexagram gets no moving flags. It is given the original palace element, so
        // its six kin are measured against the original palace. Its palace name, position and
        // world/response lines still come from its own palace entry.
        LiuYaoHexagramVO changed = buildHexagram(changedValues, changedUpper, changedLower, calendar,
                Collections.emptyList(), false, original.getPalaceElement());
        // Spirits find lines by line number and add tags to those line objects in place, so the
        // tags also show up in the sorted lists below.
        List<LiuYaoSpiritVO> spirits = buildSpirits(calendar, original);
        trace.getSteps().add("本卦：" + upperTrigram + "上" + lowerTrigram + "下，" + original.getName());
        trace.getSteps().add("变卦：" + changedUpper + "上" + changedLower + "下，" + changed.getName());
        // Records a single moving line only when there is exactly one. Numeric and time casts have
        // already set the same value inside castLines.
        if (movingLines.size() == 1) {
            trace.setMovingLine(movingLines.get(0));
        }
        // 爻位按从上往下展示
        Function<LiuYaoLineVO, Integer> byLineNo = LiuYaoLineVO::getLineNo;
        original.getLines().sort(Comparator.comparing(byLineNo).reversed());
        changed.getLines().sort(Comparator.comparing(byLineNo).reversed());
        LiuYaoPaiPanVO result = new LiuYaoPaiPanVO();
        result.setMethod(method);
        // The label describes how line numbers count (from the bottom), while the lists themselves
        // are now ordered from the top.
        result.setLineOrder("自下而上");
        result.setOriginalHexagram(original);
        result.setChangedHexagram(changed);
        result.setMovingLines(movingLines);
        result.setCaseName(calendar.getCaseName());
        result.setSolarTime(calendar.getSolarTime());
        result.setLunarCalendar(calendar.getLunarCalendar());
        result.setYearGanZhi(calendar.getYearGanZhi());
        result.setMonthGanZhi(calendar.getMonthGanZhi());
        result.setDayGanZhi(calendar.getDayGanZhi());
        result.setHourGanZhi(calendar.getHourGanZhi());
        result.setYearBranch(calendar.getYearBranch());
        result.setMonthBranch(calendar.getMonthBranch());
        result.setDayGan(calendar.getDayGan());
        result.setDayZhi(calendar.getDayBranch());
        result.setHourBranch(calendar.getHourBranch());
        result.setYearXunKong(calendar.getYearXunKong());
        result.setMonthXunKong(calendar.getMonthXunKong());
        result.setDayXunKong(calendar.getDayXunKong());
        result.setHourXunKong(calendar.getHourXunKong());
        result.setPrevJie(calendar.getPrevJie());
        result.setNextJie(calendar.getNextJie());
        result.setShenSha(mergeSpirits(spirits));
        result.setTrace(trace);
        return result;
    }

    /**
     * Turns a method code from parseCastMethod into six line values, bottom line first, and
     * appends a readable explanation to trace. Codes 4 to 7 also fill the numeric trace fields.
     */
    public static List<Integer> castLines(LiuYaoRequest request, String method, CalendarContext calendar,
                                          LiuYaoCalculationTraceVO trace) {
        // Codes 1 and 2 take the caller's six values as they are, after checking the count and the
        // 6..9 range.
        if ("1".equals(method) || "2".equals(method)) {
            trace.getSteps().add("按传入六爻值起卦。");
            return validateSixValues(request.getLineValues());
        }
        if ("3".equals(method)) {
            List<String> names = request.getTrigramNames();
            // Exactly four names are required, in the order base upper, base lower, target upper,
            // target lower.
            if (names == null || names.size() != 4) {
                throw new IllegalArgumentException("卦名起卦需要传入4个卦名：本卦上卦、本卦下卦、变卦上卦、变卦下卦");
            }
            String baseUpper = normalizeTrigram(names.get(0), "本卦上卦");
            String baseLower = normalizeTrigram(names.get(1), "本卦下卦");
            String targetUpper = normalizeTrigram(names.get(2), "变卦上卦");
            String targetLower = normalizeTrigram(names.get(3), "变卦下卦");
            List<Integer> moving = movingBranchPairs(baseUpper, baseLower, targetUpper, targetLower);
            trace.getSteps().add("按上下卦名起卦：" + baseUpper + "上" + baseLower + "下，变卦：" + targetUpper + "上"
                    + targetLower + "下。");
            trace.getSteps().add("对比本卦与变卦，动爻为：" + movingLinesText(moving) + "。");
            // Values are built from the base hexagram with those lines marked as moving. Applying
            // toChangedValues later reproduces the target: the example gives [9,7,7,7,7,7], whose
            // changed form [8,7,7,7,7,7] reads as 巽 below 乾.
            return applyMovingYaos(baseUpper, baseLower, moving);
        }
        if ("4".equals(method)) {
            // Digit cast example: "12345" at hour 午 (branch number 7) splits into 1+2=3 and
            // 3+4+5=12. That gives upper 3 (离), lower 12 mod 8 = 4 (震), and moving (3+4+7) mod 6 =
            // 2.
            int hourNumber = branchIndex(calendar.getHourBranch());
            int[] remainders = remaindersFromDigits(request.getNumbers(), hourNumber);
            trace.setUpperRemainder(remainders[0]);
            trace.setLowerRemainder(remainders[1]);
            trace.setMovingRemainder(remainders[2]);
            trace.setMovingLine(remainders[2]);
            trace.setHourBranchNumber(hourNumber);
            trace.getSteps().add("数字分前后两段求和：上卦余数" + remainders[0] + "，下卦余数" + remainders[1] + "。");
            trace.getSteps().add("动爻按上卦数+下卦数+时辰数取六余：" + remainders[2] + "爻。");
            return linesFromNumbers(remainders[0], remainders[1], remainders[2]);
        }
        if ("6".equals(method)) {
            return buildTimeStart(calendar, trace);
        }
        if ("7".equals(method)) {
            // The auto method records 6 as the method it chose and then runs exactly the time
            // cast.
            trace.setSelectedAutoMethod("6");
            trace.getSteps().add("自动起卦默认采用时间起卦。");
            return buildTimeStart(calendar, trace);
        }
        // Any code other than 1 to 7, including text parseCastMethod did not recognise, ends here
        // with an exception.
        if (!"5".equals(method)) {
            throw new IllegalArgumentException("不支持的起卦方式：" + method);
        }
        int[] numbers = parseNumberCast(request.getNumbers());
        int upperNumber = remainderMod(numbers[0], 8);
        int lowerNumber = remainderMod(numbers[1], 8);
        int movingNumber = remainderMod(numbers[2], 6);
        trace.setFirstPart(String.valueOf(numbers[0]));
        trace.setSecondPart(String.valueOf(numbers[1]));
        trace.setFirstPartSum(numbers[0]);
        trace.setSecondPartSum(numbers[1]);
        trace.setUpperRemainder(upperNumber);
        trace.setLowerRemainder(lowerNumber);
        trace.setMovingRemainder(movingNumber);
        trace.setMovingLine(movingNumber);
        trace.getSteps().add("数字起卦2按三数法取卦：第一个数字" + numbers[0] + "定上卦，第二个数字" + numbers[1]
                + "定下卦，第三个数字" + numbers[2] + "定动爻。");
        trace.getSteps().add("上卦八取余为" + upperNumber + "，下卦八取余为" + lowerNumber + "，动爻六取余为" + movingNumber + "。");
        return linesFromNumbers(upperNumber, lowerNumber, movingNumber);
    }

    /**
     * A null solar time throws. The epoch milliseconds are read in the JVM's default time zone, so
     * the same instant can give a different day or hour branch on servers in different zones.
     * Seconds are dropped to 0.
     */
    public static CalendarContext buildCalendar(LiuYaoRequest request) {
        if (request.getSolarTime() == null) {
            throw new IllegalArgumentException("阳历时间不能为空");
        }
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(request.getSolarTime()),
                ZoneId.systemDefault());
        Lunar lunar = Solar.fromYmdHms(time.getYear(), time.getMonthValue(),
                time.getDayOfMonth(), time.getHour(), time.getMinute(), 0).getLunar();
        // Year, month, day and hour stems, branches and void branches are all read from this
        // EightChar after the sect is set. The full gan-zhi strings for day and hour come from the
        // Lunar object instead.
        EightChar eightChar = lunar.getEightChar();
        eightChar.setSect(2);
        CalendarContext calendar = new CalendarContext();
        // The original millisecond value is kept as a string, not a formatted date.
        calendar.setSolarTime(String.valueOf(request.getSolarTime()));
        calendar.setLunarCalendar(lunar.toString());
        calendar.setLunarYearText(lunar.getYearInChinese());
        calendar.setLunarMonthText(lunar.getMonthInChinese());
        // 闰月以负数表示，取绝对值
        calendar.setLunarMonth(Math.abs(lunar.getMonth()));
        calendar.setLunarDay(lunar.getDay());
        // The solar-term name is joined directly to its date and time with no separator.
        calendar.setPrevJie(lunar.getPrevJie().getName() + lunar.getPrevJie().getSolar().toYmdHms());
        calendar.setNextJie(lunar.getNextJie().getName() + lunar.getNextJie().getSolar().toYmdHms());
        // 年柱、月柱与下面的干支、空亡同取八字（以节气交接时刻为界）
        calendar.setYearGanZhi(eightChar.getYear());
        calendar.setMonthGanZhi(eightChar.getMonth());
        calendar.setDayGanZhi(lunar.getDayInGanZhi());
        calendar.setHourGanZhi(lunar.getTimeInGanZhi());
        calendar.setYearGan(eightChar.getYearGan());
        calendar.setYearBranch(eightChar.getYearZhi());
        calendar.setMonthGan(eightChar.getMonthGan());
        calendar.setMonthBranch(eightChar.getMonthZhi());
        calendar.setDayGan(eightChar.getDayGan());
        calendar.setDayBranch(eightChar.getDayZhi());
        calendar.setHourGan(eightChar.getTimeGan());
        calendar.setHourBranch(eightChar.getTimeZhi());
        calendar.setYearXunKong(eightChar.getYearXunKong());
        calendar.setMonthXunKong(eightChar.getMonthXunKong());
        calendar.setDayXunKong(eightChar.getDayXunKong());
        calendar.setHourXunKong(eightChar.getTimeXunKong());
        return calendar;
    }

    public static LiuYaoHexagramVO buildHexagram(List<Integer> values, String upperTrigram, String lowerTrigram,
                                                 CalendarContext calendar, List<Integer> movingLines, boolean showMoving,
                                                 String forcedPalaceElement) {
        HexagramEntry entry = findHexagramEntry(upperTrigram, lowerTrigram);
        PalaceInfo palace = palaces.get(entry.hexagramName());
        if (palace == null) {
            throw new IllegalStateException("未配置八宫归宫：" + entry.hexagramName());
        }
        LiuYaoHexagramVO hexagram = new LiuYaoHexagramVO();
        hexagram.setName(entry.hexagramName());
        hexagram.setSymbol(entry.hexagramSymbolText());
        hexagram.setUpperTrigram(upperTrigram);
        hexagram.setLowerTrigram(lowerTrigram);
        hexagram.setPalace(palace.palaceName());
        // The forced element lets buildChart compute the changed hexagram's six kin against the
        // original palace.
        hexagram.setPalaceElement(forcedPalaceElement != null ? forcedPalaceElement : palace.palaceElement());
        hexagram.setPalacePosition(palace.palacePosition());
        hexagram.setShiYao(shiYaoIndex.get(palace.palacePosition()));
        hexagram.setYingYao(yingYaoIndex.get(palace.palacePosition()));
        // Lines are built after the palace element and world/response lines are set on the
        // hexagram, because buildLines reads them from it.
        List<LiuYaoLineVO> lines = buildLines(values, upperTrigram, lowerTrigram, calendar, hexagram, movingLines, showMoving);
        hexagram.setLines(lines);
        return hexagram;
    }

    /**
     * Linear search by line number, independent of list order. It returns null for a null number
     * or a number that is not present.
     */
    public static LiuYaoLineVO findLine(LiuYaoHexagramVO hexagram, Integer lineNo) {
        if (lineNo == null) {
            return null;
        }
        for (LiuYaoLineVO line : hexagram.getLines()) {
            if (lineNo.equals(line.getLineNo())) {
                return line;
            }
        }
        return null;
    }

    /**
     * A null list means the day stem has no entry in that table, and nothing is added. Each branch
     * is handled separately, so 贵人 with two branches can add two or more records.
     */
    public static void addSpirits(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram, String name,
                                  List<String> branches, String target) {
        if (branches == null) {
            return;
        }
        for (String branch : branches) {
            addSpiritForBranch(spirits, hexagram, name, branch, target);
        }
    }

    /**
     * Adds a record with no line number and tags no line. It is used for 月德, whose value is a stem
     * and so can never match a line's branch.
     */
    public static void addSpiritIfPresent(List<LiuYaoSpiritVO> spirits, String name, String branch, String target) {
        if (!isBlank(branch)) {
            spirits.add(new LiuYaoSpiritVO(name, branch, target));
        }
    }

    /**
     * A blank or null branch adds nothing. A branch that no line carries still produces one record
     * without a line number. Otherwise one record is added per matching line, and each such line
     * is tagged once per name. A branch can repeat across the two trigrams: lower 乾 and upper 坎
     * both carry 子.
     */
    public static void addSpiritForBranch(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram, String name,
                                          String branch, String target) {
        if (isBlank(branch)) {
            return;
        }
        List<Integer> lineNos = findLinesByNaJia(hexagram, branch);
        if (lineNos.isEmpty()) {
            spirits.add(new LiuYaoSpiritVO(name, branch, target));
            return;
        }
        for (Integer lineNo : lineNos) {
            spirits.add(new LiuYaoSpiritVO(name, branch, target, lineNo));
            LiuYaoLineVO line = findLine(hexagram, lineNo);
            if (line != null && !line.getShenSha().contains(name)) {
                line.getShenSha().add(name);
            }
        }
    }

    /**
     * lineNo must be 1..6, because the position name is read by index. The basis recorded is the
     * position name, such as 三爻, not a branch.
     */
    public static void addSpiritAtLine(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram, String name,
                                       Integer lineNo, String target) {
        if (lineNo == null) {
            return;
        }
        String position = linePositionNames.get(lineNo - 1);
        spirits.add(new LiuYaoSpiritVO(name, position, target, lineNo));
        LiuYaoLineVO line = findLine(hexagram, lineNo);
        if (line != null && !line.getShenSha().contains(name)) {
            line.getShenSha().add(name);
        }
    }

    /**
     * Both trigram numbers must be 1..8. 0 or 9 would fall outside trigramNames. remainderMod
     * keeps positive sums in that range. Exactly one line is marked as moving.
     */
    public static List<Integer> linesFromNumbers(int upperNumber, int lowerNumber, int movingNumber) {
        String upperTrigram = trigramNames.get(upperNumber - 1);
        String lowerTrigram = trigramNames.get(lowerNumber - 1);
        return applyMovingYaos(upperTrigram, lowerTrigram, Collections.singletonList(movingNumber));
    }

    /**
     * Example: year 辰 (5), lunar month 3, day 15, hour 申 (9). First part = 23 and second part =
     * 32. Upper is 23 mod 8 = 7 (艮), lower is 32 mod 8 = 0, mapped to 8 (坤), and moving is 32 mod
     * 6 = 2.
     */
    public static List<Integer> buildTimeStart(CalendarContext calendar, LiuYaoCalculationTraceVO trace) {
        int yearNumber = branchIndex(calendar.getYearBranch());
        int hourNumber = branchIndex(calendar.getHourBranch());
        // The lunar month is already the absolute value, so a leap month counts the same as the
        // regular month with that number.
        int firstPart = calendar.getLunarMonth() + yearNumber + calendar.getLunarDay();
        int secondPart = firstPart + hourNumber;
        int upperNumber = remainderMod(firstPart, 8);
        int lowerNumber = remainderMod(secondPart, 8);
        int movingNumber = remainderMod(secondPart, 6);

        trace.setYearBranchNumber(yearNumber);
        trace.setLunarMonth(calendar.getLunarMonth());
        trace.setLunarDay(calendar.getLunarDay());
        trace.setHourBranchNumber(hourNumber);
        trace.setFirstPart("年支数+农历月+农历日");
        trace.setSecondPart("年支数+农历月+农历日+时辰数");
        trace.setFirstPartSum(firstPart);
        trace.setSecondPartSum(secondPart);
        trace.setUpperRemainder(upperNumber);
        trace.setLowerRemainder(lowerNumber);
        trace.setMovingRemainder(movingNumber);
        trace.setMovingLine(movingNumber);
        trace.getSteps().add("时间起卦：上卦取年支数+农历月+农历日=" + firstPart + "，八取余为" + upperNumber + "。");
        trace.getSteps()
                .add("下卦和动爻取上式加时辰数=" + secondPart + "，八取余为" + lowerNumber + "，六取余为" + movingNumber + "。");
        return linesFromNumbers(upperNumber, lowerNumber, movingNumber);
    }

    /**
     * Old yin 6 becomes young yang 7 and old yang 9 becomes young yin 8. Young values 7 and 8 come
     * back unchanged.
     */
    public static Integer toChangedValue(Integer lineValue) {
        if (lineValue == 6) {
            return 7;
        }
        if (lineValue == 9) {
            return 8;
        }
        return lineValue;
    }

    /**
     * Applies the same 6→7 and 9→8 mapping over a new list of the same length, leaving the input
     * list as it was.
     */
    public static List<Integer> toChangedValues(List<Integer> values) {
        List<Integer> changed = new ArrayList<Integer>(values.size());
        for (Integer value : values) {
            if (value == 6) {
                changed.add(7);
                continue;
            }
            if (value == 9) {
                changed.add(8);
                continue;
            }
            changed.add(value);
        }
        return changed;
    }

    /**
     * Rejects a null list, a size other than six, a null entry or any value outside 6..9. It then
     * returns a new list, so later writes to the request do not share the caller's list.
     */
    public static List<Integer> validateSixValues(List<Integer> values) {
        if (values == null || values.size() != 6) {
            throw new IllegalArgumentException("六爻值必须传入6个数字");
        }
        List<Integer> normalized = new ArrayList<Integer>(6);
        for (Integer value : values) {
            if (value == null || value < 6 || value > 9) {
                throw new IllegalArgumentException("六爻值仅支持6、7、8、9");
            }
            normalized.add(value);
        }
        return normalized;
    }

    /**
     * Blank input throws. The text is split on runs of commas, whitespace, slashes, bars or
     * semicolons, in ASCII or full-width form. Exactly three non-empty parts are read as whole
     * numbers. Otherwise only a bare three-digit string such as "123" is accepted, read as 1, 2,
     * 3.
     */
    public static int[] parseNumberCast(String content) {
        if (isBlank(content)) {
            throw new IllegalArgumentException("数字起卦内容不能为空");
        }
        String trimmed = content.trim();
        String[] parts = trimmed.split("[,，\\s/|;；]+");
        // A leading separator produces an empty first part. The input then fails this check and
        // falls through to the three-digit form.
        if (parts.length == 3 && !containsBlank(parts)) {
            return new int[]{parseDigitsOnly(parts[0]), parseDigitsOnly(parts[1]), parseDigitsOnly(parts[2])};
        }
        if (trimmed.matches("\\d{3}")) {
            return new int[]{
                    Character.getNumericValue(trimmed.charAt(0)),
                    Character.getNumericValue(trimmed.charAt(1)),
                    Character.getNumericValue(trimmed.charAt(2))};
        }
        throw new IllegalArgumentException("数字起卦2需要输入三个数字，可使用123或1,2,3格式");
    }

    /**
     * Any non-digit character throws, including inner spaces. The digits are split in half, with
     * the extra digit going to the second half: "123" gives 1 and 2+3=5. Upper and lower take each
     * half's sum mod 8. Moving takes (upper + lower + hour branch number) mod 6, all mapped by
     * remainderMod into 1..8 or 1..6.
     */
    public static int[] remaindersFromDigits(String content, int hourBranchNumber) {
        if (isBlank(content)) {
            throw new IllegalArgumentException("数字起卦内容不能为空");
        }
        int[] digits = new int[content.length()];
        for (int i = 0; i < content.length(); i++) {
            if (!Character.isDigit(content.charAt(i))) {
                throw new IllegalArgumentException("数字起卦内容只能包含数字");
            }
            digits[i] = Character.getNumericValue(content.charAt(i));
        }
        int firstPart;
        int secondPart;
        if (digits.length > 1) {
            int half = digits.length / 2;
            firstPart = 0;
            for (int i = 0; i < half; i++) {
                firstPart += digits[i];
            }
            secondPart = 0;
            for (int i = half; i < digits.length; i++) {
                secondPart += digits[i];
            }
        } else {
            firstPart = digits[0];
            secondPart = digits[0];
        }
        int upperNumber = remainderMod(firstPart, 8);
        int lowerNumber = remainderMod(secondPart, 8);
        int movingNumber = remainderMod(upperNumber + lowerNumber + hourBranchNumber, 6);
        return new int[]{upperNumber, lowerNumber, movingNumber};
    }

    /**
     * Maps a zero remainder to the divisor itself, so positive inputs land in 1..divisor. For
     * example, 16 with divisor 8 gives 8, and 0 also gives 8. Negative inputs would keep a
     * negative remainder, but every caller passes sums of non-negative numbers.
     */
    public static int remainderMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder == 0 ? divisor : remainder;
    }

    /**
     * Accepts only ASCII digit runs. A run too long for an int makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int parseDigitsOnly(String text) {
        if (!text.matches("\\d+")) {
            throw new IllegalArgumentException("数字起卦2的三个数字只能包含数字");
        }
        return Integer.parseInt(text);
    }

    public static boolean containsBlank(String[] parts) {
        for (String part : parts) {
            if (isBlank(part)) {
                return true;
            }
        }
        return false;
    }

    public static List<Integer> applyMovingYaos(String upperTrigram, String lowerTrigram, List<Integer> movingLines) {
        String binaryKey = binaryKeyOf(upperTrigram, lowerTrigram);
        List<Integer> values = new ArrayList<Integer>(6);
        for (int i = 0; i < binaryKey.length(); i++) {
            boolean yang = binaryKey.charAt(i) == '1';
            int lineNo = i + 1;
            boolean moving = movingLines.contains(lineNo);
            if (moving) {
                values.add(yang ? 9 : 6);
            } else {
                values.add(yang ? 7 : 8);
            }
        }
        return values;
    }

    /**
     * Returns 1-based positions of the 6 and 9 values in bottom-up order. The list is empty for a
     * static hexagram.
     */
    public static List<Integer> movingPositions(List<Integer> values) {
        List<Integer> moving = new ArrayList<Integer>();
        for (int i = 0; i < values.size(); i++) {
            Integer value = values.get(i);
            if (value == 6 || value == 9) {
                moving.add(i + 1);
            }
        }
        return moving;
    }

    /**
     * Compares the two six-bit keys position by position. Identical hexagrams give an empty list,
     * which means no line moves.
     */
    public static List<Integer> movingBranchPairs(String baseUpper, String baseLower, String targetUpper, String targetLower) {
        String baseKey = binaryKeyOf(baseUpper, baseLower);
        String targetKey = binaryKeyOf(targetUpper, targetLower);
        List<Integer> moving = new ArrayList<Integer>();
        for (int i = 0; i < baseKey.length(); i++) {
            if (baseKey.charAt(i) != targetKey.charAt(i)) {
                moving.add(i + 1);
            }
        }
        return moving;
    }

    public static String movingLinesText(List<Integer> movingLines) {
        if (movingLines.isEmpty()) {
            return "无";
        }
        return movingLines.toString();
    }

    /**
     * Any value other than 6 or 9 is reported as unchanged.
     */
    public static String changeText(Integer lineValue) {
        if (lineValue == 6) {
            return "老阴变少阳";
        }
        if (lineValue == 9) {
            return "老阳变少阴";
        }
        return "不变";
    }

    /**
     * Trims the input and removes every 卦 character, so "乾卦" is accepted as 乾. The result must be
     * one of the eight names in binaryByTrigram, or IllegalArgumentException names the slot
     * through label.
     */
    public static String normalizeTrigram(String value, String label) {
        if (isBlank(value)) {
            throw new IllegalArgumentException(label + "不能为空");
        }
        String normalized = value.trim().replace("卦", "");
        if (!binaryByTrigram.containsKey(normalized)) {
            throw new IllegalArgumentException(label + "仅支持乾、兑、离、震、巽、坎、艮、坤");
        }
        return normalized;
    }

    public static String upperTrigramName(List<Integer> values) {
        return trigramAt(values, 3);
    }

    public static String lowerTrigramName(List<Integer> values) {
        return trigramAt(values, 0);
    }

    /**
     * Reads three values by parity, so 7 and 9 give '1' and 6 and 8 give '0'. The list needs at
     * least start + 3 entries. All eight three-bit strings are registered, so the lookup misses
     * only if the map was not filled.
     */
    public static String trigramAt(List<Integer> values, int start) {
        StringBuilder binary = new StringBuilder();
        for (int i = start; i < start + 3; i++) {
            binary.append(values.get(i) % 2 == 1 ? '1' : '0');
        }
        String trigramName = trigramByBinary.get(binary.toString());
        if (trigramName == null) {
            throw new IllegalStateException("未识别卦象：" + binary);
        }
        return trigramName;
    }

    public static String binaryKeyOf(String upperTrigram, String lowerTrigram) {
        return binaryByTrigram.get(lowerTrigram) + binaryByTrigram.get(upperTrigram);
    }

    public static String hexagramKey(String upperTrigram, String lowerTrigram) {
        return upperTrigram + "|" + lowerTrigram;
    }

    /**
     * Returns 1..12 with 子 as 1 and 亥 as 12, and throws for anything else. branchNumber instead
     * folds to 1..6 and never throws.
     */
    public static int branchIndex(String branch) {
        int index = earthlyBranches.indexOf(branch);
        if (index < 0) {
            throw new IllegalArgumentException("未识别地支：" + branch);
        }
        return index + 1;
    }

    /**
     * Everything except 6, 7 and 8 is labelled 老阳, so callers rely on values already checked to be
     * 6..9.
     */
    public static String yaoNameOf(Integer lineValue) {
        if (lineValue == 6) {
            return "老阴";
        }
        if (lineValue == 7) {
            return "少阳";
        }
        if (lineValue == 8) {
            return "少阴";
        }
        return "老阳";
    }

    public static HexagramEntry findHexagramEntry(String upperTrigram, String lowerTrigram) {
        HexagramEntry entry = hexagramsByKey.get(hexagramKey(upperTrigram, lowerTrigram));
        if (entry == null) {
            throw new IllegalStateException("未配置六十四卦：" + upperTrigram + "上" + lowerTrigram + "下");
        }
        return entry;
    }

    /**
     * The keys hold disjoint stems, so HashMap iteration order cannot change the result. An
     * unmatched stem throws IllegalStateException.
     */
    public static String[] findSixGods(String dayGan) {
        for (Map.Entry<String, String[]> entry : sixGodsByStemPair.entrySet()) {
            if (entry.getKey().contains(dayGan)) {
                return entry.getValue();
            }
        }
        throw new IllegalStateException("未配置六神日干：" + dayGan);
    }

    /**
     * Compares the palace element with the line's element. Same element gives 兄弟. If the line
     * generates the palace it is 父母. If the palace generates the line it is 子孙. If the palace
     * controls the line it is 妻财. Everything left, meaning the line controls the palace, is 官鬼.
     * Example: palace 金 and line 土 gives 父母, because 土 generates 金.
     */
    public static String sixKinOf(String palaceElement, String naJiaElement) {
        if (palaceElement.equals(naJiaElement)) {
            return "兄弟";
        }
        if (generates(naJiaElement, palaceElement)) {
            return "父母";
        }
        if (generates(palaceElement, naJiaElement)) {
            return "子孙";
        }
        if (controls(palaceElement, naJiaElement)) {
            return "妻财";
        }
        return "官鬼";
    }

    public static String sixKinShort(String sixKin) {
        if ("父母".equals(sixKin)) {
            return "父";
        }
        if ("兄弟".equals(sixKin)) {
            return "兄";
        }
        if ("子孙".equals(sixKin)) {
            return "孙";
        }
        if ("妻财".equals(sixKin)) {
            return "财";
        }
        return "官";
    }

    /**
     * Only 乾 and 坤 have two stems. The first is used in the lower position and the second in the
     * upper position, so 乾 gives 甲 below and 壬 above. Other trigrams return their single stem in
     * either position.
     */
    public static String naJiaStem(String trigram, boolean upper) {
        String[] stems = trigramStems.get(trigram);
        if (stems == null || stems.length == 0) {
            throw new IllegalStateException("未配置纳甲天干：" + trigram);
        }
        if (stems.length == 1) {
            return stems[0];
        }
        return upper ? stems[1] : stems[0];
    }

    public static List<LiuYaoLineVO> buildLines(List<Integer> values, String upperTrigram, String lowerTrigram,
                                                CalendarContext calendar, LiuYaoHexagramVO hexagram,
                                                List<Integer> movingLines, boolean showMoving) {
        String[] lowerBranches = trigramBranches.get(lowerTrigram);
        String[] upperBranches = trigramBranches.get(upperTrigram);
        String[] sixGods = findSixGods(calendar.getDayGan());
        List<LiuYaoLineVO> lines = new ArrayList<LiuYaoLineVO>(6);
        for (int i = 0; i < values.size(); i++) {
            int lineNo = i + 1;
            Integer lineValue = values.get(i);
            boolean yang = isYang(lineValue);
            boolean upper = i >= 3;
            String trigram = upper ? upperTrigram : lowerTrigram;
            // Index i is used directly into the six-entry arrays: a lower line takes entries 0..2
            // of its trigram and an upper line takes entries 3..5. For example, 天水讼 gets 寅辰午 from
            // 坎 and 午申戌 from 乾.
            String branch = upper ? upperBranches[i] : lowerBranches[i];
            String stem = naJiaStem(trigram, upper);
            String lineElement = branchElements.get(branch);
            LiuYaoLineVO line = new LiuYaoLineVO();
            line.setLineNo(lineNo);
            line.setPositionName(linePositionNames.get(i));
            line.setValue(lineValue);
            line.setYaoName(yaoNameOf(lineValue));
            line.setYinYang(yang ? "阳" : "阴");
            // Moving flags appear only when requested. buildChart turns them off for the changed
            // hexagram, even though it also passes an empty list.
            line.setMoving(showMoving && movingLines.contains(lineNo));
            line.setSymbol(yang ? "━━━" : "━ ━");
            line.setChangeText(changeText(lineValue));
            line.setChangedValue(toChangedValue(lineValue));
            line.setTrigram(trigram);
            line.setNaJiaGan(stem);
            line.setNaJia(branch);
            line.setNaJiaElement(lineElement);
            // The six gods depend only on the day stem and line position, so the original and
            // changed hexagrams get the same sequence.
            line.setSixGod(sixGods[i]);
            line.setSixKin(sixKinOf(hexagram.getPalaceElement(), lineElement));
            line.setSixKinShort(sixKinShort(line.getSixKin()));
            // The world line is checked first. World and response never share a number in the
            // registered indexes, so the else branch loses nothing.
            if (lineNo == hexagram.getShiYao()) {
                line.setShiYing("世");
            } else if (lineNo == hexagram.getYingYao()) {
                line.setShiYing("应");
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Collects spirits in fixed groups: by day stem, by day-branch triad, by month branch, by year
     * branch, and last three derived from the world line. A group whose table has no entry for the
     * key is skipped. Each record carries its basis text such as "日干甲", and every matching line
     * gets the name added to its tags.
     */
    public static List<LiuYaoSpiritVO> buildSpirits(CalendarContext calendar, LiuYaoHexagramVO hexagram) {
        List<LiuYaoSpiritVO> spirits = new ArrayList<LiuYaoSpiritVO>();
        addSpirits(spirits, hexagram, "日禄", dayLuBranches.get(calendar.getDayGan()), "日干" + calendar.getDayGan());
        addSpirits(spirits, hexagram, "羊刃", yangRenBranches.get(calendar.getDayGan()), "日干" + calendar.getDayGan());
        addSpirits(spirits, hexagram, "文昌", wenChangBranches.get(calendar.getDayGan()), "日干" + calendar.getDayGan());
        addSpirits(spirits, hexagram, "贵人", guiRenBranches.get(calendar.getDayGan()), "日干" + calendar.getDayGan());

        // Both 驿马 and 天马 read the same column of the table.
        BranchStarTable dayTable = starTables.get(triadGroupOf(calendar.getDayBranch()));
        if (dayTable != null) {
            addSpiritForBranch(spirits, hexagram, "驿马", dayTable.yiMa(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "天马", dayTable.yiMa(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "桃花", dayTable.taoHua(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "劫煞", dayTable.jieSha(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "灾煞", dayTable.zaiSha(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "将星", dayTable.jiangXing(), "日支" + calendar.getDayBranch());
            addSpiritForBranch(spirits, hexagram, "华盖", dayTable.huaGai(), "日支" + calendar.getDayBranch());
        }

        String monthGroup = triadGroupOf(calendar.getMonthBranch());
        addSpiritIfPresent(spirits, "月德", monthDeStems.get(monthGroup), "月支" + calendar.getMonthBranch());
        addSpiritForBranch(spirits, hexagram, "天医", tianYiBranches.get(calendar.getMonthBranch()), "月支" + calendar.getMonthBranch());
        // Index 0 is 生气 and index 1 is 死气.
        String[] qi = lifeDeathQi.get(calendar.getMonthBranch());
        if (qi != null) {
            addSpiritForBranch(spirits, hexagram, "生气", qi[0], "月支" + calendar.getMonthBranch());
            addSpiritForBranch(spirits, hexagram, "死气", qi[1], "月支" + calendar.getMonthBranch());
        }

        // Year stars group the branches by season (亥子丑 and so on), not by the triads that
        // triadGroupOf uses.
        String[] lonely = lonelySolitaryStars.get(branchTriadOfYear(calendar.getYearBranch()));
        if (lonely != null) {
            addSpiritForBranch(spirits, hexagram, "孤辰", lonely[0], "年支" + calendar.getYearBranch());
            addSpiritForBranch(spirits, hexagram, "寡宿", lonely[1], "年支" + calendar.getYearBranch());
        }
        addSpiritForBranch(spirits, hexagram, "亡神", wangShenBranches.get(triadGroupOf(calendar.getYearBranch())), "年支" + calendar.getYearBranch());
        // The year-based stars sit at fixed steps from the year branch. For a 子 year: 病符 is 丑, 丧门
        // is 寅, 死神 is 卯, 官符 is 辰, and 吊客 (two steps back) is 戌.
        addSpiritForBranch(spirits, hexagram, "病符", offsetBranch(calendar.getYearBranch(), 1), "年支" + calendar.getYearBranch());
        addSpiritForBranch(spirits, hexagram, "丧门", offsetBranch(calendar.getYearBranch(), 2), "年支" + calendar.getYearBranch());
        addSpiritForBranch(spirits, hexagram, "死神", offsetBranch(calendar.getYearBranch(), 3), "年支" + calendar.getYearBranch());
        addSpiritForBranch(spirits, hexagram, "官符", offsetBranch(calendar.getYearBranch(), 4), "年支" + calendar.getYearBranch());
        addSpiritForBranch(spirits, hexagram, "吊客", offsetBranch(calendar.getYearBranch(), -2), "年支" + calendar.getYearBranch());

        addSpiritForBranch(spirits, hexagram, "破碎", poBranches.get(branchGroupOf(calendar.getMonthBranch())), "月支" + calendar.getMonthBranch());
        // One step back from the month branch: a 寅 month gives 丑.
        addSpiritForBranch(spirits, hexagram, "血支", offsetBranch(calendar.getMonthBranch(), -1), "月支" + calendar.getMonthBranch());
        addShenSpirit(spirits, hexagram);
        addShiSpirit(spirits, hexagram);
        addTaiYuanSpirit(spirits, hexagram);
        return spirits;
    }

    public static void addShenSpirit(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram) {
        LiuYaoLineVO shiLine = findLine(hexagram, hexagram.getShiYao());
        if (shiLine == null) {
            return;
        }
        int yaoIndex = hexagram.getShiYao() - 1;
        String branch = "阳".equals(shiLine.getYinYang())
                ? earthlyBranches.get(yaoIndex)
                : earthlyBranches.get(yaoIndex + 6);
        addSpiritForBranch(spirits, hexagram, "卦身", branch, "世爻阴阳");
    }

    public static void addShiSpirit(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram) {
        LiuYaoLineVO shiLine = findLine(hexagram, hexagram.getShiYao());
        if (shiLine == null) {
            return;
        }
        addSpiritAtLine(spirits, hexagram, "世身", branchNumber(shiLine.getNaJia()), "世爻纳甲地支" + shiLine.getNaJia());
    }

    /**
     * Looks up a branch from the world line's element: 木 gives 酉, 火 and 土 give 子, 金 gives 卯, and 水
     * gives 午. That branch is tagged on the lines that carry it.
     */
    public static void addTaiYuanSpirit(List<LiuYaoSpiritVO> spirits, LiuYaoHexagramVO hexagram) {
        LiuYaoLineVO shiLine = findLine(hexagram, hexagram.getShiYao());
        if (shiLine == null) {
            return;
        }
        addSpiritForBranch(spirits, hexagram, "胎爻", elementBranches.get(shiLine.getNaJiaElement()),
                "世爻五行" + shiLine.getNaJiaElement());
    }

    /**
     * Returns the line numbers in the current list order, which is bottom-up while spirits are
     * being built.
     */
    public static List<Integer> findLinesByNaJia(LiuYaoHexagramVO hexagram, String branch) {
        List<Integer> lineNos = new ArrayList<Integer>();
        for (LiuYaoLineVO line : hexagram.getLines()) {
            if (branch.equals(line.getNaJia())) {
                lineNos.add(line.getLineNo());
            }
        }
        return lineNos;
    }

    /**
     * Keeps one entry per name in first-seen order. The basis is the first non-blank one, and the
     * line number is the first non-null one, so a spirit on two lines reports only the earlier
     * line here while both lines keep the tag. Distinct targets are collected without duplicates.
     * Null entries and blank names are dropped, and null or empty input gives a new empty list.
     */
    public static List<LiuYaoSpiritVO> mergeSpirits(List<LiuYaoSpiritVO> spirits) {
        if (spirits == null || spirits.isEmpty()) {
            return new ArrayList<LiuYaoSpiritVO>();
        }
        Map<String, LiuYaoSpiritVO> merged = new LinkedHashMap<String, LiuYaoSpiritVO>();
        Map<String, List<String>> targets = new LinkedHashMap<String, List<String>>();
        for (LiuYaoSpiritVO spirit : spirits) {
            if (spirit == null || isBlank(spirit.getName())) {
                continue;
            }
            LiuYaoSpiritVO current = merged.get(spirit.getName());
            if (current == null) {
                current = new LiuYaoSpiritVO();
                current.setName(spirit.getName());
                current.setBasis(spirit.getBasis());
                current.setLineNo(spirit.getLineNo());
                merged.put(spirit.getName(), current);
                targets.put(spirit.getName(), new ArrayList<String>());
            } else {
                if (isBlank(current.getBasis()) && !isBlank(spirit.getBasis())) {
                    current.setBasis(spirit.getBasis());
                }
            }
            if (current.getLineNo() == null && spirit.getLineNo() != null) {
                current.setLineNo(spirit.getLineNo());
            }
            if (!isBlank(spirit.getTarget())) {
                List<String> values = targets.get(spirit.getName());
                if (!values.contains(spirit.getTarget())) {
                    values.add(spirit.getTarget());
                }
            }
        }
        for (Map.Entry<String, LiuYaoSpiritVO> entry : merged.entrySet()) {
            List<String> values = targets.get(entry.getKey());
            // Targets are joined with no separator. A name with no non-blank target gets null.
            entry.getValue().setTarget(values.isEmpty() ? null : String.join("", values));
        }
        return new ArrayList<LiuYaoSpiritVO>(merged.values());
    }

    /**
     * Finds which triad string contains the branch and returns that whole string as the table key.
     * A value that is not a single listed branch returns null, and the callers then find no table
     * entry.
     */
    public static String triadGroupOf(String branch) {
        if ("申子辰".contains(branch)) {
            return "申子辰";
        }
        if ("寅午戌".contains(branch)) {
            return "寅午戌";
        }
        if ("巳酉丑".contains(branch)) {
            return "巳酉丑";
        }
        if ("亥卯未".contains(branch)) {
            return "亥卯未";
        }
        return null;
    }

    /**
     * Groups the branches into the four cardinal, four starting and four storage branches. This is
     * used only for the 破碎 lookup.
     */
    public static String branchGroupOf(String branch) {
        if ("子午卯酉".contains(branch)) {
            return "子午卯酉";
        }
        if ("寅申巳亥".contains(branch)) {
            return "寅申巳亥";
        }
        if ("辰戌丑未".contains(branch)) {
            return "辰戌丑未";
        }
        return null;
    }

    public static String branchTriadOfYear(String branch) {
        if ("亥子丑".contains(branch)) {
            return "亥子丑";
        }
        if ("寅卯辰".contains(branch)) {
            return "寅卯辰";
        }
        if ("巳午未".contains(branch)) {
            return "巳午未";
        }
        if ("申酉戌".contains(branch)) {
            return "申酉戌";
        }
        return null;
    }

    /**
     * Moves around the twelve-branch cycle with wrap-around in both directions. For example, 子
     * with offset -2 gives -2 mod 12 = -2, plus 12, which is 戌. An unknown branch returns null,
     * and addSpiritForBranch then skips it.
     */
    public static String offsetBranch(String branch, int offset) {
        int index = earthlyBranches.indexOf(branch);
        if (index < 0) {
            return null;
        }
        int target = (index + offset) % earthlyBranches.size();
        if (target < 0) {
            target += earthlyBranches.size();
        }
        return earthlyBranches.get(target);
    }

    /**
     * Whitespace-only strings count as blank as well as null.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Maps the seven display names to codes 1 to 7. Any other text is returned trimmed and
     * upper-cased, so callers may send a code such as "6" directly, and unknown text reaches the
     * exception in castLines.
     */
    public static String parseCastMethod(String method) {
        if (isBlank(method)) {
            throw new IllegalArgumentException("起卦方式不能为空");
        }
        String normalized = method.trim().toUpperCase();
        if (normalized.equals("手动指定")) {
            return "1";
        }
        if (normalized.equals("在线摇卦")) {
            return "2";
        }
        if (normalized.equals("卦名起卦")) {
            return "3";
        }
        if (normalized.equals("数字起卦1")) {
            return "4";
        }
        if (normalized.equals("数字起卦2")) {
            return "5";
        }
        if (normalized.equals("时间起卦")) {
            return "6";
        }
        if (normalized.equals("自动起卦")) {
            return "7";
        }
        return normalized;
    }

    /**
     * Registers all eight three-bit strings, so every combination of three line parities has a
     * trigram name.
     */
    public static void initTrigramBinary() {
        registerTrigram("111", "乾");
        registerTrigram("110", "兑");
        registerTrigram("101", "离");
        registerTrigram("100", "震");
        registerTrigram("011", "巽");
        registerTrigram("010", "坎");
        registerTrigram("001", "艮");
        registerTrigram("000", "坤");
    }

    /**
     * Each call registers the eight hexagrams that share one upper trigram, 64 in all. The symbol
     * loop at the end must run after every short name has been registered.
     */
    public static void initHexagramNames() {
        registerHexagramsOfTrigram("乾", "乾为天", "天泽履", "天火同人", "天雷无妄", "天风姤", "天水讼", "天山遁", "天地否");
        registerHexagramsOfTrigram("兑", "泽天夬", "兑为泽", "泽火革", "泽雷随", "泽风大过", "泽水困", "泽山咸", "泽地萃");
        registerHexagramsOfTrigram("离", "火天大有", "火泽睽", "离为火", "火雷噬嗑", "火风鼎", "火水未济", "火山旅", "火地晋");
        registerHexagramsOfTrigram("震", "雷天大壮", "雷泽归妹", "雷火丰", "震为雷", "雷风恒", "雷水解", "雷山小过", "雷地豫");
        registerHexagramsOfTrigram("巽", "风天小畜", "风泽中孚", "风火家人", "风雷益", "巽为风", "风水涣", "风山渐", "风地观");
        registerHexagramsOfTrigram("坎", "水天需", "水泽节", "水火既济", "水雷屯", "水风井", "坎为水", "水山蹇", "水地比");
        registerHexagramsOfTrigram("艮", "山天大畜", "山泽损", "山火贲", "山雷颐", "山风蛊", "山水蒙", "艮为山", "山地剥");
        registerHexagramsOfTrigram("坤", "地天泰", "地泽临", "地火明夷", "地雷复", "地风升", "地水师", "地山谦", "坤为地");

        putHexagramSymbol("乾", "䷀");
        putHexagramSymbol("坤", "䷁");
        putHexagramSymbol("屯", "䷂");
        putHexagramSymbol("蒙", "䷃");
        putHexagramSymbol("需", "䷄");
        putHexagramSymbol("讼", "䷅");
        putHexagramSymbol("师", "䷆");
        putHexagramSymbol("比", "䷇");
        putHexagramSymbol("小畜", "䷈");
        putHexagramSymbol("履", "䷉");
        putHexagramSymbol("泰", "䷊");
        putHexagramSymbol("否", "䷋");
        putHexagramSymbol("同人", "䷌");
        putHexagramSymbol("大有", "䷍");
        putHexagramSymbol("谦", "䷎");
        putHexagramSymbol("豫", "䷏");
        putHexagramSymbol("随", "䷐");
        putHexagramSymbol("蛊", "䷑");
        putHexagramSymbol("临", "䷒");
        putHexagramSymbol("观", "䷓");
        putHexagramSymbol("噬嗑", "䷔");
        putHexagramSymbol("贲", "䷕");
        putHexagramSymbol("剥", "䷖");
        putHexagramSymbol("复", "䷗");
        putHexagramSymbol("无妄", "䷘");
        putHexagramSymbol("大畜", "䷙");
        putHexagramSymbol("颐", "䷚");
        putHexagramSymbol("大过", "䷛");
        putHexagramSymbol("坎", "䷜");
        putHexagramSymbol("离", "䷝");
        putHexagramSymbol("咸", "䷞");
        putHexagramSymbol("恒", "䷟");
        putHexagramSymbol("遁", "䷠");
        putHexagramSymbol("大壮", "䷡");
        putHexagramSymbol("晋", "䷢");
        putHexagramSymbol("明夷", "䷣");
        putHexagramSymbol("家人", "䷤");
        putHexagramSymbol("睽", "䷥");
        putHexagramSymbol("蹇", "䷦");
        putHexagramSymbol("解", "䷧");
        putHexagramSymbol("损", "䷨");
        putHexagramSymbol("益", "䷩");
        putHexagramSymbol("夬", "䷪");
        putHexagramSymbol("姤", "䷫");
        putHexagramSymbol("萃", "䷬");
        putHexagramSymbol("升", "䷭");
        putHexagramSymbol("困", "䷮");
        putHexagramSymbol("井", "䷯");
        putHexagramSymbol("革", "䷰");
        putHexagramSymbol("鼎", "䷱");
        putHexagramSymbol("震", "䷲");
        putHexagramSymbol("艮", "䷳");
        putHexagramSymbol("渐", "䷴");
        putHexagramSymbol("归妹", "䷵");
        putHexagramSymbol("丰", "䷶");
        putHexagramSymbol("旅", "䷷");
        putHexagramSymbol("巽", "䷸");
        putHexagramSymbol("兑", "䷹");
        putHexagramSymbol("涣", "䷺");
        putHexagramSymbol("节", "䷻");
        putHexagramSymbol("中孚", "䷼");
        putHexagramSymbol("小过", "䷽");
        putHexagramSymbol("既济", "䷾");
        putHexagramSymbol("未济", "䷿");

        // Fills each entry's symbol from its short name. Any name whose short form is not
        // registered is left with a null symbol.
        for (HexagramEntry entry : hexagramsByKey.values()) {
            entry.setHexagramSymbolText(hexagramSymbols.get(trigramShortName(entry.hexagramName())));
        }
    }

    /**
     * names[i] pairs with lower trigram trigramNames.get(i), so the names must follow 乾兑离震巽坎艮坤
     * order. Fewer than eight names throws ArrayIndexOutOfBoundsException.
     */
    public static void registerHexagramsOfTrigram(String upperTrigram, String... names) {
        for (int i = 0; i < trigramNames.size(); i++) {
            String lowerTrigram = trigramNames.get(i);
            String name = names[i];
            hexagramsByKey.put(hexagramKey(upperTrigram, lowerTrigram),
                    new HexagramEntry(name, null, upperTrigram, lowerTrigram));
        }
    }

    /**
     * Places each of the 64 names in one of eight palaces of eight, each with the palace's element
     * and position. The names must match initHexagramNames exactly, or buildHexagram throws for
     * that hexagram.
     */
    public static void initPalaces() {
        registerPalace("乾宫", "金", "本宫", "乾为天");
        registerPalace("乾宫", "金", "一世", "天风姤");
        registerPalace("乾宫", "金", "二世", "天山遁");
        registerPalace("乾宫", "金", "三世", "天地否");
        registerPalace("乾宫", "金", "四世", "风地观");
        registerPalace("乾宫", "金", "五世", "山地剥");
        registerPalace("乾宫", "金", "游魂", "火地晋");
        registerPalace("乾宫", "金", "归魂", "火天大有");

        registerPalace("兑宫", "金", "本宫", "兑为泽");
        registerPalace("兑宫", "金", "一世", "泽水困");
        registerPalace("兑宫", "金", "二世", "泽地萃");
        registerPalace("兑宫", "金", "三世", "泽山咸");
        registerPalace("兑宫", "金", "四世", "水山蹇");
        registerPalace("兑宫", "金", "五世", "地山谦");
        registerPalace("兑宫", "金", "游魂", "雷山小过");
        registerPalace("兑宫", "金", "归魂", "雷泽归妹");

        registerPalace("离宫", "火", "本宫", "离为火");
        registerPalace("离宫", "火", "一世", "火山旅");
        registerPalace("离宫", "火", "二世", "火风鼎");
        registerPalace("离宫", "火", "三世", "火水未济");
        registerPalace("离宫", "火", "四世", "山水蒙");
        registerPalace("离宫", "火", "五世", "风水涣");
        registerPalace("离宫", "火", "游魂", "天水讼");
        registerPalace("离宫", "火", "归魂", "天火同人");

        registerPalace("震宫", "木", "本宫", "震为雷");
        registerPalace("震宫", "木", "一世", "雷地豫");
        registerPalace("震宫", "木", "二世", "雷水解");
        registerPalace("震宫", "木", "三世", "雷风恒");
        registerPalace("震宫", "木", "四世", "地风升");
        registerPalace("震宫", "木", "五世", "水风井");
        registerPalace("震宫", "木", "游魂", "泽风大过");
        registerPalace("震宫", "木", "归魂", "泽雷随");

        registerPalace("巽宫", "木", "本宫", "巽为风");
        registerPalace("巽宫", "木", "一世", "风天小畜");
        registerPalace("巽宫", "木", "二世", "风火家人");
        registerPalace("巽宫", "木", "三世", "风雷益");
        registerPalace("巽宫", "木", "四世", "天雷无妄");
        registerPalace("巽宫", "木", "五世", "火雷噬嗑");
        registerPalace("巽宫", "木", "游魂", "山雷颐");
        registerPalace("巽宫", "木", "归魂", "山风蛊");

        registerPalace("坎宫", "水", "本宫", "坎为水");
        registerPalace("坎宫", "水", "一世", "水泽节");
        registerPalace("坎宫", "水", "二世", "水雷屯");
        registerPalace("坎宫", "水", "三世", "水火既济");
        registerPalace("坎宫", "水", "四世", "泽火革");
        registerPalace("坎宫", "水", "五世", "雷火丰");
        registerPalace("坎宫", "水", "游魂", "地火明夷");
        registerPalace("坎宫", "水", "归魂", "地水师");

        registerPalace("艮宫", "土", "本宫", "艮为山");
        registerPalace("艮宫", "土", "一世", "山火贲");
        registerPalace("艮宫", "土", "二世", "山天大畜");
        registerPalace("艮宫", "土", "三世", "山泽损");
        registerPalace("艮宫", "土", "四世", "火泽睽");
        registerPalace("艮宫", "土", "五世", "天泽履");
        registerPalace("艮宫", "土", "游魂", "风泽中孚");
        registerPalace("艮宫", "土", "归魂", "风山渐");

        registerPalace("坤宫", "土", "本宫", "坤为地");
        registerPalace("坤宫", "土", "一世", "地雷复");
        registerPalace("坤宫", "土", "二世", "地泽临");
        registerPalace("坤宫", "土", "三世", "地天泰");
        registerPalace("坤宫", "土", "四世", "雷天大壮");
        registerPalace("坤宫", "土", "五世", "泽天夬");
        registerPalace("坤宫", "土", "游魂", "水天需");
        registerPalace("坤宫", "土", "归魂", "水地比");
    }

    public static void registerPalace(String palaceName, String palaceElement, String palacePosition, String hexagramName) {
        palaces.put(hexagramName, new PalaceInfo(palaceName, palaceElement, palacePosition));
    }

    /**
     * The response line is always three positions from the world line. 游魂 shares the lines of 四世,
     * and 归魂 shares the lines of 三世.
     */
    public static void initShiYingIndex() {
        registerShiYingIndex("本宫", 6, 3);
        registerShiYingIndex("一世", 1, 4);
        registerShiYingIndex("二世", 2, 5);
        registerShiYingIndex("三世", 3, 6);
        registerShiYingIndex("四世", 4, 1);
        registerShiYingIndex("五世", 5, 2);
        registerShiYingIndex("游魂", 4, 1);
        registerShiYingIndex("归魂", 3, 6);
    }

    /**
     * Lists branches bottom to top. 乾 and 震 share a list, and each trigram's six entries serve
     * both the lower use (first three) and the upper use (last three).
     */
    public static void initTrigramBranches() {
        registerTrigramBranches("乾", "子", "寅", "辰", "午", "申", "戌");
        registerTrigramBranches("坤", "未", "巳", "卯", "丑", "亥", "酉");
        registerTrigramBranches("震", "子", "寅", "辰", "午", "申", "戌");
        registerTrigramBranches("巽", "丑", "亥", "酉", "未", "巳", "卯");
        registerTrigramBranches("坎", "寅", "辰", "午", "申", "戌", "子");
        registerTrigramBranches("离", "卯", "丑", "亥", "酉", "未", "巳");
        registerTrigramBranches("艮", "辰", "午", "申", "戌", "子", "寅");
        registerTrigramBranches("兑", "巳", "卯", "丑", "亥", "酉", "未");
    }

    public static void registerTrigramBranches(String trigram, String... branches) {
        trigramBranches.put(trigram, branches);
    }

    public static void initTrigramStems() {
        registerTrigramStems("乾", "甲", "壬");
        registerTrigramStems("坤", "乙", "癸");
        registerTrigramStems("震", "庚");
        registerTrigramStems("巽", "辛");
        registerTrigramStems("坎", "戊");
        registerTrigramStems("离", "己");
        registerTrigramStems("艮", "丙");
        registerTrigramStems("兑", "丁");
    }

    public static void registerTrigramStems(String trigram, String... stems) {
        trigramStems.put(trigram, stems);
    }

    public static void initBranchElements() {
        registerBranchElement("子", "水");
        registerBranchElement("亥", "水");
        registerBranchElement("寅", "木");
        registerBranchElement("卯", "木");
        registerBranchElement("巳", "火");
        registerBranchElement("午", "火");
        registerBranchElement("申", "金");
        registerBranchElement("酉", "金");
        registerBranchElement("辰", "土");
        registerBranchElement("戌", "土");
        registerBranchElement("丑", "土");
        registerBranchElement("未", "土");
    }

    public static void registerBranchElement(String branch, String element) {
        branchElements.put(branch, element);
    }

    public static void initSixGods() {
        sixGodsByStemPair.put("甲乙", new String[]{"龙", "雀", "勾", "蛇", "虎", "玄"});
        sixGodsByStemPair.put("丙丁", new String[]{"雀", "勾", "蛇", "虎", "玄", "龙"});
        sixGodsByStemPair.put("戊", new String[]{"勾", "蛇", "虎", "玄", "龙", "雀"});
        sixGodsByStemPair.put("己", new String[]{"蛇", "虎", "玄", "龙", "雀", "勾"});
        sixGodsByStemPair.put("庚辛", new String[]{"虎", "玄", "龙", "雀", "勾", "蛇"});
        sixGodsByStemPair.put("壬癸", new String[]{"玄", "龙", "雀", "勾", "蛇", "虎"});
    }

    /**
     * Fills the remaining spirit tables. Each stem-keyed table covers all ten stems, and each
     * month-branch table covers all twelve branches.
     */
    public static void initAllTables() {
        putAllKeys(dayLuBranches, new String[]{"甲"}, "寅");
        putAllKeys(dayLuBranches, new String[]{"乙"}, "卯");
        putAllKeys(dayLuBranches, new String[]{"丙", "戊"}, "巳");
        putAllKeys(dayLuBranches, new String[]{"丁", "己"}, "午");
        putAllKeys(dayLuBranches, new String[]{"庚"}, "申");
        putAllKeys(dayLuBranches, new String[]{"辛"}, "酉");
        putAllKeys(dayLuBranches, new String[]{"壬"}, "亥");
        putAllKeys(dayLuBranches, new String[]{"癸"}, "子");

        putAllKeys(yangRenBranches, new String[]{"甲"}, "卯");
        putAllKeys(yangRenBranches, new String[]{"乙"}, "寅");
        putAllKeys(yangRenBranches, new String[]{"丙"}, "午");
        putAllKeys(yangRenBranches, new String[]{"丁"}, "巳");
        putAllKeys(yangRenBranches, new String[]{"戊"}, "午");
        putAllKeys(yangRenBranches, new String[]{"己"}, "巳");
        putAllKeys(yangRenBranches, new String[]{"庚"}, "酉");
        putAllKeys(yangRenBranches, new String[]{"辛"}, "申");
        putAllKeys(yangRenBranches, new String[]{"壬"}, "子");
        putAllKeys(yangRenBranches, new String[]{"癸"}, "亥");

        putAllKeys(wenChangBranches, new String[]{"甲"}, "巳");
        putAllKeys(wenChangBranches, new String[]{"乙"}, "午");
        putAllKeys(wenChangBranches, new String[]{"丙", "戊"}, "申");
        putAllKeys(wenChangBranches, new String[]{"丁", "己"}, "酉");
        putAllKeys(wenChangBranches, new String[]{"庚"}, "亥");
        putAllKeys(wenChangBranches, new String[]{"辛"}, "子");
        putAllKeys(wenChangBranches, new String[]{"壬"}, "寅");
        putAllKeys(wenChangBranches, new String[]{"癸"}, "卯");

        putAllKeys(guiRenBranches, new String[]{"甲", "戊", "庚"}, "丑", "未");
        putAllKeys(guiRenBranches, new String[]{"乙", "己"}, "子", "申");
        putAllKeys(guiRenBranches, new String[]{"丙", "丁"}, "亥", "酉");
        putAllKeys(guiRenBranches, new String[]{"壬", "癸"}, "卯", "巳");
        putAllKeys(guiRenBranches, new String[]{"辛"}, "午", "寅");

        // The constructor order is 驿马, 桃花, 劫煞, 灾煞, 将星, 华盖.
        starTables.put("申子辰", new BranchStarTable("寅", "酉", "巳", "午", "子", "辰"));
        starTables.put("寅午戌", new BranchStarTable("申", "卯", "亥", "子", "午", "戌"));
        starTables.put("巳酉丑", new BranchStarTable("亥", "午", "寅", "卯", "酉", "丑"));
        starTables.put("亥卯未", new BranchStarTable("巳", "子", "申", "酉", "卯", "未"));

        monthDeStems.put("寅午戌", "丙");
        monthDeStems.put("申子辰", "壬");
        monthDeStems.put("亥卯未", "甲");
        monthDeStems.put("巳酉丑", "庚");

        // Every month branch maps to the branch one step before it, for example 寅 to 丑.
        putMapping(tianYiBranches, "寅", "丑");
        putMapping(tianYiBranches, "卯", "寅");
        putMapping(tianYiBranches, "辰", "卯");
        putMapping(tianYiBranches, "巳", "辰");
        putMapping(tianYiBranches, "午", "巳");
        putMapping(tianYiBranches, "未", "午");
        putMapping(tianYiBranches, "申", "未");
        putMapping(tianYiBranches, "酉", "申");
        putMapping(tianYiBranches, "戌", "酉");
        putMapping(tianYiBranches, "亥", "戌");
        putMapping(tianYiBranches, "子", "亥");
        putMapping(tianYiBranches, "丑", "子");

        // The life branch is two steps before the month branch and the death branch is six steps
        // after the life branch. For example, 寅 gives 子 and 午.
        registerLifeDeathQi("寅", "子", "午");
        registerLifeDeathQi("卯", "丑", "未");
        registerLifeDeathQi("辰", "寅", "申");
        registerLifeDeathQi("巳", "卯", "酉");
        registerLifeDeathQi("午", "辰", "戌");
        registerLifeDeathQi("未", "巳", "亥");
        registerLifeDeathQi("申", "午", "子");
        registerLifeDeathQi("酉", "未", "丑");
        registerLifeDeathQi("戌", "申", "寅");
        registerLifeDeathQi("亥", "酉", "卯");
        registerLifeDeathQi("子", "戌", "辰");
        registerLifeDeathQi("丑", "亥", "巳");

        lonelySolitaryStars.put("亥子丑", new String[]{"寅", "戌"});
        lonelySolitaryStars.put("寅卯辰", new String[]{"巳", "丑"});
        lonelySolitaryStars.put("巳午未", new String[]{"申", "辰"});
        lonelySolitaryStars.put("申酉戌", new String[]{"亥", "未"});

        wangShenBranches.put("申子辰", "亥");
        wangShenBranches.put("寅午戌", "巳");
        wangShenBranches.put("巳酉丑", "申");
        wangShenBranches.put("亥卯未", "寅");

        poBranches.put("子午卯酉", "巳");
        poBranches.put("寅申巳亥", "酉");
        poBranches.put("辰戌丑未", "丑");

        elementBranches.put("木", "酉");
        elementBranches.put("火", "子");
        elementBranches.put("土", "子");
        elementBranches.put("金", "卯");
        elementBranches.put("水", "午");
    }

    public static void registerLifeDeathQi(String branch, String life, String death) {
        lifeDeathQi.put(branch, new String[]{life, death});
    }

    public static void registerShiYingIndex(String position, int shiYao, int yingYao) {
        shiYaoIndex.put(position, shiYao);
        yingYaoIndex.put(position, yingYao);
    }

    public static void registerTrigram(String binary, String name) {
        trigramByBinary.put(binary, name);
        binaryByTrigram.put(name, binary);
    }

    public static void putHexagramSymbol(String shortName, String symbol) {
        hexagramSymbols.put(shortName, symbol);
    }

    /**
     * A doubled name such as 乾为天 keeps the part before 为, giving 乾. Any other name drops its first
     * two characters, so 天水讼 gives 讼 and 天火同人 gives 同人.
     */
    public static String trigramShortName(String hexagramName) {
        if (hexagramName.contains("为")) {
            return hexagramName.substring(0, hexagramName.indexOf("为"));
        }
        return hexagramName.substring(2);
    }

    public static void putMapping(Map<String, String> map, String key, String value) {
        map.put(key, value);
    }

    /**
     * Every listed stem points at the same fixed-size list, so the values cannot be added to or
     * removed from afterwards.
     */
    public static void putAllKeys(Map<String, List<String>> map, String[] stems, String... values) {
        List<String> branches = Arrays.asList(values);
        for (String stem : stems) {
            map.put(stem, branches);
        }
    }

    /**
     * True only for the five generating pairs: 木 to 火, 火 to 土, 土 to 金, 金 to 水, 水 to 木. Any other
     * pair, including unknown elements, is false.
     */
    public static boolean generates(String source, String target) {
        return ("木".equals(source) && "火".equals(target))
                || ("火".equals(source) && "土".equals(target))
                || ("土".equals(source) && "金".equals(target))
                || ("金".equals(source) && "水".equals(target))
                || ("水".equals(source) && "木".equals(target));
    }

    /**
     * True only for the five controlling pairs: 木 to 土, 土 to 水, 水 to 火, 火 to 金, 金 to 木. sixKinOf
     * treats every remaining pair as the line controlling the palace.
     */
    public static boolean controls(String source, String target) {
        return ("木".equals(source) && "土".equals(target))
                || ("土".equals(source) && "水".equals(target))
                || ("水".equals(source) && "火".equals(target))
                || ("火".equals(source) && "金".equals(target))
                || ("金".equals(source) && "木".equals(target));
    }

    /**
     * 排盘所用的历法信息
     */
    public static class CalendarContext {
        public String hourBranch;
        public String dayBranch;
        public String caseName;
        public String hourXunKong;
        public String nextJie;
        public String monthGanZhi;
        public String solarTime;
        public String monthBranch;
        public String yearGanZhi;
        public String dayGan;
        public String lunarCalendar;
        public String yearBranch;
        public String yearXunKong;
        public String hourGanZhi;
        /**
         * buildTimeStart unboxes lunarDay and lunarMonth, so buildCalendar must set both before a
         * time or auto cast runs.
         */
        public Integer lunarDay;
        public String prevJie;
        public String monthXunKong;
        public String dayGanZhi;
        public String dayXunKong;
        public Integer lunarMonth;

        public String getCaseName() {
            return caseName;
        }

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public String getSolarTime() {
            return solarTime;
        }

        public void setSolarTime(String solarTime) {
            this.solarTime = solarTime;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public void setLunarCalendar(String lunarCalendar) {
            this.lunarCalendar = lunarCalendar;
        }

        public String getYearGanZhi() {
            return yearGanZhi;
        }

        public void setYearGanZhi(String yearGanZhi) {
            this.yearGanZhi = yearGanZhi;
        }

        public String getMonthGanZhi() {
            return monthGanZhi;
        }

        public void setMonthGanZhi(String monthGanZhi) {
            this.monthGanZhi = monthGanZhi;
        }

        public String getDayGanZhi() {
            return dayGanZhi;
        }

        public void setDayGanZhi(String dayGanZhi) {
            this.dayGanZhi = dayGanZhi;
        }

        public String getHourGanZhi() {
            return hourGanZhi;
        }

        public void setHourGanZhi(String hourGanZhi) {
            this.hourGanZhi = hourGanZhi;
        }

        public String getYearBranch() {
            return yearBranch;
        }

        public void setYearBranch(String yearBranch) {
            this.yearBranch = yearBranch;
        }

        public String getMonthBranch() {
            return monthBranch;
        }

        public void setMonthBranch(String monthBranch) {
            this.monthBranch = monthBranch;
        }

        public String getDayGan() {
            return dayGan;
        }

        public void setDayGan(String dayGan) {
            this.dayGan = dayGan;
        }

        public String getDayBranch() {
            return dayBranch;
        }

        public void setDayBranch(String dayBranch) {
            this.dayBranch = dayBranch;
        }

        public String getHourBranch() {
            return hourBranch;
        }

        public void setHourBranch(String hourBranch) {
            this.hourBranch = hourBranch;
        }

        public String getYearXunKong() {
            return yearXunKong;
        }

        public void setYearXunKong(String yearXunKong) {
            this.yearXunKong = yearXunKong;
        }

        public String getMonthXunKong() {
            return monthXunKong;
        }

        public void setMonthXunKong(String monthXunKong) {
            this.monthXunKong = monthXunKong;
        }

        public String getDayXunKong() {
            return dayXunKong;
        }

        public void setDayXunKong(String dayXunKong) {
            this.dayXunKong = dayXunKong;
        }

        public String getHourXunKong() {
            return hourXunKong;
        }

        public void setHourXunKong(String hourXunKong) {
            this.hourXunKong = hourXunKong;
        }

        public String getPrevJie() {
            return prevJie;
        }

        public void setPrevJie(String prevJie) {
            this.prevJie = prevJie;
        }

        public String getNextJie() {
            return nextJie;
        }

        public void setNextJie(String nextJie) {
            this.nextJie = nextJie;
        }

        public Integer getLunarMonth() {
            return lunarMonth;
        }

        public void setLunarMonth(Integer lunarMonth) {
            this.lunarMonth = lunarMonth;
        }

        public Integer getLunarDay() {
            return lunarDay;
        }

        public void setLunarDay(Integer lunarDay) {
            this.lunarDay = lunarDay;
        }

        public void setCastMethod(String castMethod) {
        }

        public void setLunarYearText(String lunarYearText) {
        }

        public void setLunarMonthText(String lunarMonthText) {
        }

        public void setYearGan(String yearGan) {
        }

        public void setMonthGan(String monthGan) {
        }

        public void setHourGan(String hourGan) {
        }
    }

    public static class HexagramEntry {

        /**
         * 卦名, 例如 `天水讼`
         */
        public String hexagramName;

        /**
         * 卦象符号, 例如 `䷅`
         */
        public String hexagramSymbolText;

        /**
         * The symbol is normally null at construction and is filled in once symbols are
         * registered.
         */
        public HexagramEntry(String hexagramName, String hexagramSymbolText, String upperTrigram, String lowerTrigram) {
            this.hexagramName = hexagramName;
            this.hexagramSymbolText = hexagramSymbolText;
        }

        public String hexagramName() {
            return hexagramName;
        }

        public String hexagramSymbolText() {
            return hexagramSymbolText;
        }

        public void setHexagramSymbolText(String hexagramSymbolText) {
            this.hexagramSymbolText = hexagramSymbolText;
        }
    }

    /**
     * One instance is created per hexagram name, so hexagrams in the same palace hold separate
     * objects with equal values.
     */
    public static class PalaceInfo {
        public String palaceName;
        public String palaceElement;
        public String palacePosition;

        public PalaceInfo(String palaceName, String palaceElement, String palacePosition) {
            this.palaceName = palaceName;
            this.palaceElement = palaceElement;
            this.palacePosition = palacePosition;
        }

        public String palaceName() {
            return palaceName;
        }

        public String palaceElement() {
            return palaceElement;
        }

        public String palacePosition() {
            return palacePosition;
        }
    }

    /**
     * 按日支三合局查得的神煞地支
     */
    public static class BranchStarTable {
        /**
         * Each field holds one branch for the triad that owns the table. addSpiritForBranch
         * matches it against line branches.
         */
        public String yiMa;
        public String taoHua;
        public String jieSha;
        public String zaiSha;
        public String jiangXing;
        public String huaGai;

        public BranchStarTable(String yiMa, String taoHua, String jieSha, String zaiSha, String jiangXing,
                               String huaGai) {
            this.yiMa = yiMa;
            this.taoHua = taoHua;
            this.jieSha = jieSha;
            this.zaiSha = zaiSha;
            this.jiangXing = jiangXing;
            this.huaGai = huaGai;
        }

        public String yiMa() {
            return yiMa;
        }

        public String taoHua() {
            return taoHua;
        }

        public String jieSha() {
            return jieSha;
        }

        public String zaiSha() {
            return zaiSha;
        }

        public String jiangXing() {
            return jiangXing;
        }

        public String huaGai() {
            return huaGai;
        }
    }

}
