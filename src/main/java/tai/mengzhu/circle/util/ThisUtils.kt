/*
 * Holds at most one live loading tip and one live message dialog in singleton fields, and holds
 * fixed lookup tables for the screens. Each show call dismisses the earlier dialog if it is still
 * showing before it builds a new one. topicNames, topicIcons and topicItems are parallel lists
 * indexed by topic position. The getters return the stored mutable lists themselves, so a caller's
 * change is seen by every later caller.
 */
package tai.mengzhu.circle.util

import android.content.Context
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * @Description 工具类
 */
object ThisUtils {

    /**
     * Last dialog built by showTip, kept only so the next showTip call can dismiss it while it is
     * still visible.
     */
    private var alertDialog: QMUIDialog? = null

    private var loadingDialog: QMUITipDialog? = null

    /**
     * cancelable is passed to create, so it decides whether the user can close the tip without
     * dismissLoading.
     */
    fun showLoading(mContext: Context, msg: String, cancelable: Boolean) {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

        loadingDialog =
            QMUITipDialog.Builder(mContext).setIconType(1).setTipWord(msg).create(cancelable)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        // Cleared even when the tip was not showing, so repeated calls do nothing after the first.
        loadingDialog = null
    }

    /**
     * Both buttons dismiss the dialog. The option button is added before 关闭 and runs
     * optionCallback after the dismiss.
     */
    fun showTip(mContext: Context, msg: String, cancelable: Boolean = true, optionBtn: String = "", optionCallback: () -> Unit = {}) {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        alertDialog = QMUIDialog.MessageDialogBuilder(mContext).setTitle("温馨提示").setMessage(msg)
            .setCancelable(cancelable)
            .setCanceledOnTouchOutside(cancelable)
            .apply {
                // An empty optionBtn, the default, leaves only the close button.
                if (optionBtn.isNotEmpty()) {
                    addAction(optionBtn) { dialog, which ->
                        dialog?.dismiss()
                        optionCallback()
                    }
                }
            }
            .addAction("关闭") { dialog, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    /**
     * Six topics. Position i here matches topicIcons[i] and topicItems[i].
     */
    private val topicNames: ArrayList<String> = arrayListOf("热门", "姻缘", "装修置业", "出行", "开光祈福", "祭祀安葬")

    /**
     * 获取主题名称
     * @return ArrayList<String>
     */
    fun getTopicNames() = topicNames

    private val topicIcons: ArrayList<Int> = arrayListOf(R.mipmap.icon_ld_hot, R.mipmap.icon_ld_marriage, R.mipmap.icon_ld_house, R.mipmap.icon_ld_travel
        , R.mipmap.icon_ld_buddha, R.mipmap.icon_ld_candle)

    /**
     * 获取主题图标集合
     * @return ArrayList<Int>
     */
    fun getTopicIcons() = topicIcons

    /**
     * One inner list per topic, in topicNames order. For example, index 3 (出行) gives four items.
     */
    private val topicItems: ArrayList<ArrayList<String>> = arrayListOf(
        arrayListOf("嫁娶", "置产", "入宅", "起基", "上梁", "纳财")
        , arrayListOf("嫁娶", "纳婿", "订盟", "纳采", "安床", "求嗣")
        , arrayListOf("置产", "入宅", "起基", "上梁", "造船", "扫舍", "安门", "盖屋", "修造", "作梁", "破屋", "作灶", "掘井")
        , arrayListOf("会亲", "出行", "赴任", "入学")
        , arrayListOf("开光", "祈福", "造庙", "造桥", "酬神", "出火")
        , arrayListOf("祭祀", "安葬", "立碑", "入殓", "塞穴", "修坟", "移柩", "除服", "开生坟", "成服", "破土", "动土", "合寿木")
    )

    /**
     * 获取各主题的详情
     * @return ArrayList<ArrayList<String>>
     */
    fun getTopicItems() = topicItems

    /**
     * Twelve entries, in the order of the twelve hour branches.
     */
    private val hourNames: ArrayList<String> = arrayListOf("子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时")

    /**
     * 获取时辰名称
     * @return ArrayList<String>
     */
    fun getHourNames() = hourNames

    private val classicBooks: ArrayList<String> = arrayListOf("穷通宝鉴", "三命通会", "八字提要", "子平真诠", "李虚中命书", "滴天髓")
    /**
     * Starts with one entry that is also the first entry of classicBooks.
     */
    private val selectedBooks: ArrayList<String> = arrayListOf("穷通宝鉴")

    /**
     * 获取天干地支对应的五行
     * @param value String
     * @return String
     */
    fun getStemElement(value: String): String {
        // Matches a single stem or branch character, so "寅" gives "木". Any other input, including
        // multi-character text, gives "".
        return when (value) {
            "甲", "乙", "寅", "卯" -> "木"
            "丙", "丁", "巳", "午" -> "火"
            "戊", "己", "丑", "辰", "未", "戌" -> "土"
            "庚", "辛", "申", "酉" -> "金"
            "壬", "癸", "子", "亥" -> "水"
            else -> ""
        }
    }

    /**
     * Unknown text returns -1, so callers must test for it before using the value as a resource
     * id.
     */
    fun getAnimalIcon(text: String): Int {
        return when (text) {
            "鼠" -> R.mipmap.icon_animals_rat
            "牛" -> R.mipmap.icon_animals_ox
            "虎" -> R.mipmap.icon_animals_tiger
            "兔" -> R.mipmap.icon_animals_rabbit
            "龙" -> R.mipmap.icon_animals_dragon
            "蛇" -> R.mipmap.icon_animals_snake
            "马" -> R.mipmap.icon_animals_horse
            "羊" -> R.mipmap.icon_animals_goat
            "猴" -> R.mipmap.icon_animals_monkey
            "鸡" -> R.mipmap.icon_animals_rooster
            "狗" -> R.mipmap.icon_animals_dog
            "猪" -> R.mipmap.icon_animals_pig
            else -> -1
        }
    }
}
