/*
 * Connects Act_MessageDetail's annotated fields to the views in its layout and sends clicks on the
 * back and delete layouts to its onClick. The constructor looks up each view by id, casts it to
 * the field's type and keeps the two clickable views in fields. unbind clears all nine activity
 * fields, removes both listeners and can run only once.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_MessageDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private Act_MessageDetail target;

  /**
   * Held only so unbind can remove the listener set on the back layout; deleteView does the same
   * for the delete layout.
   */
  private View backView;

  private View deleteView;

  @UiThread
  public Act_MessageDetail_ViewBinding(Act_MessageDetail target) {
    // Binding from the activity searches its whole decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MessageDetail_ViewBinding(final Act_MessageDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout mismatch therefore shows up as soon as the screen binds.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Each clickable view is first found as a plain View and then cast, because the same object is
    // stored in the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_messagecenter_deletelayout, "field 'actMessagecenterDeletelayout' and method 'onClick'");
    target.actMessagecenterDeletelayout = Utils.castView(view, R.id.act_messagecenter_deletelayout, "field 'actMessagecenterDeletelayout'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.actMessagecenterRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_recyclerview, "field 'actMessagecenterRecyclerview'", RecyclerView.class);
    target.actMessagedetailRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_messagedetail_relativelayout, "field 'actMessagedetailRelativelayout'", RelativeLayout.class);
    target.actMessagedetailLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_messagedetail_linearlayout, "field 'actMessagedetailLinearlayout'", LinearLayout.class);
    target.fragHome616LoadingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.frag_home_616_loading_refreshlayout, "field 'fragHome616LoadingRefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_MessageDetail target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.actMessagecenterDeletelayout = null;
    target.publicToolbarToolbar = null;
    target.actMessagecenterRecyclerview = null;
    target.actMessagedetailRelativelayout = null;
    target.actMessagedetailLinearlayout = null;
    target.fragHome616LoadingRefreshlayout = null;

    // The listeners are removed through the kept views, because the activity's fields have just
    // been set to null.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
