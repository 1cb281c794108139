/*
 * Finds the four views the home fragment's fields need in the inflated layout and assigns them to
 * the fragment. unbind sets those fields back to null and may be called only once.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import wu.fei.myditu.R;

public class Frag_Home_602_ViewBinding implements Unbinder {
  private Frag_Home_602 target;

  @UiThread
  public Frag_Home_602_ViewBinding(Frag_Home_602 target, View source) {
    this.target = target;

    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.fragHome602RelativelayoutBanner = Utils.findRequiredViewAsType(source, R.id.frag_home_602_relativelayout_banner, "field 'fragHome602RelativelayoutBanner'", RelativeLayout.class);
    target.fragHome602Recyclerview = Utils.findRequiredViewAsType(source, R.id.frag_home_602_recyclerview, "field 'fragHome602Recyclerview'", RecyclerView.class);
    target.fragHome602Relativelayout = Utils.findRequiredViewAsType(source, R.id.frag_home_602_relativelayout, "field 'fragHome602Relativelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_Home_602 target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideContent = null;
    target.fragHome602RelativelayoutBanner = null;
    target.fragHome602Recyclerview = null;
    target.fragHome602Relativelayout = null;
  }
}
