/*
 * Binds the three views of a car-type row holder: the constructor looks each one up by id in the
 * row view and stores it, typed, in the holder's field, and unbind later nulls those fields. The
 * holder is kept in target between the two calls.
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

public class Adapter_Fragment_Service_Map_CarTypeList$MyViewHolderCarTypeList_ViewBinding implements Unbinder {
  private Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderCarTypeList target;

  @UiThread
  public Adapter_Fragment_Service_Map_CarTypeList$MyViewHolderCarTypeList_ViewBinding(Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderCarTypeList target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.fragmentServiceMapNowchoicecarImage = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_nowchoicecar_image, "field 'fragmentServiceMapNowchoicecarImage'", ImageView.class);
    target.fragmentServiceNowchoicecarText = Utils.findRequiredViewAsType(source, R.id.fragment_service_nowchoicecar_text, "field 'fragmentServiceNowchoicecarText'", TextView.class);
    target.fragmentServiceMapLayoutNowchoice = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_layout_nowchoice, "field 'fragmentServiceMapLayoutNowchoice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderCarTypeList target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentServiceMapNowchoicecarImage = null;
    target.fragmentServiceNowchoicecarText = null;
    target.fragmentServiceMapLayoutNowchoice = null;
  }
}
