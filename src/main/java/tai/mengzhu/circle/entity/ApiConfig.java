/*
 * Holds server status codes, the base address and the relative paths of the app's API calls, and
 * decides which calls carry AES-encrypted payloads.
 */
package tai.mengzhu.circle.entity;

import java.util.Arrays;

public class ApiConfig {
    public static final int SUCCESSCODE = 200;

    public static final int USERCHANGEINFOCODE = -1;

    public static final int USEREXISTCODE = 1;

    /**
     * Setting: the JVM property app.server (e.g. http://127.0.0.1:8080) points every server address here at that
     * server; unset, the addresses below are used.
     */
    private static final String server = System.getProperty("app.server", "");

    /**
     * With app.server set to S, this becomes S + "/m/". The relative paths below are written
     * without this prefix.
     */
    public static final String baseUrl = server.isEmpty() ? "http://203.0.113.10/m/" : server + "/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String getDictCode = "api/sysDictionary/apiGetDictCode";

    public static final String getPerpetualCalendarByToday = "api/baZi/getPerpetualCalendarByToday";

    public static final String getPerpetualCalendarHourList = "api/baZi/getPerpetualCalendarHourList";

    public static final String getLuoPanList = "api/baZi/getLuoPanList";

    public static final String getFourPillars = "api/baZi/getFourPillars";

    public static final String getAuspiciousDay = "api/baZi/getAuspiciousDay";

    public static final String getAuspiciousDayList = "api/baZi/getAuspiciousDayList";

    public static final String getWuYunLiuQi = "api/baZi/getWuYunLiuQi";

    public static final String queryAdIdByPackage = "api/queryAdIdByPackage";

    /**
     * A full address rather than a path under baseUrl, and it is not in the encrypted list, so
     * isAESEncryptApi returns false for it.
     */
    public static final String getElevationData = server.isEmpty() ? "https://203.0.113.11:8081/api/getElevationData"
            : server + "/api/getElevationData";

    // Endpoints whose payloads are AES encrypted
    private static final String[] urlApiAESEncryptArr = {
            getPerpetualCalendarByToday,
            getPerpetualCalendarHourList,
            getFourPillars,
            getWuYunLiuQi,
            getAuspiciousDay,
            getAuspiciousDayList
    };

    /**
     * Removes every occurrence of baseUrl and needs an exact match on what is left. For example,
     * baseUrl + "api/baZi/getFourPillars" gives true, but the same address with "?id=1" appended
     * gives false.
     */
    public static boolean isAESEncryptApi(String requestUrl) {
        String relativeUrl = requestUrl.replace(baseUrl, "");
        return Arrays.asList(urlApiAESEncryptArr).contains(relativeUrl);
    }
}
