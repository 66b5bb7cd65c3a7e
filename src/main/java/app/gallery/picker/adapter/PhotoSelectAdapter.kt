/*
 * Binds each gallery row of the picker and turns taps on it into changes to the selectedItems list
 * that lives in BaseSelectAdapter. convert loads or clears the thumbnail, writes the name and info
 * line, resets the checkbox, number badge and lock, then wires click listeners chosen by
 * clickImageToPreview and showNumber. Every click handler toggles the tapped item. Removing an
 * item refreshes the rows of later picks so their numbers move up, adding one is capped by
 * maxSelectCount, and a cap of 1 swaps the old pick for the new one. A badge shows the item's
 * index in selectedItems plus one, so numbers follow the order of selection.
 */
package app.gallery.picker.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.LayoutIds
import com.djipws.ldown.R
import app.reader.ui.theme.PhotoItem
import app.reader.ui.theme.MediaPickerConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Selection state and the selectedPosition setter come from BaseSelectAdapter; this class only
 * binds rows and handles taps.
 */
class PhotoSelectAdapter(
    config: MediaPickerConfig,
    listener: SelectionListener,
) : BaseSelectAdapter(
    config,
    listener,
    LayoutIds.sixthResId
) {

    /**
     * 时间格式
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    /**
     * 只有点击勾选框才会选中
     */
    private fun onCheckBoxClick(
        it: PhotoSelectAdapter,
        item: PhotoItem,
        checkBox: CheckBox,
        view: View
    ) {
        if (it.selectedItems.contains(item)) {
            val index = it.selectedItems.indexOf(item)
            it.selectedItems.removeAt(index)
            // Each later pick moves up one place, so its row is refreshed to rebind with its new
            // number; with [A, B, C] and A removed, the loop refreshes B and C, which then show 1
            // and 2.
            for (i in index until it.selectedCount) {
                it.notifyItemChanged(it.positionOf(it.selectedItems[i]))
            }
            checkBox.isChecked = false
        } else {
            // A new item is appended only while the count is below maxSelectCount.
            if (it.selectedCount < it.config.maxSelectCount) {
                it.selectedItems.add(item)
                checkBox.isChecked = true
            } else {
                // At the cap, a limit of 1 acts as single choice, so the held item is replaced
                // instead of the tap being refused.
                if (it.config.maxSelectCount == 1) {
                    // The old row's position is read before clear, while that item is still at
                    // index 0.
                    val selectedPosition = it.positionOf(it.selectedItems[0])
                    it.selectedItems.clear()
                    it.selectedItems.add(item)
                    //不刷新就由两个选中
                    it.notifyItemChanged(selectedPosition)
                    checkBox.isChecked = true
                } else {
                    // With a cap above one, the tap is refused and only the listener is told.
                    it.listener.onSelectionLimitReached()
                }
            }
        }
    }

    /**
     * 点击数字才会选中
     */
    private fun onNumberClick(
        it: PhotoSelectAdapter,
        item: PhotoItem,
        numberView: TextView,
        view: View
    ) {
        if (it.selectedItems.contains(item)) {
            val index = it.selectedItems.indexOf(item)
            it.selectedItems.removeAt(index)
            // Same renumbering of later picks as in onCheckBoxClick.
            for (i in index until it.selectedCount) {
                it.notifyItemChanged(it.positionOf(it.selectedItems[i]))
            }
            numberView.text = ""
        } else {
            if (it.selectedCount < it.config.maxSelectCount) {
                it.selectedItems.add(item)
                // The new item is last in the list, so its number equals the new count; the third
                // pick shows 3.
                numberView.text = it.selectedCount.toString()
            } else {
                if (it.config.maxSelectCount == 1) {
                    val selectedPosition = it.positionOf(it.selectedItems[0])
                    it.selectedItems.clear()
                    it.selectedItems.add(item)
                    //不刷新就由两个选中
                    it.notifyItemChanged(selectedPosition)
                    numberView.text = it.selectedCount.toString()
                } else {
                    it.listener.onSelectionLimitReached()
                }
            }
        }
    }

    /**
     * 点击图片交给监听器处理
     */
    private fun onImageClick(
        it: PhotoSelectAdapter,
        imageView: QMUIRadiusImageView2,
        item: PhotoItem,
        view: View
    ) {
        // The listener gets the image view along with the item.
        it.listener.onImageClick(imageView, item)
    }

    /**
     * 点击需要选中的图片
     */
    private fun onCheckBoxAndNumberClick(
        it: PhotoSelectAdapter,
        item: PhotoItem,
        checkBox: CheckBox,
        numberView: TextView,
        view: View
    ) {
        if (it.selectedItems.contains(item)) {
            val index = it.selectedItems.indexOf(item)
            it.selectedItems.removeAt(index)
            for (i in index until it.selectedCount) {
                it.notifyItemChanged(it.positionOf(it.selectedItems[i]))
            }
            // Both views are reset because this handler serves rows where showNumber made either
            // one visible.
            checkBox.isChecked = false
            numberView.text = ""
        } else {
            if (it.selectedCount < it.config.maxSelectCount) {
                it.selectedItems.add(item)
                checkBox.isChecked = true
                numberView.text = it.selectedCount.toString()
            } else {
                if (it.config.maxSelectCount == 1) {//仅支持一个的单选模式
                    val selectedPosition = it.positionOf(it.selectedItems[0])
                    it.selectedItems.clear()
                    it.selectedItems.add(item)
                    //不刷新就由两个选中
                    it.notifyItemChanged(selectedPosition)
                    checkBox.isChecked = true
                    numberView.text = it.selectedCount.toString()
                } else {
                    it.listener.onSelectionLimitReached()
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        val viewById = holder.getView<QMUIRadiusImageView2>(R.id.item_gallery_image)
        //添加各种外观
        if (item.type == 3) {
            // no photo of its own: the previous item's, or its load still under way, goes
            Glide.with(context).clear(viewById)
            //如果选中颜色不是白色，就给图片着色
            if (config.tintColorRes != R.color.white) {
                viewById.setColorFilter(ContextCompat.getColor(context, config.tintColorRes))
            }
        } else {
            // A holder recycled from a tinted type 3 row would otherwise keep that tint over the
            // loaded photo.
            viewById.clearColorFilter()
            Glide.with(context).load(item.path).into(viewById)
        }
        //名称
        val name = item.name
        holder.setText(R.id.item_gallery_name, name)
        //描述，第一个是分辨率，第二个是时间
        val mStringBuffer = StringBuffer()
        // Types 2 and 3 show sizeText where other types show pixel dimensions.
        if (item.type == 2 || item.type == 3) {
            mStringBuffer.append(item.sizeText).append("\t\t")
        } else {
            // Width 1920 and height 1080 give "1920x1080" followed by two tabs.
            mStringBuffer.append(item.width).append("x").append(item.height).append("\t\t")
        }
        // Date reads timeStamp as milliseconds, printed in the year.month.day pattern; extra ends
        // the line.
        mStringBuffer.append(dateFormat.format(Date(item.timeStamp))).append("\t\t")
            .append(item.extra)
        holder.setText(R.id.item_gallery_info, mStringBuffer.toString())
        val constraintLayout =
            holder.getView<ConstraintLayout>(R.id.item_gallery_container)
        val rbSelect = holder.getView<CheckBox>(R.id.item_gallery_select)
        val viewSelected = holder.getView<View>(R.id.item_gallery_select_area)
        val tvNumOval = holder.getView<TextView>(R.id.item_gallery_num_oval)
        val imageLock = holder.getView<ImageView>(R.id.item_gallery_lock)

        //如果进入了自定义外观模式,全部显示白色
        if (config.whiteAppearance) {
            holder.setTextColor(R.id.item_gallery_name, Color.WHITE)
            rbSelect.buttonTintList = ColorStateList.valueOf(Color.WHITE)
            //背景颜色
            tvNumOval.setBackgroundResource(R.drawable.ic_grifer)
        }

        //默认不显示他们
        rbSelect.visibility = View.GONE
        // Every bind hides the selection views first and shows only those the config asks for
        // below, since the holder may be reused from another row.
        viewSelected.visibility = View.GONE
        //初始化是否选中
        rbSelect.isChecked = selectedItems.contains(item)
        //初始化数字
        tvNumOval.visibility = View.GONE
        imageLock.visibility = View.GONE
        // indexOf gives -1 for an unselected item, which leaves the badge empty; the first pick
        // shows "1".
        val index = selectedItems.indexOf(item)
        val number = if (index < 0) "" else "${index + 1}"
        tvNumOval.text = number
        //是否展示封面锁
        if (item.type == 3) {
            // Type 3 rows always show the lock; its icon depends on whether this row is
            // selectedPosition, whose setter refreshes both the old and new rows so the icons
            // swap.
            imageLock.visibility = View.VISIBLE
            //选中后显示不同的图标
            if (selectedPosition == positionOf(item)) {
                imageLock.setImageResource(R.drawable.cancel)
            } else {
                imageLock.setImageResource(R.drawable.abc_ic_menu_selectall_mtrl_alpha)
            }
        }

        // When clickImageToPreview is true, a click on the image goes to the listener, and only the badge
        // or the select area changes the selection. Otherwise a click on the whole item changes
        // it. showNumber decides between the number badge and the checkbox.
        if (config.clickImageToPreview) {
            //点击图片交给监听器处理
            constraintLayout.setOnClickListener { onImageClick(this, viewById, item, it) }
            // Here the badge takes the click itself, so it has to be visible.
            if (config.showNumber) {
                tvNumOval.visibility = View.VISIBLE
                tvNumOval.setOnClickListener { onNumberClick(this, item, tvNumOval, it) }
            } else {
                rbSelect.visibility = View.VISIBLE
                // The checkbox path listens on the select area view, which is shown along with the
                // checkbox.
                viewSelected.visibility = View.VISIBLE
                viewSelected.setOnClickListener { onCheckBoxClick(this, item, rbSelect, it) }
            }
        } else {
            // In this mode the shown view only displays state; the whole container takes the
            // click.
            if (config.showNumber) {
                tvNumOval.visibility = View.VISIBLE
            } else {
                rbSelect.visibility = View.VISIBLE
            }
            //点击整个item就会直接选中
            constraintLayout.setOnClickListener {
                // The listener is set on every bind so it captures the item now bound to this
                // recycled holder.
                onCheckBoxAndNumberClick(
                    this,
                    item,
                    rbSelect,
                    tvNumOval,
                    it
                )
            }

        }
    }

}
