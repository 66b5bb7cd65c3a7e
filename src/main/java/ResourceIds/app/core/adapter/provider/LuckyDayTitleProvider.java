package ResourceIds.app.core.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.djipws.ldown.R;

import java.util.Objects;

import listkit.adapter.base.multi.common.MultiAdapter;
import listkit.adapter.base.multi.common.entity.model.GeoPoint;
import tai.mengzhu.circle.entity.CheckLuckyDayTypeModel;

/**
 * Renders title rows, whose items must be CheckLuckyDayTypeModel.
 */
public class LuckyDayTitleProvider extends listkit.adapter.base.multi.common.provider.ItemProvider {
    @Override
    public int getItemViewType() {
        // Must differ from LuckyDayChildProvider's type 1 so the adapter picks the right layout.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_lucky_day_title;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GeoPoint geoPoint) {
        CheckLuckyDayTypeModel checkLuckyDayTypeModel = (CheckLuckyDayTypeModel) geoPoint;
        baseViewHolder.setText(R.id.tvTitle, checkLuckyDayTypeModel.getTitle());
        baseViewHolder.setImageResource(R.id.ivTitleRes, checkLuckyDayTypeModel.getImageRes());
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, GeoPoint geoPoint, int i) {
        MultiAdapter adapter = getAdapter();
        // Throws if this provider is not attached to an adapter; otherwise position i is passed
        // on.
        Objects.requireNonNull(adapter);
        adapter.onItemClick(i);
    }
}
