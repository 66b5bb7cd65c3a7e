/*
 * A lazily created singleton wraps the platform LocationManager and registers itself for GPS and
 * network updates once location permission is held and at least one of those providers is enabled.
 * start does this setup, asking for permission through PermissionHelper when needed, and reports
 * failures as code 0 (permission) or 1 (both providers off). Each fix is stored as the last GPS or
 * network location and passed to every registered OnLocationChangedListener. A newly added
 * listener at once receives the stored GPS fix, or else the stored network fix. release stops
 * updates, drops the listeners and clears the singleton so the next sharedInstance read builds a
 * fresh object; it runs when both providers are disabled or permission is refused, and
 * getAMapLocation chains these steps to get one fix.
 */
package tai.mengzhu.circle.util

import base.library.common.permission.util.PermissionHelper
import com.hjq.permissions.XXPermissions
import lib.ui.arch.ui.SwipeBackActivityManager
import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import java.util.Collections
import tai.mengzhu.circle.App
import tai.mengzhu.circle.entity.event.EventBusBean

/**
 * Passed as the listener to requestLocationUpdates, so the platform calls the overrides below with
 * fixes and provider changes.
 */
class LocationUtil private constructor() : LocationListener {
    /**
     * Null means no setup has happened: start sets it up only while this is null, and failures and
     * release put it back to null.
     */
    private var locationManager: LocationManager? = null
    /// 记录最后一次的位置信息
    private var lastGpsLocation: Location? = null
    /**
     * Holds only fixes whose provider is "network"; fixes from any other provider go to
     * lastGpsLocation.
     */
    private var lastNetworkLocation: Location? = null

    /// 事件监听器
    private val locationListeners =
        Collections.synchronizedList(mutableListOf<OnLocationChangedListener>())

    companion object {
        // release() resets this to null, so the next read of sharedInstance builds a new object.
        private var instance: LocationUtil? = null
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating an object.
        val sharedInstance: LocationUtil
            get() {
                if (instance == null) {
                    synchronized(LocationUtil::class.java) {
                        if (instance == null) {
                            instance = LocationUtil()
                        }
                    }
                }
                return instance!!
            }

        // Queries a fresh system LocationManager from the application context, so the answer does
        // not depend on whether this instance was set up.
        fun isLocationEnabled(): Boolean {
            return isGpsEnabled() || isNetworkEnabled()
        }

        fun isNetworkEnabled(): Boolean {
            val locationManager = App.appContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        // Exposes the singleton to Java callers as a static method.
        @JvmStatic
        fun getInstance(): LocationUtil = sharedInstance

        /** One location fix for [callback], from the platform's providers. */
        @JvmStatic
        fun getAMapLocation(callback: LocationCallback) {
            val util = sharedInstance
            var failed = false
            // Uses the top activity of the activity stack as the context; if the instance is
            // already set up, start returns without calling either callback, so failed stays
            // false.
            util.start(SwipeBackActivityManager.getInstance().activityStack.lastElement(), {}) { code ->
                failed = true
                // Code 0 maps to the permission message; any other code maps to the service-off
                // message.
                callback.onError(if (code == 0) "未获得定位权限" else "定位服务未开启")
            }
            // Only errors reported during this start call stop here; an error delivered later by
            // the permission callback reaches release(), which clears the listener added below.
            if (failed) return
            // addLocationListener replays any stored fix at once, so onSuccess can run before this
            // call returns.
            util.addLocationListener(object : OnLocationChangedListener {
                // GPS and network updates can both arrive before the posted removal runs; this
                // flag lets only the first non-null location reach the callback.
                private var answered = false

                override fun onLocationChanged(newLocation: Location?) {
                    if (newLocation == null || answered) return
                    answered = true
                    // removed and released after the dispatch that is iterating the listeners
                    Handler(Looper.getMainLooper()).post {
                        util.removeLocationListener(this)
                        // release stops updates and nulls the singleton, so the next
                        // getAMapLocation goes through start's full setup again, including the
                        // permission check.
                        util.release()
                    }
                    // Runs before the posted removal, on whatever thread delivered the fix.
                    callback.onSuccess(Address(newLocation.latitude, newLocation.longitude))
                }
            })
        }

        fun isGpsEnabled(): Boolean {
            val locationManager = App.appContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    /**
     * 停止并释放
     */
    fun release() {
        // When the manager is null (never set up, failed or already released), there are no
        // updates to remove.
        locationManager?.removeUpdates(this)
        locationManager = null
        locationListeners.clear()
        // Holders of the old object keep a released copy; fetch a new one through sharedInstance and
        // call start again.
        instance = null
    }

    /**
     * 取得当前最新定位位置
     * @param mContext 上下文，activity
     * @param onShowLoadingCallback 开始定位的回调
     * @param onError 发生错误的回调，错误码：0 权限未授权  1 定位服务不可用
     * @return LocationUtil
     */
    fun start(
        mContext: Context,
        onShowLoadingCallback: () -> Unit,
        onError: (errorCode: Int) -> Unit
    ): LocationUtil {
        // Each failure clears the manager, so the next start sets up again.
        val failed: (Int) -> Unit = { code ->
            locationManager = null
            onError(code)
        }
        // The lock makes the null check and the assignment below one step among concurrent start
        // calls.
        synchronized(this) {
            // Setup runs once per instance until it fails; later calls return this without
            // invoking either callback.
            if (locationManager == null) {
                // Assigned before any check, so while a permission request is pending, a repeat
                // start call finds it non-null and returns without setting up again.
                locationManager =
                    mContext.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // failed(0) reports code 0 and clears the manager before the RuntimeException
                // leaves start.
                if (mContext !is Activity) {
                    // context 必须是activity
                    failed(0)
                    throw RuntimeException("请使用Activity上下文初始化")
                }

                // 有基本定位权限
                // 检测权限
                if (XXPermissions.isGranted(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // 开始定位
                    try {
                        Log.d("LocationUtil", "gps: " + locationManager!!.isProviderEnabled("gps"))
                        Log.d(
                            "LocationUtil",
                            "network: " + locationManager!!.isProviderEnabled("network")
                        )

                        // Each enabled provider is registered with a 1000 ms minimum interval and
                        // 1 m minimum distance; for example, with GPS off and network on only
                        // network is registered and loading is still signalled.
                        if (locationManager!!.isProviderEnabled("gps") || locationManager!!.isProviderEnabled(
                                "network"
                            )
                        ) {
                            // GPS
                            if (locationManager!!.isProviderEnabled("gps")) {
                                // This overload delivers callbacks on the calling thread's Looper,
                                // so start needs a Looper thread such as the main thread.
                                locationManager!!.requestLocationUpdates(
                                    "gps",
                                    1000,
                                    1f,
                                    this as LocationListener
                                )
                            }
                            // 网络定位
                            if (locationManager!!.isProviderEnabled("network")) {
                                locationManager!!.requestLocationUpdates(
                                    "network",
                                    1000L,
                                    1.0f,
                                    this as LocationListener
                                )
                            }
                            // Runs only after at least one provider has been registered without an
                            // exception.
                            onShowLoadingCallback()
                        } else {
                            // 未开启定位功能
                            failed(1)
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException from requestLocationUpdates maps to the permission
                        // error code.
                        failed(0)
                        e.printStackTrace()
                    }

                } else {
                    try {
                        // 申请定位权限
                        PermissionHelper.requestPermissions(
                            mContext,

                            "用于定位当前位置，实现应用的基本功能。",
                            object : PermissionHelper.Callback {
                                // Posts an event on the default EventBus, then repeats the
                                // granted-branch registration against the manager assigned at the
                                // start of setup.
                                override fun havePermission() {
                                    // 已经授权
                                    EventBus.getDefault().post(
                                        EventBusBean(
                                            100010
                                        )
                                    )
                                    // 开始定位
                                    try {
                                        Log.d(
                                            "LocationUtil",
                                            "gps: " + locationManager!!.isProviderEnabled("gps")
                                        )
                                        Log.d(
                                            "LocationUtil",
                                            "network: " + locationManager!!.isProviderEnabled("network")
                                        )

                                        if (locationManager!!.isProviderEnabled("gps") || locationManager!!.isProviderEnabled(
                                                "network"
                                            )
                                        ) {
                                            if (locationManager!!.isProviderEnabled("gps")) {
                                                // this@LocationUtil names the outer object; plain
                                                // this here would be the anonymous PermissionHelper
                                                // callback.
                                                locationManager!!.requestLocationUpdates(
                                                    "gps",
                                                    1000L,
                                                    1.0f,
                                                    this@LocationUtil
                                                )
                                            }
                                            if (locationManager!!.isProviderEnabled("network")) {
                                                locationManager!!.requestLocationUpdates(
                                                    "network",
                                                    1000,
                                                    1.0f,
                                                    this@LocationUtil as LocationListener
                                                )
                                            }
                                            onShowLoadingCallback()
                                        } else {
                                            // 未开启定位功能
                                            failed(1)
                                        }
                                    } catch (e: SecurityException) {
                                        failed(0)
                                        e.printStackTrace()
                                    }
                                }

                                // 未授权：报错误码 0 并释放，下次 start 会重新申请
                                override fun onRelease() {
                                    // Unlike the other failure paths, this also clears the
                                    // listeners and the singleton through release.
                                    onError(0)
                                    release()
                                }
                            },
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    } catch (e: Exception) {
                        // Any exception thrown while requesting permission is reported as code 0
                        // and clears the manager.
                        e.printStackTrace()
                        failed(0)
                    }
                }
            }
        }
        // Returned whether setup ran, was skipped or failed.
        return this
    }


    /**
     * Any provider other than "network", "gps" included, overwrites lastGpsLocation.
     */
    override fun onLocationChanged(location: Location) {
        Log.d(
            "LocationUtil",
            "onLocationChanged: provider: " + location.provider + "         " + location
        )
        // 纪录
        if (location.provider == "network") lastNetworkLocation = location else lastGpsLocation =
            location
        // 回调监听器
        synchronized(locationListeners) {
            // An exception from one listener ends the loop, so listeners after it miss this fix;
            // that includes a ConcurrentModificationException if a listener changes the list while
            // the loop runs.
            try {
                // Iterating a synchronized list needs its own monitor, which the block above
                // holds.
                for (listener in locationListeners) {
                    listener.onLocationChanged(location)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Acts only when both providers are off; if either remains enabled, this only logs.
     */
    override fun onProviderDisabled(provider: String) {
        Log.e("LocationUtil", "providerDisabled:$provider")
        // Checks the system manager directly rather than this instance's state.
        if (!LocationUtil.isLocationEnabled()) {
            if (locationManager != null) {
                val gps = locationManager!!.isProviderEnabled("gps")
                val n = locationManager!!.isProviderEnabled("network")
                Log.d(
                    "LocationUtil",
                    "onProviderDisabled     gps:" + gps + "    network: " + n
                )
                // 栈顶 Activity 有焦点时弹窗，否则 Toast 提示
                if (SwipeBackActivityManager.getInstance().activityStack.lastElement().hasWindowFocus()) {
                    // The dialog's button opens the system location settings screen.
                    ThisUtils.showTip(
                        SwipeBackActivityManager.getInstance().activityStack.lastElement(), "检测到定位服务已关闭，请开启定位服务", false, "去开启"
                    ) { ->
                        val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        SwipeBackActivityManager.getInstance().activityStack.lastElement().startActivity(i)
                    }
                } else {
                    val toast = Toast.makeText(
                        App.appContext(), "检测到定位服务已关闭，请开启定位服务", Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
            // Runs even when the manager was already null, so listeners and the singleton are
            // dropped; callers must call start on a new instance once a provider is back.
            release()

        }


    }

    /**
     * Only logs; nothing is registered or restarted here.
     */
    override fun onProviderEnabled(provider: String) {
        Log.e("LocationUtil", "providerEnabled:$provider")
    }

    /**
     * Only logs the provider status.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Log.e(
            "LocationUtil",
            "onStatusChanged  -----   provider:$provider      status:$status      extras:" + extras?.toString()
        )
    }

    /**
     * 添加事件监听器
     *
     * @param locationListener listener
     */
    @SuppressLint("SuspiciousIndentation")
    fun addLocationListener(locationListener: OnLocationChangedListener) {
        // The synchronized list's own add waits for any dispatch in progress; adding the same
        // listener twice makes it receive each fix twice.
        locationListeners.add(locationListener)
        Log.e("LocationUtil", "addLocationListener" + locationListeners.size)
        // 直接返回最后的位置
        when {
            lastGpsLocation != null -> {
                locationListener.onLocationChanged(lastGpsLocation!!)
            }
            lastNetworkLocation != null -> {
                locationListener.onLocationChanged(lastNetworkLocation!!)
            }
        }
    }

    /**
     * 删除监听器
     *
     * @param locationListener listener
     */
    fun removeLocationListener(locationListener: OnLocationChangedListener) {
        synchronized(locationListeners) {
            // Drops only the first equal entry and does nothing if the listener is absent.
            locationListeners.remove(locationListener)
            Log.e("LocationUtil", "removeLocationListener" + locationListeners.size)
        }
    }

    /**
     * getAMapLocation reports through this: onSuccess with a fix's coordinates, onError with a
     * text message.
     */
    interface LocationCallback {
        fun onSuccess(address: Address)

        fun onError(error: String)
    }

    /**
     * Latitude and longitude in degrees, copied from a Location.
     */
    class Address(val latitude: Double, val longitude: Double)

    /**
     * The class itself passes only non-null fixes; the listener in getAMapLocation also ignores
     * null.
     */
    interface OnLocationChangedListener {
        fun onLocationChanged(newLocation: Location?)
    }
}
