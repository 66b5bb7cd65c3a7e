/*
 * Binds title rows of the lucky-day node list as view type 0. Each row inflates
 * item_check_lucky_day_title and fills tvTitle and ivTitleRes from a CheckLuckyDayTypeModel. A
 * click passes the row's position to the owning adapter through its LuckyDayItemTypeResolver
 * onItemClick.
 */
package ResourceIds.app.core.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.djipws.ldown.R;

import java.util.Objects;

import ResourceIds.app.ui.adapter.LuckyDayItemTypeResolver;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import tai.mengzhu.circle.entity.CheckLuckyDayTypeModel;

public class LuckyDayTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_lucky_day_title;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode geoPoint) {
        // The cast requires a CheckLuckyDayTypeModel; a null node fails at getTitle and any other
        // type throws ClassCastException.
        CheckLuckyDayTypeModel checkLuckyDayTypeModel = (CheckLuckyDayTypeModel) geoPoint;
        baseViewHolder.setText(R.id.tvTitle, checkLuckyDayTypeModel.getTitle());
        baseViewHolder.setImageResource(R.id.ivTitleRes, checkLuckyDayTypeModel.getImageRes());
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode geoPoint, int i) {
        // getAdapter gives the adapter this provider is registered with, which must be a
        // LuckyDayItemTypeResolver for the cast to succeed.
        LuckyDayItemTypeResolver adapter = (LuckyDayItemTypeResolver) getAdapter();
        // Throws NullPointerException when the provider is not attached to an adapter.
        Objects.requireNonNull(adapter);
        // The clicked position i is passed on unchanged, so the adapter decides what the click
        // does.
        adapter.onItemClick(i);
    }
}
