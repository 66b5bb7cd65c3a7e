/*
 * Once location permission is granted, this requests a single location fix through the shared
 * LocationUtil instance and writes latitude and longitude into the fragment's text views. A
 * successful fix also asks the fragment to fetch altitude for those coordinates and posts a
 * location-permission event on the default EventBus. A null fix, a successful fix and a start
 * error each release the location client; the first two also remove the listener.
 */
package tai.mengzhu.circle.fragment

import android.content.Intent
import android.graphics.Paint
import android.location.Location
import android.provider.Settings
import android.widget.TextView
import com.djipws.ldown.R
import java.text.NumberFormat
import kotlin.math.abs
import base.library.common.permission.util.PermissionHelper
import org.greenrobot.eventbus.EventBus
import tai.mengzhu.circle.entity.event.EventBusBean
import tai.mengzhu.circle.entity.event.EventTagConfig
import tai.mengzhu.circle.util.LocationUtil
import tai.mengzhu.circle.util.ThisUtils

/**
 * [CompassNFragment] 的定位权限回调：获得权限后开始定位，
 * 拿到位置后显示经纬度并请求当前海拔。
 */
internal class LocationPermissionCallback(
    private val fragment: CompassNFragment
) : PermissionHelper.Callback {

    override fun havePermission() {
        val listener = object : LocationUtil.OnLocationChangedListener {
            override fun onLocationChanged(location: Location?) {
                // Runs first on both paths, so the loading dialog opened by start's first callback
                // is hidden whether or not a fix arrived.
                ThisUtils.dismissLoading()
                if (location == null) {
                    // A null fix ends the attempt: the listener is dropped, the client released
                    // and all three fields show unknown.
                    LocationUtil.getInstance().removeLocationListener(this)
                    LocationUtil.getInstance().release()
                    (fragment.findCachedViewById(R.id.latitude) as TextView).text = "纬度：未知"
                    (fragment.findCachedViewById(R.id.longitude) as TextView).text = "经度：未知"
                    (fragment.findCachedViewById(R.id.altitude) as TextView).text = "当前海拔：未知"
                    return
                }
                val latitude = location.latitude
                val longitude = location.longitude
                // The format uses the device's default locale and always keeps exactly two
                // decimals; for example, latitude -31.5 is shown as 南纬：31.50 and longitude 116.404
                // as 东经：116.40.
                val numberFormat = NumberFormat.getInstance().apply {
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                }
                (fragment.findCachedViewById(R.id.latitude) as TextView).text =
                    (if (latitude >= 0) "北纬" else "南纬") + "：" + numberFormat.format(abs(latitude))
                (fragment.findCachedViewById(R.id.longitude) as TextView).text =
                    (if (longitude >= 0) "东经" else "西经") + "：" + numberFormat.format(abs(longitude))
                // Altitude is requested only after both coordinate views have been filled.
                CompassNFragment.fetchAltitudeOf(fragment, latitude, longitude)
                (fragment.findCachedViewById(R.id.latitude) as TextView).paintFlags = Paint.ANTI_ALIAS_FLAG
                (fragment.findCachedViewById(R.id.longitude) as TextView).paintFlags = Paint.ANTI_ALIAS_FLAG
                (fragment.findCachedViewById(R.id.altitude) as TextView).paintFlags = Paint.ANTI_ALIAS_FLAG
                // The event is posted only after a non-null fix, never on the null or error paths.
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_LOCATION_PERMISSION))
                // Removing the listener and then releasing the client means this listener handles
                // one fix only.
                LocationUtil.getInstance().removeLocationListener(this)
                LocationUtil.getInstance().release()
            }
        }
        // The first lambda shows a cancellable loading dialog. The second receives an error code.
        LocationUtil.getInstance().start(CompassNFragment.getHostContext(fragment), {
            ThisUtils.showLoading(CompassNFragment.getHostActivity(fragment), "获取中...", true)
        }, { code1 ->
            // 1 表示定位服务未开启，其余为定位异常
            if (code1 == 1) {
                // Code 1 gets a tip whose 去开启 button opens the system location settings screen.
                ThisUtils.showTip(CompassNFragment.getHostActivity(fragment), "检测到未开启定位服务，请开启定位服务",
                    false, "去开启") {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    CompassNFragment.getHostActivity(fragment).startActivity(intent)
                }
            } else {
                ThisUtils.showTip(CompassNFragment.getHostActivity(fragment), "获取经纬度出现异常，请稍后重试或联系客服", true)
            }
            // The client is released for every error code.
            LocationUtil.getInstance().release()
        })
        // The listener is attached only after start has been called.
        LocationUtil.getInstance().addLocationListener(listener)
    }

    /**
     * This callback holds no resources of its own.
     */
    override fun onRelease() {}
}
