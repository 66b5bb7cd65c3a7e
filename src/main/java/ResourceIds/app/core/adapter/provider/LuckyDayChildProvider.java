/*
 * Binds child rows of the lucky-day node list as view type 1. Each row inflates
 * item_check_lucky_day_second_type and shows the node's child type in tvTypeName. Clicks on these
 * rows do nothing.
 */
package ResourceIds.app.core.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.djipws.ldown.R;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import tai.mengzhu.circle.entity.CheckLuckyDayChildModel;

public class LuckyDayChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Kept apart from the title provider's 0, since the node adapter picks a provider by this
        // number.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_lucky_day_second_type;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode geoPoint) {
        if (geoPoint == null) {
            return;
        }
        // The cast requires a CheckLuckyDayChildModel; any other node type throws
        // ClassCastException.
        baseViewHolder.setText(R.id.tvTypeName, ((CheckLuckyDayChildModel) geoPoint).getChildType());
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode geoPoint, int i) {
    }
}
