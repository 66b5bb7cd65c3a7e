/*
 * Shows a live compass: it smooths accelerometer and magnetic readings into a heading and a tilt,
 * writes the heading as text, turns a dial, slides two level bubbles, and clicks and vibrates at
 * 10° marks. At startup it restores a dial image from a cached text file, and it can swap in a
 * dial picked from a server list, rewriting that cache. Sensors listen only while the fragment is
 * both resumed and visible, which onResume, onPause and setUserVisibleHint track together. The
 * location labels are filled by a location lookup and an elevation request, and their text is
 * parsed back into numbers when a measurement record is saved.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.dialog.SaveRecordDialog
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.velrivex.app.util.BitmapUtils
import com.velrivex.app.util.DirectionNames
import com.velrivex.app.util.FileUtil
import com.velrivex.app.util.SoundPlayer
import core.base.common.net.ChannelConfig
import tai.mengzhu.circle.activty.SettingsActivity
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.entity.AltitudeModel
import tai.mengzhu.circle.entity.CompassListModel
import tai.mengzhu.circle.entity.CompassRecordEntity
import tai.mengzhu.circle.util.LocationUtil
import tai.mengzhu.circle.view.CompassNewDialog
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.djipws.ldown.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.RxLife
import kotlinx.android.synthetic.main.fragment_compass_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import java.util.Locale
import kotlin.math.abs

class CompassNFragment : AdFragment(), SensorEventListener {

    private var vibrator: Vibrator?=null
    /**
     * Time of the last tick-and-vibrate. Feedback is skipped when less than 200 ms have passed
     * since then.
     */
    private var lastVibrateTime: Long = 0
    /**
     * Last value given to setUserVisibleHint. onResume reads it to decide whether to register the
     * sensors.
     */
    private var isVisibleToUser = false
    /**
     * Set once in initView. When false, no code path registers or unregisters the listener.
     */
    private var hasCompassSensors = false
    private var sensorManager: SensorManager? = null
    private var magnetometer: Sensor? = null
    private var accelerometer: Sensor? = null
    /**
     * Low-pass filtered gravity vector. It starts at zeros, so the first readings ramp up from
     * nothing instead of jumping straight to the raw values.
     */
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    private var popupView: BasePopupView? = null
    private var imageUrl = "https://cdn.example/compass/1.png"
    internal var locked = false
    private lateinit var settingsButton: QMUIAlphaImageButton
    /**
     * Sentinel meaning no heading has been recorded yet. It fails the greater-than check in
     * onSensorChanged, so the first heading is only stored and gives no feedback.
     */
    private var lastDegree = -100000000000F
    /**
     * NaN until the first heading is computed. showSaveRecordDialog refuses to save while it is
     * still NaN.
     */
    private var azimuth = Double.NaN

    /**
     * Registers both sensors only when the fragment is resumed and visible, and unregisters in
     * every other case. This uses SENSOR_DELAY_NORMAL, while onResume registers at
     * SENSOR_DELAY_GAME, so the rate depends on which path ran last.
     */
    private fun updateSensorRegistration(visible: Boolean) {
        isVisibleToUser = visible
        if (isResumed && visible) {
            if (hasCompassSensors) {
                sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
                sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            }
        } else {
            if (hasCompassSensors) {
                sensorManager?.unregisterListener(this)
            }
        }
    }
    /**
     * Cache of the chosen dial. It is written by loadCompassList and read in initView.
     */
    private val compassFilePath: String
        get() = App.getInstance().getDataDirPath() + "/compass.txt"

    /**
     * Receives roll and pitch in radians and maps ±90° onto the free travel of each bubble.
     * Example: pitch 45° gives 0.5. With a 300 px background and a 100 px bubble, maxOffset is
     * 100, so translationY becomes 50. Angles beyond 90° are clamped to the edge.
     */
    private fun updateCompassOffset(roll: Double, pitch: Double) {
        val maxAngle = Math.toRadians(90.0)  // 最大旋转角度（根据实际需求调整）

        // 归一化到 [-1, 1] 范围
        val normalizedX = (roll / maxAngle).coerceIn(-1.0, 1.0).toFloat()
        val normalizedY = (pitch / maxAngle).coerceIn(-1.0, 1.0).toFloat()

        // 计算实际偏移量（假设实心圈可以在背景上移动的 最大范围）
        val backgroundSize = compassBg.height
        val foregroundSize = compassImg.height
        val maxOffset = (backgroundSize - foregroundSize) / 2f  // 最大偏移量

        // 应用偏移
        if (maxOffset > 0) {
            compassImg.translationY = normalizedY * maxOffset
        }
        val backgroundSizeW = compassBgW.width
        val foregroundSizeW = compassImgW.width
        val maxOffsetW = (backgroundSizeW - foregroundSizeW) / 2f  // 最大偏移量

        // 应用偏移
        if (maxOffsetW > 0) {
            compassImgW.translationX = normalizedX * maxOffsetW
        }
    }

    /**
     * Set in onResume and cleared in onPause. Together with isVisibleToUser it gates sensor
     * registration.
     */
    private var isResumed = false


    /**
     * Needs both sensors, because a heading cannot be computed from either one alone. Shows the
     * warning text when one of them is missing.
     */
    private fun checkCompassSensors(): Boolean {
        val hasSensor = magnetometer != null && accelerometer != null
        if (hasSensor) {
            warningMsg.visibility = View.GONE
        } else {
            warningMsg.visibility = View.VISIBLE
        }
        return hasSensor
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_compass_new
    }

    /**
     * Sets up the top bar and its buttons, looks up the sensors, restores the cached dial off the
     * main thread, wires the clicks, and then tries to fill in the location.
     */
    override fun initView() {
        showBannerAd(bannerView)
        showInterstitialAd()
        topBar.setTitle("罗盘指南")
            .setTextColor(Color.WHITE)
        // Kept in a field because CompassSensorClickListener receives it in bindClickListeners,
        // which must run after this line.
        settingsButton = topBar.addRightImageButton(R.mipmap.ic_home_top_right, R.id.top_bar_right_text)
        settingsButton.setOnClickListener {
                openActivity(SettingsActivity::class.java)
            }
        val leftBtn = topBar.addLeftTextButton("记录", R.id.top_bar_left_records)
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_measure_records, 0, 0, 0)
        leftBtn.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.dp_4)
        leftBtn.setTextColor(Color.WHITE)
        leftBtn.setOnClickListener(CompassRecordClickListener(leftBtn, 400L, this))

        sensorManager =
            mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Must run after both sensors are looked up, since it only tests them for null.
        hasCompassSensors = checkCompassSensors()
        vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // File reading and base64 decoding run on the IO dispatcher. Only the view calls switch
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val compassContent = FileUtil.readFile(compassFilePath)
            // With a missing or empty file, or any parse failure in the catch below, the default
            // dial is used.
            if (compassContent == null || compassContent.isEmpty()) {
                // 缓存文件不存在或为空，使用默认罗盘
                withContext(Dispatchers.Main) {
                    compassView.resetCompass()
                }
            } else {
                try {
                    // 文件尾部格式为 "]]]-bigWidth<大宽>-middleWidth<中宽>"
                    var bigWidth: Int? = null
                    var middleWidth: Int? = null
                    var content = compassContent
                    // Cache layout is base64 + "[[[" + url + "]]]-bigWidth" + n + "-middleWidth" +
                    // m. If the marker is absent, indexOf returns -1, substring throws, and the
                    // catch falls back to the default dial.
                    val widthPart = content.substring(content.indexOf("]]]-bigWidth"))
                    if (widthPart.isNotEmpty()) {
                        // 移除宽度部分，剩余为大图base64和URL
                        content = content.replace(widthPart, "")
                        val middlePart = widthPart.substring(widthPart.indexOf("-middleWidth"))
                        val bigPart = widthPart.replace(middlePart, "")
                        // Example: "]]]-bigWidth300-middleWidth200" splits into bigWidth 300 and
                        // middleWidth 200. A width saved as "null" becomes null through
                        // toIntOrNull.
                        middleWidth = middlePart.replace("-middleWidth", "").toIntOrNull()
                        bigWidth = bigPart.replace("]]]-bigWidth", "").toIntOrNull()
                    }
                    // 提取imageUrl
                    val urlStart = content.indexOf("[[[http")
                    imageUrl = content.substring(urlStart)
                    // 移除URL部分，提取大图base64
                    val largeWidthBase64 = content.replace(imageUrl, "").run {
                        imageUrl = imageUrl.replace("[[[","")
                        this
                    }

                    // 在工作线程解析bitmap
                    val largeBitmap = BitmapUtils.fromBase64(largeWidthBase64)

                    // 切换到主线程设置UI
                    withContext(Dispatchers.Main) {
                        compassView.setCompassBitmap(largeBitmap, bigWidth, middleWidth)
                    }
                } catch (e: Exception) {
                    // 解析异常，使用默认罗盘
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        compassView.resetCompass()
                    }
                }
            }
        }

        bindClickListeners()
        checkLocationPermission()
    }

    /**
     * When permission is granted and location services are on, it simulates a tap on the latitude
     * label to run the lookup in bindClickListeners. Otherwise it underlines all three labels so
     * they read as tappable prompts.
     */
    private fun checkLocationPermission() {
        if (XXPermissions.isGranted(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            if (LocationUtil.isGpsEnabled() || LocationUtil.isLocationEnabled()) {
                latitude.performClick()
            }
        } else {
            latitude.text = "纬度：获取位置权限"
            longitude.text = "经度：获取位置权限"
            altitude.text = "当前海拔：获取位置权限"
            // 添加下划线
            latitude.paintFlags = latitude.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
            longitude.paintFlags = longitude.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
            altitude.paintFlags = altitude.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
        }
    }


    /**
     * The heading is captured once, so readings that arrive while the dialog is open do not change
     * what gets saved.
     */
    internal fun showSaveRecordDialog() {
        val az = azimuth
        if (az.isNaN()) {
            Toast.makeText(requireActivity(), "暂未获取到有效方向", Toast.LENGTH_SHORT).show()
            return
        }
        val mountainPoint = DirectionNames.getMountain(az)
        val oppositePoint = DirectionNames.getOppositeMountain(az)
        // The dialog gets a preset title of direction name plus heading to one decimal place, such
        // as "… · 123.4°", along with the sitting-mountain/facing-mountain text.
        SaveRecordDialog(
            mContext,
            "${DirectionNames.describeDirection(az)} · ${String.format(Locale.CHINA, "%.1f°", az)}",
            "${oppositePoint}山${mountainPoint}向",
            "住宅",
            ""
            ) { title, sceneType, notes ->
                val record = CompassRecordEntity()
                record.title = title
                record.sceneType = sceneType
                record.notes = notes
                record.degree = az
                record.sittingDegree = DirectionNames.oppositeDegrees(az)
                record.mountain = mountainPoint
                record.sittingMountain = oppositePoint
                record.facingMountain = mountainPoint
                record.directionName = DirectionNames.getCompassPoint(az)
                // Coordinates are read back from the label text. Labels still showing a prompt or
                // a failure message hold no number, so they are saved as NaN.
                record.latitude = parseCoordinate(latitude.text.toString())
                record.longitude = parseCoordinate(longitude.text.toString())
                record.altitude = parseCoordinate(altitude.text.toString())
                record.isLocked = locked
                record.createTime = System.currentTimeMillis()
                Toast.makeText(requireActivity(), if (record.save()) "测量记录已保存到本机" else "保存失败，请重试", Toast.LENGTH_SHORT)
                    .show()
            }.show()
    }

    /**
     * The dial bitmap is recycled here. For this reason the dial loaded in loadCompassList is
     * given a private copy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        vibrator?.cancel()
        try {
            compassView.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters regardless of visibility. Registering again happens only in onResume or
     * setUserVisibleHint.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        if (hasCompassSensors) {
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Both conditions are needed: a fragment that is resumed but hidden in a pager must not
        // keep listening.
        if (isVisibleToUser && hasCompassSensors) {
            sensorManager?.registerListener(
                this,
                magnetometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager?.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    /**
     * Every event updates one filtered vector and then recomputes orientation from both. Tilt
     * updates before the lock check, so the bubbles keep moving while the heading is locked.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                val values = event.values
                // Each new sample counts for 10%. Example: stored 0 and a reading of 10 give 1.0,
                // so jitter is damped at the cost of lag.
                val alpha = 0.9f
                accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * values[0]
                accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * values[1]
                accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * values[2]
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                val values = event.values
                val alpha = 0.9f
                magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * values[0]
                magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * values[1]
                magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * values[2]
            }
        }

        // When getRotationMatrix returns false, nothing below runs for this event.
        val rotationMatrix = FloatArray(9)
        if (SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerValues,
                magneticValues
            )
        ) {
            val orientationValues = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientationValues)

            // The roll sign is flipped before use. The same signed values go to the dial and to
            // the bubbles.
            var eventRoll = -orientationValues[2].toDouble()
            var eventPitch = orientationValues[1].toDouble()

            // Changes smaller than 0.01 rad (about 0.57°) snap back to the last value, so the
            // redraw check below only passes when an axis moved by at least that much. The far-off
            // starting values make the first reading pass.
            if (abs(eventRoll - lastRoll) < angleThreshold) {
                eventRoll = lastRoll
            }
            if (abs(eventPitch - lastPitch) < angleThreshold) {
                eventPitch = lastPitch
            }

            if (abs(eventRoll - lastRoll) >= angleThreshold || abs(eventPitch - lastPitch) >= angleThreshold) {
                compassView.setAngles(eventRoll, eventPitch)
                updateCompassOffset(eventRoll, eventPitch)
                lastRoll = eventRoll
                lastPitch = eventPitch
            }

            // Azimuth in radians, from −π to π, becomes whole degrees 0–359. Example: −0.5 rad is
            // −28.6°, which truncates to −28, and (−28 + 360) % 360 gives 332.
            val degree =
                (((Math.toDegrees(orientationValues[0].toDouble())
                    .toInt() + 360) % 360).toFloat())

            // 与上次显示的角度相同则不更新
            if (azimuth == degree.toDouble()) {
                // An unchanged heading skips the label and dial updates and the feedback logic.
                return
            }
            // 如果已锁定方向，不更新角度
            if (locked) {
                // While locked, azimuth keeps its last value, so the display and any saved record
                // show the locked heading.
                return
            }

            azimuth = degree.toDouble()
            direction.text =
                "${degree.toInt()}° ${DirectionNames.getCompassPoint(azimuth)}"
            lucky.text = DirectionNames.describeDirection(azimuth)
            compassView.setLabelAndRotation(
                -degree.toInt()
                    .toFloat(),
                DirectionNames.getCompassPoint(azimuth) + "${degree.toInt()}°"
            )

            // Feedback fires only on an exact multiple of 10 that differs from the last heading
            // that produced feedback. Headings in between return early without moving lastDegree.
            if (lastDegree != degree && lastDegree > -99999999999F) {
                if (degree.toInt() % 10 != 0) {
                    if (lastDegree == -1E11f) {
                        lastDegree = degree
                    }
                    return
                }

                // The 200 ms gap limits how often feedback fires when the heading wobbles around a
                // mark.
                if (System.currentTimeMillis() - lastVibrateTime > 200) {
                    // The sound, the vibration and the lastDegree and lastVibrateTime updates run
                    // in a posted task. Until it runs, a following event still sees the old
                    // values.
                    topBar.post {
                        SoundPlayer.getInstance().playMusic()
                        vibrator?.vibrate(vibratePattern, -1) // 只播放一次
                        lastVibrateTime = System.currentTimeMillis()
                        lastDegree = degree
                    }
                }
            }
            // Records the first valid heading so that later changes can be compared with it.
            if (lastDegree == -1E11f) {
                lastDegree = degree
            }
        }
    }

    /**
     * Accuracy changes are ignored. Readings are used as they arrive.
     */
    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    /**
     * Vibrator pattern: 0 ms wait, 20 ms on, 80 ms off, then 40 ms on.
     */
    private var vibratePattern = longArrayOf(0, 20, 80, 40)
    /**
     * Far outside any radian value, so the first orientation always counts as a change.
     */
    private var lastRoll: Double = -100000000.00
    private var lastPitch: Double = -100000000.00
    private val angleThreshold = 0.01 // 角度变化阈值（弧度）

    /**
     * Lets the hosting pager drive sensor registration through visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateSensorRegistration(isVisibleToUser)
    }


    /**
     * Takes the first signed decimal in the text. Example: "当前海拔：12.5m" gives 12.5. Text with no
     * number gives NaN. A 南纬 or 西经 label forces the value negative.
     */
    private fun parseCoordinate(text: String): Double {
        val number = Regex("-?\\d+(?:\\.\\d+)?")
            .find(text)
            ?.value
            ?.toDoubleOrNull() ?: return Double.NaN
        return if (text.contains("南纬") || text.contains("西经")) -kotlin.math.abs(number) else number
    }

    /**
     * RxLife.toMain delivers results on the main thread and ties the request to this fragment's
     * lifecycle. Both a non-success code and a failure show 未知.
     */
    private fun fetchAltitude(lat: Double, lon: Double) {
        RxHttp.get(ApiConfig.getElevationData)
            .add("longitude", lon.toString())
            .add("latitude", lat.toString())
            .asClass(AltitudeModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ elevationModel ->
                if (elevationModel.code == ApiConfig.SUCCESSCODE) {
                    altitude.text = "当前海拔：${elevationModel.data}m"
                } else {
                    altitude.text = "当前海拔：未知"
                }
            }, { _ ->
                altitude.text = "当前海拔：未知"
            })
    }

    /**
     * Every listener class gets this fragment and a 400 ms value. settingsButton must already be
     * set by initView.
     */
    private fun bindClickListeners() {
        tv_directionChoose.setOnClickListener(CompassSensorClickListener(tv_directionChoose, 400L, this, settingsButton))
        tv_lock.setOnClickListener(CompassLockClickListener(tv_lock, 400L, this))
        tv_location.setOnClickListener(CompassLocationClickListener(tv_location, 400L, this))

        btn_save_record.setOnClickListener(CompassSaveClickListener(btn_save_record, 400L, this))

        // One handler serves all three labels. It looks up the position when location is on, and
        // otherwise opens the system location settings.
        val locationClick = View.OnClickListener {
            if (LocationUtil.isGpsEnabled() || LocationUtil.isLocationEnabled()) {
                LocationUtil.getAMapLocation(object : LocationUtil.LocationCallback {
                    override fun onSuccess(address: LocationUtil.Address) {
                        latitude.text = "纬度：${address.latitude}"
                        longitude.text = "经度：${address.longitude}"
                        // Clears the underline that checkLocationPermission added, since the
                        // labels now show real values.
                        latitude.paintFlags = latitude.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        longitude.paintFlags = longitude.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        altitude.paintFlags = altitude.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        // Altitude is fetched separately from the coordinates, so the altitude
                        // label keeps its previous text until that request returns.
                        fetchAltitude(address.latitude, address.longitude)
                    }

                    override fun onError(error: String) {
                        latitude.text = "纬度：获取失败"
                        longitude.text = "经度：获取失败"
                        altitude.text = "当前海拔：获取失败"
                    }
                })
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        latitude.setOnClickListener(locationClick)
        longitude.setOnClickListener(locationClick)
        altitude.setOnClickListener(locationClick)
    }

    /**
     * Fetches the dial styles for this channel and shows them in a picker that only closes through
     * its own controls. When the list is empty or the code is not success, a toast is shown
     * instead.
     */
    internal fun loadCompassList() {
        showLoading("")

        RxHttp.get("api/baZi/getLuoPanList")
            .add("appid", ChannelConfig.channelKey)
            .asClass(CompassListModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ rs ->
                dismissLoading()
                val data = rs.data
                if (rs.code == ApiConfig.SUCCESSCODE && !data.isNullOrEmpty()) {
                    val builder = XPopup.Builder(mContext)
                    builder.dismissOnTouchOutside(false)
                    val dialog = CompassNewDialog(mContext, data)
                    // Picking the dial that is already applied only shows a tip. Anything else
                    // loads the image at the current dial's width, caches it, and applies it.
                    dialog.setOnSelectListener { compass ->
                        if (imageUrl == compass.imgUrl) {
                            showNormalTip(topBar, "当前罗盘已应用")
                            return@setOnSelectListener
                        }
                        if (mContext == null) {
                            return@setOnSelectListener
                        }
                        showLoading("应用中...")
                        // Both the width and the height use compassView.compassBitmap.width, so
                        // the result is sized square to the current dial.
                        Glide.with(mContext)
                            .asBitmap()
                            .load(compass.imgUrl)
                            .override(compassView.compassBitmap.width, compassView.compassBitmap.width)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    dismissLoading()
                                    showErrorTip(topBar, "应用失败")
                                }

                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        // kept for the next start: image, then its address and widths
                                        FileUtil.writeFile(
                                            BitmapUtils.toBase64(resource) + "[[[" + compass.imgUrl +
                                                "]]]-bigWidth" + compass.bigWidth + "-middleWidth" + compass.middleWidth,
                                            compassFilePath
                                        )
                                        withContext(Dispatchers.Main) {
                                            // imageUrl changes only when the entry has an address.
                                            // That keeps the already-applied check accurate for
                                            // the next pick.
                                            compass.imgUrl?.let { imageUrl = it }
                                            // a copy of its own: Glide keeps and pools resource, and onDestroyView recycles the dial's bitmap
                                            compassView.setCompassBitmap(resource.copy(resource.config, false), compass.bigWidth, compass.middleWidth)
                                            dismissLoading()
                                            showSuccessTip(topBar, "应用成功")
                                        }
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                    builder.asCustom(dialog)
                    popupView = dialog
                    popupView?.show()
                    return@subscribe
                }
                // Reached when the code is not success or the list is null or empty.
                Toast.makeText(requireActivity(), "暂无其他罗盘样式，敬请期待", Toast.LENGTH_SHORT).show()
            }, { e ->
                dismissLoading()
                Toast.makeText(requireActivity(), "数据加载失败，" + e.message, Toast.LENGTH_SHORT).show()
            })
    }

    // Members the fragment's listener classes call.
    fun getAzimuth(): Double = azimuth

    /**
     * True only when both the accelerometer and the magnetometer were found in initView.
     */
    fun isSensorAvailableOf(): Boolean = hasCompassSensors

    fun resetCompassView() = compassView.resetCompass()

    /**
     * Exposes imageUrl, the address compared against in loadCompassList to detect the dial already
     * applied.
     */
    var imgUrl: String
        get() = imageUrl
        set(value) {
            imageUrl = value
        }

    /**
     * Throws if the fragment is not attached.
     */
    fun context(): Context = requireContext()

    fun getHostActivity(): android.app.Activity = requireActivity()

    /**
     * Static entry points for listener classes that hold the fragment. Note that getHostContext
     * returns the hosting activity.
     */
    companion object {
        @JvmStatic
        fun fetchAltitudeOf(f: CompassNFragment, latitude: Double, longitude: Double) = f.fetchAltitude(latitude, longitude)

        @JvmStatic
        fun getHostContext(f: CompassNFragment): Context = f.requireActivity()

        @JvmStatic
        fun getHostActivity(f: CompassNFragment): android.app.Activity = f.requireActivity()
    }
}
