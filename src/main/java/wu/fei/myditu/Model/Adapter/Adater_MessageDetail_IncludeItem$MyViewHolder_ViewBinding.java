/*
 * Connects the seven views of a warning-detail row to the holder's fields. The constructor looks
 * each view up in the inflated row, and unbind sets every field to null and lets go of the holder.
 * Each binding must be built once and unbound once, because a second unbind throws.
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

public class Adater_MessageDetail_IncludeItem$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and null marks the binding as cleared.
   */
  private Adater_MessageDetail_IncludeItem.MyViewHolder target;

  @UiThread
  public Adater_MessageDetail_IncludeItem$MyViewHolder_ViewBinding(
      Adater_MessageDetail_IncludeItem.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the row or the view has another
    // class, so a layout that lacks any of these seven ids fails as soon as the binding is built.
    target.itemMessagedetailIncludeImageviewLight = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_imageview_light, "field 'itemMessagedetailIncludeImageviewLight'", ImageView.class);
    target.itemMessagedetailIncludeTextviewWarringtime = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_textview_warringtime, "field 'itemMessagedetailIncludeTextviewWarringtime'", TextView.class);
    target.itemMessagedetailIncludeTextviewPositiontips = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_textview_positiontips, "field 'itemMessagedetailIncludeTextviewPositiontips'", TextView.class);
    target.itemMessagedetailIncludeImageviewMap = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_imageview_map, "field 'itemMessagedetailIncludeImageviewMap'", ImageView.class);
    target.itemMessagedetailIncludeRelativelayoutPosition = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_relativelayout_position, "field 'itemMessagedetailIncludeRelativelayoutPosition'", RelativeLayout.class);
    target.itemMessagedetailIncludeRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_relativelayout, "field 'itemMessagedetailIncludeRelativelayout'", RelativeLayout.class);
    target.itemMessagedetailIncludeTextviewPositiontipsContent = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_include_textview_positiontips_content, "field 'itemMessagedetailIncludeTextviewPositiontipsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the holder into a local first so its fields can still be cleared after this.target is
    // set to null.
    Adater_MessageDetail_IncludeItem.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these references to null means the holder no longer reaches its views through these
    // fields after unbind.
    target.itemMessagedetailIncludeImageviewLight = null;
    target.itemMessagedetailIncludeTextviewWarringtime = null;
    target.itemMessagedetailIncludeTextviewPositiontips = null;
    target.itemMessagedetailIncludeImageviewMap = null;
    target.itemMessagedetailIncludeRelativelayoutPosition = null;
    target.itemMessagedetailIncludeRelativelayout = null;
    target.itemMessagedetailIncludeTextviewPositiontipsContent = null;
  }
}
