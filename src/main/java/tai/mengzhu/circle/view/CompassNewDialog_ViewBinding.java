/*
 * Binds CompassNewDialog's view fields. The constructor looks up the list and the two tab labels
 * by id in the given root view and assigns them, failing if one is missing or has another type.
 */
package tai.mengzhu.circle.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.djipws.ldown.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class CompassNewDialog_ViewBinding implements Unbinder {
  public CompassNewDialog_ViewBinding(CompassNewDialog target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", QMUIAlphaTextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
  }
}
