/*
 * Integer tags carried by EventBusBean events on the app's EventBus, each naming what happened,
 * such as the hour and minute changes that HourChangeReceiver posts.
 */
package tai.mengzhu.circle.entity.event;


public interface EventTagConfig {
    int TAG_SELECT_CASE = 10001;

    int TAG_SYNASTRY_CHART_CREATE_SUCCESS = 10003;

    int TAG_ADD_COMPOSING_STICK_SUCCESS = 10004;

    int TAG_COMPOSING_STICK_COUNT_UPDATE = 10005;

    int TAG_CS_DEFAULT_TIME_UPDATE = 10006;

    /**
     * Posted by HourChangeReceiver when the clock enters a new hour, before the minute tag of the
     * same tick.
     */
    int TAG_HOUR_CHANGE = 10007;

    int TAG_LOCATION_PERMISSION = 14124;

    int TAG_REFRESH_CS_REPORT_REQUEST = 10008;

    int TAG_REFRESH_CS_REPORT_UI = 10009;


    int TAG_REFRESH_USER_STATUS = 99999;

    int TAG_FINISH_VIP_ACT = 99998;

    int TAG_REFRESH_USER_ERROR = 99997;

    int TAG_SWITCH_SUCCESS = 99996;

    int TAG_REPORT_PAY_SUCCESS = 99995;

    int TAG_PERMISSION_LOCATION = 100010;

    int TAG_CANCEL_SEARCH_STATUS = 100011;

    int TAG_REFRESH_DUAN_SHI_NOTE = 100012;

    int TAG_REFRESH_CASE_REMARK = 100013;

    int TAG_USER_COMPOSING_CASE_REFRESH = 10009;


    int TAG_CS_DETAIL_IS_HOLD_ON = 100019;

    int TAG_CS_REPORT_GENERATE_SUCCESS = 100020;


    int TAG_SWITCH_SI_LING = 100018;

    int TAG_SWITCH_CS_GROUP_ID = 100021;

    int TAG_WU_YUN_LIU_QI_DATA_UPDATE = 100022;

    /**
     * Posted by HourChangeReceiver on every minute tick.
     */
    int TAG_MINUTE_CHANGE = 100017;

    int TAG_SOLAR_TIME_SWITCH_CHANGE = 100016;

    int TAG_GROUP_REFRESH = 10008;
}
