/*
 * Binds and clears the four views of an Adapter_Recharge_LiuLiang.MyViewHolder_Recharge_LiuLiang:
 * price text, duration text, card layout and check-mark image. The constructor finds each one by
 * resource id in the item view and stores it in the holder field. unbind nulls every field and
 * drops the target, so a second call throws IllegalStateException.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Recharge_LiuLiang$MyViewHolder_Recharge_LiuLiang_ViewBinding implements Unbinder {
  private Adapter_Recharge_LiuLiang.MyViewHolder_Recharge_LiuLiang target;

  @UiThread
  public Adapter_Recharge_LiuLiang$MyViewHolder_Recharge_LiuLiang_ViewBinding(Adapter_Recharge_LiuLiang.MyViewHolder_Recharge_LiuLiang target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of the four ids, or holding the wrong view
    // type, fails here with the quoted field name.
    target.itemChongzhiValue = Utils.findRequiredViewAsType(source, R.id.item_chongzhi_value, "field 'itemChongzhiValue'", TextView.class);
    target.itemChongzhiDate = Utils.findRequiredViewAsType(source, R.id.item_chongzhi_date, "field 'itemChongzhiDate'", TextView.class);
    target.itemChongzhiLayout = Utils.findRequiredViewAsType(source, R.id.item_chongzhi_layout, "field 'itemChongzhiLayout'", RelativeLayout.class);
    target.itemChongzhiGougou = Utils.findRequiredViewAsType(source, R.id.item_chongzhi_gougou, "field 'itemChongzhiGougou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Recharge_LiuLiang.MyViewHolder_Recharge_LiuLiang target = this.target;
    // A null target means bindings were already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChongzhiValue = null;
    target.itemChongzhiDate = null;
    target.itemChongzhiLayout = null;
    target.itemChongzhiGougou = null;
  }
}
