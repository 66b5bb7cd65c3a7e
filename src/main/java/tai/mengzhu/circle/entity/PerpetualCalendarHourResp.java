/*
 * Response wrapper holding a code, a message and a day's two-hour periods, which start as an empty
 * list.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

public class PerpetualCalendarHourResp {
    public int code;
    public String msg = "";
    public ArrayList<PerpetualCalendarHourModel> obj = new ArrayList<>();

    public ArrayList<PerpetualCalendarHourModel> getObj() {
        return obj;
    }
}
