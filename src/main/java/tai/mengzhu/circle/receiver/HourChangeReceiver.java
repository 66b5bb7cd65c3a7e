/*
 * Turns the system's once-a-minute time tick broadcast into EventBus events. Every tick posts a
 * minute-change event, and a tick whose hour differs from the last recorded one also posts an
 * hour-change event first.
 */
package tai.mengzhu.circle.receiver;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Calendar;

import tai.mengzhu.circle.entity.event.EventBusBean;
import tai.mengzhu.circle.entity.event.EventTagConfig;

public class HourChangeReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances. Because it starts at 0, the first tick after the process starts
     * always posts an hour change.
     */
    public static long lastCheckedMillis = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
            long currMillis = Calendar.getInstance().getTimeInMillis();
            // TIME_TICK arrives every minute; an hour event is sent when the hour bucket changes
            if (lastCheckedMillis / (60 * 60 * 1000) != currMillis / (60 * 60 * 1000)) {
                EventBus.getDefault().post(new EventBusBean(EventTagConfig.TAG_HOUR_CHANGE));
                lastCheckedMillis = currMillis;
            }

            EventBus.getDefault().post(new EventBusBean(EventTagConfig.TAG_MINUTE_CHANGE));
        }
    }
}
