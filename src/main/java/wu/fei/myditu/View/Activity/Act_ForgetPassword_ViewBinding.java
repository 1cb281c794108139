/*
 * Wires the forget-password activity's fields to views in a given root and sends clicks on three
 * of those views to the activity's onClick. Constructing it looks up every view at once and throws
 * if a required id is missing or has the wrong type. unbind clears the fields and listeners and
 * may run only once, since a second call throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_ForgetPassword_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private Act_ForgetPassword target;

  /**
   * Kept so unbind can remove the click listeners set on these three views.
   */
  private View publicToolbarRelativelayoutBackView;
  private View actSignButtonSmscodeView;
  private View actSignButtonSignView;

  @UiThread
  public Act_ForgetPassword_ViewBinding(Act_ForgetPassword target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ForgetPassword_ViewBinding(final Act_ForgetPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // description string appears in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Clickable views are first found untyped, so the same view can be stored in a field, cast,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    publicToolbarRelativelayoutBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick, which chooses an action by view id.
        target.onClick(p0);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actSignUsername = Utils.findRequiredViewAsType(source, R.id.act_sign_username, "field 'actSignUsername'", TextView.class);
    target.actSignEdittextUsername = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_username, "field 'actSignEdittextUsername'", EditText.class);
    target.actSignSmscode = Utils.findRequiredViewAsType(source, R.id.act_sign_smscode, "field 'actSignSmscode'", TextView.class);
    target.actSignEdittextSmdcode = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_smdcode, "field 'actSignEdittextSmdcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sign_button_smscode, "field 'actSignButtonSmscode' and method 'onClick'");
    target.actSignButtonSmscode = Utils.castView(view, R.id.act_sign_button_smscode, "field 'actSignButtonSmscode'", Button.class);
    actSignButtonSmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actSignPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_password, "field 'actSignPassword'", TextView.class);
    target.actSignEdittextPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_password, "field 'actSignEdittextPassword'", EditText.class);
    target.actSignRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_retry_password, "field 'actSignRetryPassword'", TextView.class);
    target.actSignEdittextRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_retry_password, "field 'actSignEdittextRetryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sign_button_sign, "field 'actSignButtonSign' and method 'onClick'");
    target.actSignButtonSign = Utils.castView(view, R.id.act_sign_button_sign, "field 'actSignButtonSign'", Button.class);
    actSignButtonSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actChangepasswordLayout = Utils.findRequiredViewAsType(source, R.id.act_changepassword_layout, "field 'actChangepasswordLayout'", LinearLayout.class);
    target.actForgetpasswordTop = Utils.findRequiredViewAsType(source, R.id.act_forgetpassword_top, "field 'actForgetpasswordTop'", ImageView.class);
    target.actForgetpasswordLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_forgetpassword_linearlayout, "field 'actForgetpasswordLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ForgetPassword target = this.target;
    // A second unbind throws here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actSignUsername = null;
    target.actSignEdittextUsername = null;
    target.actSignSmscode = null;
    target.actSignEdittextSmdcode = null;
    target.actSignButtonSmscode = null;
    target.actSignPassword = null;
    target.actSignEdittextPassword = null;
    target.actSignRetryPassword = null;
    target.actSignEdittextRetryPassword = null;
    target.actSignButtonSign = null;
    target.actChangepasswordLayout = null;
    target.actForgetpasswordTop = null;
    target.actForgetpasswordLinearlayout = null;

    // Removing the listeners stops the views from holding the anonymous classes that point back at
    // the target.
    publicToolbarRelativelayoutBackView.setOnClickListener(null);
    publicToolbarRelativelayoutBackView = null;
    actSignButtonSmscodeView.setOnClickListener(null);
    actSignButtonSmscodeView = null;
    actSignButtonSignView.setOnClickListener(null);
    actSignButtonSignView = null;
  }
}
