/*
 * Bottom popup that lets the user pick a compass style from a horizontal list. onCreate binds the
 * views and splits the given models into a free list (isFree() equal to 1) and a premium list. It
 * also wires two tabs that swap which list the adapter shows, starting on the free tab. Tapping an
 * item's button hands that model to the listener set through setOnSelectListener and closes the
 * popup.
 */
package tai.mengzhu.circle.view;

import ResourceIds.app.ui.adapter.CompassAdapter;
import core.base.common.util.click.FastClickUtil;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.djipws.ldown.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.CompassModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CompassNewDialog extends BottomPopupView {
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.tv_free)
    public QMUIAlphaTextView tv_free;
    @BindView(R.id.tv_vip)
    public QMUIAlphaTextView tv_vip;

    /**
     * Read only once, in onCreate, so later changes to this list do not reach the tabs, which hold
     * their own lists built from it.
     */
    public List<CompassModel> models;

    public CompassNewDialog(Context context, List<CompassModel> models) {
        super(context);
        this.models = models;
    }

    public OnModelSelectListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any of the bound view fields below is used.
        ButterKnife.bind(this);
        tv_free.setText("普通样式");
        tv_vip.setText("高级样式");
        final CompassAdapter adapter = new CompassAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Only taps on an item's btn_img child reach the listener below.
        adapter.addChildClickViewIds(R.id.btn_img);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // When isFastClick returns true, the tap is ignored.
                if (FastClickUtil.isFastClick()) return;
                // With no listener set, the tap does nothing and the popup stays open.
                if (listener != null) {
                    // position indexes the list the adapter shows now, so on the premium tab it
                    // picks from the premium models.
                    listener.onModelSelected(adapter.getItem(position));
                    dismiss();
                }
            }
        });
        // Split the models into free and premium styles
        final List<CompassModel> freeModels = new ArrayList<>();
        final List<CompassModel> premiumModels = new ArrayList<>();
        for (CompassModel model : models) {
            // Any value other than 1 puts a model in the premium list.
            if (model.isFree() == 1) {
                freeModels.add(model);
            } else {
                premiumModels.add(model);
            }
        }
        tv_free.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) return;
                tv_free.setSelected(true);
                tv_vip.setSelected(false);
                adapter.setList(freeModels);
                // The empty view appears when the chosen list has no models.
                adapter.setEmptyView(R.layout.layout_empty_view);
                if (!freeModels.isEmpty()) {
                    // Resets the scroll so the new tab starts at its first model. This is skipped
                    // for an empty list.
                    layoutManager.scrollToPosition(0);
                }
            }
        });
        tv_free.setSelected(true);
        tv_vip.setSelected(false);
        tv_vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) return;
                tv_free.setSelected(false);
                tv_vip.setSelected(true);
                adapter.setList(premiumModels);
                adapter.setEmptyView(R.layout.layout_empty_view);
                if (!premiumModels.isEmpty()) {
                    layoutManager.scrollToPosition(0);
                }
            }
        });
        // tv_free was just selected, so the popup opens on the free list.
        if (tv_free.isSelected()) {
            adapter.setList(freeModels);
        } else {
            adapter.setList(premiumModels);
        }
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    public CompassNewDialog setOnSelectListener(OnModelSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_compass_new;
    }

    public interface OnModelSelectListener {
        void onModelSelected(CompassModel model);
    }
}
