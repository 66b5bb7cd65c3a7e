/*
 * Shows calendar-based readings for a date the user picks. The chosen date is kept as a
 * "yyyy年MM月dd日" string; its year, month and day are posted to a form endpoint, and the response
 * model is stored and drawn into text views, a custom view and a list. initView sets the date to
 * today and starts the first load, and onViewReady then opens the date picker. Each pick rewrites
 * the date and loads again. The four detail buttons read whatever model holds when clicked, and
 * the picker and the loader both parse the date string the same way.
 */
package tai.mengzhu.circle.fragment

import android.view.View
import android.widget.Checkable
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import ResourceIds.app.ui.adapter.WuYunAdapter
import core.base.common.net.ChannelConfig
import tai.mengzhu.circle.util.ColorTextBuilder
import tai.mengzhu.circle.util.DateUtils
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import rxhttp.wrapper.param.RxHttp

import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import kotlinx.android.synthetic.main.activity_wu_yun_liu_qi.*

import tai.mengzhu.circle.activty.WYLQiDetailActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.WuYunLiuQiModel
import tai.mengzhu.circle.entity.WuYunLiuQiResp

import com.rxjava.rxlife.RxLife

class WYLQiFragment : AdFragment() {

    /**
     * The one shared copy of the selected date, used for the picker default, the request fields
     * and yunQiView; each writer keeps the year/month/day form with separator characters that the
     * parsing in showDatePicker and loadWuYunLiuQi relies on.
     */
    private var currentDate: String = ""
    /**
     * Null until the first successful response, so the detail buttons show the placeholder text
     * until then; a later success replaces it, while a failed or rejected load leaves the previous
     * date's model in place.
     */
    private var model: WuYunLiuQiModel? = null
    private var adapter: WuYunAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wu_yun_liu_qi
    }

    override fun onViewReady() {
        // Posting to topBar's message queue delays the picker until the current setup pass on the
        // main thread has finished.
        topBar.post {
            showDatePicker()
        }
    }

    override fun initView() {
        // Uses the same pattern the picker listener writes back, so parsing always sees three
        // numeric parts.
        currentDate = DateUtils.getCurrentDate("yyyy年MM月dd日")
        dateText.text = currentDate

        setupRecyclerView()
        loadWuYunLiuQi()
        // Tapping the date reopens the picker, preset to the currently shown date.
        dateText.click {
            showDatePicker()
        }
        yearButton.click {
            WYLQiDetailActivity.start(mContext, "全年运气解析", model?.yearAnalysis ?: "暂无更多")
        }
        yunQiButton.click {
            WYLQiDetailActivity.start(mContext, "运气解析", model?.yunqiAnalysis ?: "暂无更多")
        }
        wuyunText.click {
            WYLQiDetailActivity.start(mContext, "五运解析", model?.wuyunAnalysis ?: "暂无更多")
        }
        liuQiButton.click {
            WYLQiDetailActivity.start(mContext, "六气解析", model?.liuqiAnalysis ?: "暂无更多")
        }
    }

    // Runs the block only if the view was not clicked within the last 400 ms (checkable views always pass)
    private inline fun <T : View> T.click(crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(this) > 400L || this is Checkable) {
                setLastClickTime(this, currentTimeMillis)
                block(this)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = WuYunAdapter()
        wuyunRecycler.layoutManager = LinearLayoutManager(mActivity)
        wuyunRecycler.adapter = adapter
    }

    private fun showDatePicker() {
        val picker = DatePicker(mActivity)
        picker.cancelView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_95))
        picker.cancelView.textSize = 16f
        picker.okView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        picker.okView.textSize = 16f
        val layout = picker.wheelLayout
        layout.setDateMode(0)
        layout.setDateFormatter(com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter())
        layout.setRange(DateEntity.target(1900, 2, 1), DateEntity.target(2099, 12, 31))
        // Example: "2024年03月05日" becomes "2024.03.05.", which splits into ["2024","03","05",""];
        // only the first three parts are read, and toInt turns "03" into 3.
        val parts = currentDate.replace("年", ".").replace("月", ".").replace("日", ".").split(".")
        layout.setDefaultValue(DateEntity.target(parts[0].toInt(), parts[1].toInt(), parts[2].toInt()))
        picker.setOnDatePickedListener { year, month, day ->
            val m = String.format("%02d", month)
            val d = String.format("%02d", day)
            currentDate = "${year}年${m}月${d}日"
            dateText.text = currentDate
            // Each pick sends a fresh request for the newly shown date.
            loadWuYunLiuQi()
        }

        picker.wheelLayout.setResetWhenLinkage(false)

        picker.show()
    }

    private fun loadWuYunLiuQi() {
        // The indicator is dismissed on both the success and the error path.
        showLoading("正在加载")
        val parts = currentDate.replace("年", ".").replace("月", ".").replace("日", ".").split(".")
        // Request is bound to this fragment's lifecycle before subscribing
        RxHttp.postForm("api/baZi/getWuYunLiuQi")
            .add("appid", ChannelConfig.channelKey)
            .add("userId", 0)
            .add("year", parts[0])
            .add("month", parts[1])
            .add("day", parts[2])
            .asClass(WuYunLiuQiResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({

                dismissLoading()
                // For any other code, the server's msg is shown and model and the views stay as
                // they were.
                if (it.code == ApiConfig.SUCCESSCODE) {
                    val data = it.obj
                    // model is stored before binding so the detail buttons open the analyses for
                    // the newly loaded date.
                    model = it.obj
                    bindModel(data)
                } else {
                    Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
                }
            }) {
                // The displayed data stays unchanged; the message says the date's load failed.
                dismissLoading()
                Toast.makeText(requireActivity(), "数据加载失败，" + it.message, Toast.LENGTH_SHORT).show()
            }
    }

    private fun bindModel(data: WuYunLiuQiModel) {
        nongliText.text = data.nongLi
        yunQiView.movements = data.fiveMovements
        yunQiView.currentDate = currentDate
        // The new movements and date are set first, and then invalidate makes the view redraw with
        // them.
        yunQiView.invalidate()
        // Each line appends its label, calls setColor and then appends the value; the built text
        // then replaces tianQiText's content.
        ColorTextBuilder().apply {
            append("中 中运（岁运）：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.zhongYun)
            newLine()
            append("上 客气（全年）司天之气：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.siTian)
            newLine()
            append("下 客气（后半年）在泉之气：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.zaiQuan)
        }.let {
            tianQiText.text = it.build()
        }
        ColorTextBuilder().apply {
            append("运气主从：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.yunQiZhuCong)
            newLine()
            append("运气顺逆：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.yunQiShunNi)
            newLine()
            append("运气同化：")
            setColor(ContextCompat.getColor(mContext, R.color.gray_95))
            append(data.yunQiTonHua)
        }.let {
            yunQiText.text = it.build()
        }
        // wuyun is split on ";" and empty pieces are dropped, so "a;b;" gives two rows, not three.
        adapter?.setList(ArrayList<String>().also { array ->
            data.wuyun.split(";").forEach {
                if (it.isNotEmpty()) {
                    array.add(it)
                }
            }
        })
        ColorTextBuilder().apply {
            // Each line is split on ":" and lines with no colon are skipped; "X:Y" becomes the
            // label "X：" followed by "Y", and anything after a second colon is not shown.
            data.liuqi.split("\n").forEach {
                val liu = it.split(":")
                if (liu.isNotEmpty()) {
                    if (liu.size < 2) {
                        return@forEach
                    }
                    append("${liu[0]}：")
                    setColor(ContextCompat.getColor(mContext, R.color.gray_95))
                    append(liu[1])
                    newLine()
                }
            }
        }.let {
            liuQiText.text = it.build()
        }
    }
}
