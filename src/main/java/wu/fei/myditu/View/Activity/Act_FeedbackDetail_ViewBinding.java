/*
 * Finds the views of the Act_FeedbackDetail screen, stores them in the activity's fields through
 * ButterKnife, and wires four clickable views to the activity's one onClick method. Those four are
 * the toolbar back area, the spinner layout and the two buttons. Construction must happen on the
 * UI thread after the layout is set, and any missing id or wrong view type throws at once. unbind
 * clears all bound fields and detaches the four listeners, and it may be called only once.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_FeedbackDetail_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which relies on this to reject a repeated call.
   */
  private Act_FeedbackDetail target;

  private View publicToolbarRelativelayoutBackView;

  /**
   * Kept so the spinner's listener can be removed even after the activity's spinner field is
   * nulled.
   */
  private View spinnerView;

  private View btnQView;

  private View btnXView;

  @UiThread
  public Act_FeedbackDetail_ViewBinding(Act_FeedbackDetail target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FeedbackDetail_ViewBinding(final Act_FeedbackDetail target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    publicToolbarRelativelayoutBackView = view;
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
    // The spinner is a RelativeLayout here, not a platform Spinner, and a tap on it goes through
    // onClick like the buttons.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onClick'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", RelativeLayout.class);
    spinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinner_text, "field 'spinnerText'", TextView.class);
    // Throws IllegalStateException if the view with this id is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_queren, "field 'btnQ' and method 'onClick'");
    target.btnQ = Utils.castView(view, R.id.btn_queren, "field 'btnQ'", Button.class);
    btnQView = view;
    // Debounced, so a second tap before the first click's re-enable runs is dropped.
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
    target.relaTive = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relaTive'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FeedbackDetail target = this.target;
    // Guards against double unbinding, which would otherwise hit null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_feed_linearlayout = null;
    target.spinner = null;
    target.spinnerText = null;
    target.editText = null;
    target.btnQ = null;
    target.btnX = null;
    target.relaTive = null;

    // Each clickable view loses its listener, which ends its reference to the activity.
    publicToolbarRelativelayoutBackView.setOnClickListener(null);
    publicToolbarRelativelayoutBackView = null;
    spinnerView.setOnClickListener(null);
    spinnerView = null;
    btnQView.setOnClickListener(null);
    btnQView = null;
    btnXView.setOnClickListener(null);
    btnXView = null;
  }
}
