/*
 * Looks up four views of a Frag_Home_Public layout by id and stores them in the fragment's fields,
 * and unbind nulls them again; no click listeners are attached. A missing id or a view of the
 * wrong type stops the constructor with an IllegalStateException that names the field.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.VerticalTextview;

public class Frag_Home_Public_ViewBinding implements Unbinder {
  private Frag_Home_Public target;

  @UiThread
  public Frag_Home_Public_ViewBinding(Frag_Home_Public target, View source) {
    this.target = target;

    target.fragHomePublicFramelayout = Utils.findRequiredViewAsType(source, R.id.frag_home_public_framelayout, "field 'fragHomePublicFramelayout'", FrameLayout.class);
    target.systemNewsPhoneNum = Utils.findRequiredViewAsType(source, R.id.system_news_phone_num, "field 'systemNewsPhoneNum'", ImageView.class);
    target.systemNews = Utils.findRequiredViewAsType(source, R.id.system_news, "field 'systemNews'", RelativeLayout.class);
    // VerticalTextview is the project's own class, so the view at this id must be of that type.
    target.systemNewsValue = Utils.findRequiredViewAsType(source, R.id.system_news_value, "field 'systemNewsValue'", VerticalTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_Home_Public target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragHomePublicFramelayout = null;
    target.systemNewsPhoneNum = null;
    target.systemNews = null;
    target.systemNewsValue = null;
  }
}
