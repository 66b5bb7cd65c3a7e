package tai.mengzhu.circle.entity;

import android.content.Context;

import com.djipws.ldown.R;

/**
 * One two-hour period (时辰) of a day: its name, stem-branch with clock hours (e.g. "甲子(23-0)"), luck (吉 or 凶),
 * 宜 and 忌.
 */
public class PerpetualCalendarHourModel {
    public String hourTitle = "";
    public String hourFive = "";
    public String hourLuck = "";
    public String hourSuitable = "";
    public String hourAvoid = "";

    public String getHourTitle() {
        return hourTitle;
    }

    public String getHourFive() {
        return hourFive;
    }

    public String getHourSuitable() {
        return hourSuitable;
    }

    public String getHourAvoid() {
        return hourAvoid;
    }

    /** The mark of a good or a bad period. */
    public int getJiStatusImageRes() {
        return "吉".equals(hourLuck) ? R.mipmap.icon_hour_ji : R.mipmap.icon_hour_xiong;
    }

    public String getDesc(Context context) {
        return context.getString(R.string.hour_desc, hourFive, hourLuck);
    }
}
