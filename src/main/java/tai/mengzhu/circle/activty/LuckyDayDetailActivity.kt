package tai.mengzhu.circle.activty

import android.content.Context
import android.widget.Checkable
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cW01Fu111cW01Fue02u111.d4WMQu109d4WMQu4deu109.BPntqu10cBPntqu2a8u10c.NrSQgu113NrSQgua2eu113_2
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.LuckyDayListResp
import prisaVio.Ddq28u116Ddq28u6fau116.CeeiDCu100CeeiDCubb3u100.d4WMQu109d4WMQu4deu109_2
import aBMcu110aBMcu847u110.LfI3nu103LfI3nu132u103.CeeiDCu100CeeiDCubb3u100.CeeiDCu100CeeiDCubb3u100.CeeiDCu100CeeiDCubb3u100
import ResourceIds.app.core.adapter.LuckyDayDetailAdapter
import ResourceIds.app.core.config.ChannelConfig
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

class LuckyDayDetailActivity : AdActivity() {
    var selectDate = ""
    var type = ""
    lateinit var mAdapterDay: LuckyDayDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_check_lucky_day_detail

    override fun init() {
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 400 ms
            if (currentTimeMillis - backButton.getLastClickTime() > 400L || backButton is Checkable) {
                backButton.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
        // Both extras are required. If either is missing, a toast is shown and init returns before
        // setupRecycler, so mAdapterDay stays uninitialized and loadData must not run.
        selectDate = intent.getStringExtra("key_date") ?: ""
        if (selectDate.isEmpty()) {
            Toast.makeText(this, "请重新选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        type = intent.getStringExtra("key_type") ?: ""
        if (type.isEmpty()) {
            Toast.makeText(this, "未获取到分类", Toast.LENGTH_SHORT).show()
            return
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(type)
        setupRecycler()
        loadData()
    }

    fun setupRecycler() {
        mAdapterDay = LuckyDayDetailAdapter()
        findViewById<RecyclerView>(R.id.rvDay).layoutManager = LinearLayoutManager(fileFactory)
        findViewById<RecyclerView>(R.id.rvDay).adapter = mAdapterDay
    }

    fun loadData() {
        showLoading("正在加载")
        // selectDate must split on "." into year, month and day. With fewer than three parts,
        // arr[1] or arr[2] throws.
        val arr = selectDate.split(".")
        NrSQgu113NrSQgua2eu113_2.Ddq28ĖDdq28ۺĖ("api/baZi/getAuspiciousDayList")
            .noBrcĚnoBrcЮĚ("appid", ChannelConfig.channelKey)
            .noBrcĚnoBrcЮĚ("userId", 0)
            .noBrcĚnoBrcЮĚ("year", arr[0])
            .noBrcĚnoBrcЮĚ("month", arr[1])
            .noBrcĚnoBrcЮĚ("day", arr[2])
            .noBrcĚnoBrcЮĚ("suitable", type)
            .LfI3năLfI3nĲă(LuckyDayListResp::class.java)
            .uxtpGċuxtpGစċ(d4WMQu109d4WMQu4deu109_2.rpRTxIĄrpRTxIຽĄ(this))
            .CeeiDCĀCeeiDCளĀ { data ->
                hideLoading()
                // hideLoading runs before this check, so the spinner clears on both outcomes. Only
                // code 200 replaces the list; on failure the current rows stay.
                if (data.code == 200) {
                    mAdapterDay.setData(data.obj)
                } else {
                    Toast.makeText(this, "获取数据失败啦：${data.msg}", Toast.LENGTH_SHORT).show()
                }
            }
    }

    companion object {
        /**
         * "key_type" and "key_date" must match the keys read in init, or the screen shows a toast
         * and loads nothing.
         */
        fun start(context: Context, type: String, selectDate: String) {
            CeeiDCu100CeeiDCubb3u100.rpRTxIĄrpRTxIຽĄ(
                context,
                LuckyDayDetailActivity::class.java,
                arrayOf("key_type" to type, "key_date" to selectDate)
            )
        }
    }
}
