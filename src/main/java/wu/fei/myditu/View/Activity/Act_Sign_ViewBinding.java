/*
 * Binds the sign-up screen's views into Act_Sign's fields and sends their clicks to it, then
 * undoes both. The two-argument constructor finds each required view under source by its resource
 * id and stores it in the matching target field. For the back area, the SMS-code button and the
 * sign button, it also keeps the view in a private field and attaches a debouncing listener that
 * forwards to target.onClick(v). unbind() reverses this once: it nulls every target field,
 * detaches the three listeners and drops the views, so the activity must not use these fields
 * afterwards.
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

public class Act_Sign_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings are already
   * cleared.
   */
  private Act_Sign target;

  /**
   * Kept only so unbind can remove the listener it attached to the back area; viewSmsCode and
   * viewSign do the same for their buttons.
   */
  private View viewBack;

  private View viewSmsCode;

  private View viewSign;

  @UiThread
  public Act_Sign_ViewBinding(Act_Sign target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Sign_ViewBinding(final Act_Sign target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout that drops or retypes any of these views
    // fails here instead of later with a null.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Looked up as a plain View first because it serves both as a typed field and as the click
    // source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick(View), so Act_Sign has to tell the back area,
        // the SMS-code button and the sign button apart by the view it receives.
        target.onClick(v);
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
    viewSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actSignPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_password, "field 'actSignPassword'", TextView.class);
    target.actSignEdittextPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_password, "field 'actSignEdittextPassword'", EditText.class);
    target.actSignRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_retry_password, "field 'actSignRetryPassword'", TextView.class);
    target.actSignEdittextRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_retry_password, "field 'actSignEdittextRetryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sign_button_sign, "field 'actSignButtonSign' and method 'onClick'");
    target.actSignButtonSign = Utils.castView(view, R.id.act_sign_button_sign, "field 'actSignButtonSign'", Button.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actChangepasswordLayout = Utils.findRequiredViewAsType(source, R.id.act_changepassword_layout, "field 'actChangepasswordLayout'", LinearLayout.class);
    target.actForgetpasswordTop = Utils.findRequiredViewAsType(source, R.id.act_forgetpassword_top, "field 'actForgetpasswordTop'", ImageView.class);
    target.actSignLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_sign_linearlayout, "field 'actSignLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Sign target = this.target;
    // A second call throws, because the first call sets target to null before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields no longer hold any view, so any later use of
    // them in Act_Sign meets null.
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
    target.actSignLinearlayout = null;

    // The constructor sets all three view fields whenever it sets target, so they are non-null
    // here once the check above has passed.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSmsCode.setOnClickListener(null);
    viewSmsCode = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
