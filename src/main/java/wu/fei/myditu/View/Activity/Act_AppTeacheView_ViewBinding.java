/*
 * Looks up the guide activity's banner by id under a root view and assigns it to the activity's
 * field; unbind clears that field once, and a second call throws IllegalStateException.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import wu.fei.myditu.R;

public class Act_AppTeacheView_ViewBinding implements Unbinder {
  private Act_AppTeacheView target;

  @UiThread
    public Act_AppTeacheView_ViewBinding(Act_AppTeacheView target) {
    // The window's decor view is the search root for the banner's id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AppTeacheView_ViewBinding(Act_AppTeacheView target, View source) {
    this.target = target;

    target.bannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'bannerGuideForeground'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AppTeacheView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The bound activity is set to null first, and that null is what makes a repeated unbind
    // throw.
    this.target = null;

    target.bannerGuideForeground = null;
  }
}
