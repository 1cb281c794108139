/*
 * Binds the five widgets of the record list screen into frag_LL_JL_Two by id, failing with an
 * error that names the field when an id is missing or has the wrong type. unbind clears them
 * again. No click listeners are set, so unbind only nulls fields. Calling it a second time throws
 * because target is already null.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;

public class frag_LL_JL_Two_ViewBinding implements Unbinder {
  private frag_LL_JL_Two target;

  @UiThread
  public frag_LL_JL_Two_ViewBinding(frag_LL_JL_Two target, View source) {
    this.target = target;

    // source must be the inflated record layout, or the first missing id throws here.
    target.actRecodingRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_recoding_recyclerview, "field 'actRecodingRecyclerview'", RecyclerView.class);
    target.actRecodingLayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_layout, "field 'actRecodingLayout'", LinearLayout.class);
    target.actRecodingTipsLayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_tips_layout, "field 'actRecodingTipsLayout'", LinearLayout.class);
    target.actRecodingSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_swipyrefreshlayout, "field 'actRecodingSwipyrefreshlayout'", SwipyRefreshLayout.class);
    target.actRecodingScrollview = Utils.findRequiredViewAsType(source, R.id.act_recoding_scrollview, "field 'actRecodingScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    frag_LL_JL_Two target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRecodingRecyclerview = null;
    target.actRecodingLayout = null;
    target.actRecodingTipsLayout = null;
    target.actRecodingSwipyrefreshlayout = null;
    target.actRecodingScrollview = null;
  }
}
