/*
 * Connects the views of Act_CommonProblemDetails's layout to its fields and sends clicks on the
 * toolbar's back area to its onClick. The one-argument constructor, which
 * ButterKnife.bind(activity) reaches, searches the activity's decor view. Each lookup by id throws
 * if the view is absent or of another type, naming the field in the message. unbind reverses this
 * once, clearing the fields and the click listener, and throws on a second call.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_CommonProblemDetails_ViewBinding implements Unbinder {
  private Act_CommonProblemDetails target;

  /**
   * Keeps the back area's view so unbind can remove the click listener that was set on it.
   */
  private View view2131689709;

  @UiThread
  public Act_CommonProblemDetails_ViewBinding(Act_CommonProblemDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CommonProblemDetails_ViewBinding(final Act_CommonProblemDetails target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Looked up untyped first because the same object is stored in a field, saved for unbind and
    // given a listener; castView then checks it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // The debouncing listener drops rapid repeat taps before passing the clicked view to the
    // activity's onClick, which switches on its id and finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.act_commons_linearlayout = Utils.findRequiredViewAsType(source, R.id.act_commons_linearlayout, "field 'act_commons_linearlayout'", LinearLayout.class);
    target.problemDetails = Utils.findRequiredViewAsType(source, R.id.problem_details, "field 'problemDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CommonProblemDetails target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_commons_linearlayout = null;
    target.problemDetails = null;

    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
