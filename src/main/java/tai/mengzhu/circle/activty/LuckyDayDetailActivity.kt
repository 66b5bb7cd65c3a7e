/*
 * Shows auspicious-day results for one date and one category, fetched from a server. start passes
 * the category and the date as intent extras. init reads them back and stops with a toast if
 * either is missing. Otherwise it titles the bar with the category, builds the adapter in
 * setupRecycler and then calls loadData. That order matters because loadData writes to the
 * adapter. loadData posts the date parts and the category, then fills the list or shows the error
 * message on the main thread.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.widget.Checkable
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rxhttp.wrapper.param.RxHttp
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.LuckyDayListResp
import com.rxjava.rxlife.RxLife
import org.jetbrains.anko.internals.AnkoInternals
import ResourceIds.app.ui.adapter.LuckyDayDetailAdapter
import core.base.common.net.ChannelConfig
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

class LuckyDayDetailActivity : AdActivity() {
    var selectDate = ""
    var type = ""
    /**
     * Assigned only in setupRecycler, so it stays unset when init returns early.
     */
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
        // A missing extra becomes an empty string, so absent and empty values are handled the same
        // way.
        selectDate = intent.getStringExtra("key_date") ?: ""
        if (selectDate.isEmpty()) {
            Toast.makeText(this, "请重新选择日期", Toast.LENGTH_SHORT).show()
            // Returning here leaves the screen open with no title and no list.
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
        findViewById<RecyclerView>(R.id.rvDay).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvDay).adapter = mAdapterDay
    }

    fun loadData() {
        showLoading("正在加载")
        // Requires at least three dot-separated parts. arr[0], arr[1] and arr[2] become year,
        // month and day, and fewer parts would throw at indexing before any request is sent.
        val arr = selectDate.split(".")
        RxHttp.postForm("api/baZi/getAuspiciousDayList")
            .add("appid", ChannelConfig.channelKey)
            .add("userId", 0)
            .add("year", arr[0])
            .add("month", arr[1])
            .add("day", arr[2])
            .add("suitable", type)
            .asClass(LuckyDayListResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ data ->
                dismissLoading()
                // dismissLoading runs before this check, so the spinner clears on both outcomes. Only
                // code 200 replaces the list; on failure the current rows stay.
                if (data.code == ApiConfig.SUCCESSCODE) {
                    mAdapterDay.setList(data.obj)
                } else {
                    Toast.makeText(this, "获取数据失败啦：${data.msg}", Toast.LENGTH_SHORT).show()
                }
            }, {
                // Runs for network or parsing errors. The list keeps whatever it showed before.
                dismissLoading()
                Toast.makeText(this, "获取数据失败啦：${it.message}", Toast.LENGTH_SHORT).show()
            })
    }

    companion object {
        fun start(context: Context, type: String, selectDate: String) {
            // The pairs become intent extras, and their keys must match the ones init reads.
            AnkoInternals.internalStartActivity(
                context,
                LuckyDayDetailActivity::class.java,
                arrayOf("key_type" to type, "key_date" to selectDate)
            )
        }
    }
}
