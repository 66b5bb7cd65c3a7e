/*
 * Lists saved compass measurement records, read from the local LitePal database, newest first, and
 * shows an empty-state label when there are none. init sets up the top bar, the RecyclerView and
 * row taps, then calls loadRecords, which onResume also calls so the list is re-queried each time
 * the screen comes back. Tapping a row opens the detail screen with that row's id.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.CompassRecordEntity
import ResourceIds.app.ui.adapter.CompassRecordAdapter
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

class CompassRecordActivity : AdActivity() {
    /**
     * Created with the activity and shared by init, the item-click listener and loadRecords.
     */
    val adapter = CompassRecordAdapter()

    override fun getLayoutId(): Int = R.layout.activity_record_list

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("罗盘测量记录")
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 400 ms
            if (currentTimeMillis - backButton.getLastClickTime() > 400L || backButton is Checkable) {
                backButton.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            CompassRecordDetailActivity.start(this, adapter.getItem(position).id)
        }
        findViewById<TextView>(R.id.tvAdd).visibility = View.GONE
        loadRecords()
    }

    fun loadRecords() {
        // The query returns every record, sorted by createTime descending. The emptiness check
        // below decides whether the empty label shows.
        val list = LitePal.order("createTime desc").find(CompassRecordEntity::class.java)
        adapter.setList(list)
        findViewById<TextView>(R.id.empty_tv).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CompassRecordActivity::class.java))
        }
    }
}
