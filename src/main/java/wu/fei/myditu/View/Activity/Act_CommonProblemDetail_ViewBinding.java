/*
 * Fills Act_CommonProblemDetail's view fields from a root view and sends clicks on the toolbar
 * back area to the activity's onClick through a debouncing listener. Every lookup is required, so
 * construction fails if an id is missing. unbind clears those fields and that one listener, and
 * may run only once.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_CommonProblemDetail_ViewBinding implements Unbinder {
  private Act_CommonProblemDetail target;

  /**
   * The only clickable view is kept so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public Act_CommonProblemDetail_ViewBinding(Act_CommonProblemDetail target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CommonProblemDetail_ViewBinding(final Act_CommonProblemDetail target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables it, so one tap
    // finishes the activity once.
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
    // Fills listOfQuestions here as well, before the activity's own findViewById assigns the same
    // field again in InitObject.
    target.listOfQuestions = Utils.findRequiredViewAsType(source, R.id.list_of_questions, "field 'listOfQuestions'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CommonProblemDetail target = this.target;
    // A repeated call fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_commons_linearlayout = null;
    target.listOfQuestions = null;

    // The listener is removed before the reference is dropped, so the back view no longer holds
    // the listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
