/*
 * Finds the views of the Act_FeedbackDetailTo screen, stores them in the activity's fields through
 * ButterKnife, and wires three clickable views (the toolbar back area and the two buttons) to the
 * activity's one onClick method. The constructor must run on the UI thread after the layout is in
 * place. It throws as soon as any required id is missing or has the wrong view type. unbind undoes
 * this exactly once: it clears every bound field on the activity and detaches the three click
 * listeners.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_FeedbackDetailTo_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private Act_FeedbackDetailTo target;

  /**
   * Kept apart from the activity's own field so unbind can still remove the listener after it has
   * nulled that field.
   */
  private View publicToolbarRelativelayoutBackView;

  private View btnQView;

  private View btnXView;

  @UiThread
  public Act_FeedbackDetailTo_ViewBinding(Act_FeedbackDetailTo target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FeedbackDetailTo_ViewBinding(final Act_FeedbackDetailTo target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field if the id is absent or the view is not an
    // ImageView.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched as a plain View first because the same object is needed both as the typed field and
    // as the listener host.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    publicToolbarRelativelayoutBackView = view;
    // The debouncing listener ignores a click that comes before the previous click's posted
    // re-enable has run, so a fast double tap reaches onClick once.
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
    target.act_feed_linearlayout = Utils.findRequiredViewAsType(source, R.id.act_feed_detail_linearlayout, "field 'act_feed_linearlayout'", RelativeLayout.class);
    // The back area and both buttons all call the same onClick, which gets the clicked view and
    // must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.btn_queren, "field 'btnQ' and method 'onClick'");
    target.btnQ = Utils.castView(view, R.id.btn_queren, "field 'btnQ'", Button.class);
    btnQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quxiao, "field 'btnX' and method 'onClick'");
    target.btnX = Utils.castView(view, R.id.btn_quxiao, "field 'btnX'", Button.class);
    btnXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feedbackTag = Utils.findRequiredViewAsType(source, R.id.feedback_tag, "field 'feedbackTag'", LinearLayout.class);
    target.dedailTag = Utils.findRequiredViewAsType(source, R.id.dedail_tag, "field 'dedailTag'", LinearLayout.class);
    target.customerServiceTag = Utils.findRequiredViewAsType(source, R.id.customer_service_tag, "field 'customerServiceTag'", LinearLayout.class);
    target.feedbackTagType = Utils.findRequiredViewAsType(source, R.id.feedback_tag_content, "field 'feedbackTagType'", TextView.class);
    target.dedailTagContent = Utils.findRequiredViewAsType(source, R.id.dedail_tag_content, "field 'dedailTagContent'", TextView.class);
    target.customerServiceTagContent = Utils.findRequiredViewAsType(source, R.id.customer_service_tag_content, "field 'customerServiceTagContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FeedbackDetailTo target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_feed_linearlayout = null;
    target.btnQ = null;
    target.btnX = null;
    target.feedbackTag = null;
    target.dedailTag = null;
    target.customerServiceTag = null;
    target.feedbackTagType = null;
    target.dedailTagContent = null;
    target.customerServiceTagContent = null;

    // Removing the listeners drops the anonymous listener objects, which each reference the
    // activity.
    publicToolbarRelativelayoutBackView.setOnClickListener(null);
    publicToolbarRelativelayoutBackView = null;
    btnQView.setOnClickListener(null);
    btnQView = null;
    btnXView.setOnClickListener(null);
    btnXView = null;
  }
}
