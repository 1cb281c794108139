/*
 * Looks up the five views of Frag_S_List's layout by id and stores them, cast to their field
 * types, in the fragment's fields; no listeners are attached here. unbind clears the same five
 * fields and drops its link to the fragment.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;

public class Frag_S_List_ViewBinding implements Unbinder {
  private Frag_S_List target;

  @UiThread
  public Frag_S_List_ViewBinding(Frag_S_List target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.fragSListRecyclerviewServicelist = Utils.findRequiredViewAsType(source, R.id.frag_s_list_recyclerview_servicelist, "field 'fragSListRecyclerviewServicelist'", RecyclerView.class);
    target.fragSListImageviewDidvier = Utils.findRequiredViewAsType(source, R.id.frag_s_list_imageview_didvier, "field 'fragSListImageviewDidvier'", ImageView.class);
    target.fragSListRecyclerviewDetaillist = Utils.findRequiredViewAsType(source, R.id.frag_s_list_recyclerview_detaillist, "field 'fragSListRecyclerviewDetaillist'", RecyclerView.class);
    target.fragSListLinearlayout = Utils.findRequiredViewAsType(source, R.id.frag_s_list_linearlayout, "field 'fragSListLinearlayout'", LinearLayout.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_S_List target = this.target;
    // A second unbind throws, so only the first call clears the fields; the fragment's views are
    // null from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragSListRecyclerviewServicelist = null;
    target.fragSListImageviewDidvier = null;
    target.fragSListRecyclerviewDetaillist = null;
    target.fragSListLinearlayout = null;
    target.swipyrefreshlayout = null;
  }
}
