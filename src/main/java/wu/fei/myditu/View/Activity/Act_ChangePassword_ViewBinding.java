/*
 * Looks up each view an Act_ChangePassword needs under a root view, stores it in the activity's
 * fields, and sends clicks on four of them (the toolbar back area, the sign button and the two
 * keshi image views) to the activity's one onClick method through ButterKnife's debouncing
 * listener. Every lookup is required, so construction fails with an exception if any id is missing
 * from the layout. unbind reverses both steps: it nulls the activity's fields and detaches the
 * listeners. It may run only once.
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

public class Act_ChangePassword_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null means the binding has already been
   * released.
   */
  private Act_ChangePassword target;

  /**
   * Each of the four View fields keeps one clickable view so unbind can remove its listener later.
   */
  private View backView;

  private View signView;

  private View keshiView;

  private View newKeshiView;

  @UiThread
  public Act_ChangePassword_ViewBinding(Act_ChangePassword target) {
    // Uses the window's decor view as the lookup root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ChangePassword_ViewBinding(final Act_ChangePassword target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // A view that both fills a field and takes a click is fetched untyped first and then cast, so
    // the same reference can also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share target.onClick, which must tell them apart by v.getId().
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actSignUsername = Utils.findRequiredViewAsType(source, R.id.act_sign_username, "field 'actSignUsername'", TextView.class);
    target.actSignEdittextUsername = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_username, "field 'actSignEdittextUsername'", EditText.class);
    target.actSignPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_password, "field 'actSignPassword'", TextView.class);
    target.actSignEdittextPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_password, "field 'actSignEdittextPassword'", EditText.class);
    target.actSignRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_retry_password, "field 'actSignRetryPassword'", TextView.class);
    target.actSignEdittextRetryPassword = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_retry_password, "field 'actSignEdittextRetryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sign_button_sign, "field 'actSignButtonSign' and method 'onClick'");
    target.actSignButtonSign = Utils.castView(view, R.id.act_sign_button_sign, "field 'actSignButtonSign'", Button.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actChangepasswordLayout = Utils.findRequiredViewAsType(source, R.id.act_changepassword_layout, "field 'actChangepasswordLayout'", LinearLayout.class);
    target.actChangepasswordIamgeview = Utils.findRequiredViewAsType(source, R.id.act_changepassword_iamgeview, "field 'actChangepasswordIamgeview'", ImageView.class);
    target.actChangepasswordLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_changepassword_linearlayout, "field 'actChangepasswordLinearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_KeshiorBukeshi, "field 'imgkeshi' and method 'onClick'");
    target.imgkeshi = Utils.castView(view, R.id.img_KeshiorBukeshi, "field 'imgkeshi'", ImageView.class);
    keshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_newKeshiorBukeshi, "field 'imgNewkeshi' and method 'onClick'");
    target.imgNewkeshi = Utils.castView(view, R.id.img_newKeshiorBukeshi, "field 'imgNewkeshi'", ImageView.class);
    newKeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ChangePassword target = this.target;
    // A second call fails at once instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actSignUsername = null;
    target.actSignEdittextUsername = null;
    target.actSignPassword = null;
    target.actSignEdittextPassword = null;
    target.actSignRetryPassword = null;
    target.actSignEdittextRetryPassword = null;
    target.actSignButtonSign = null;
    target.actChangepasswordLayout = null;
    target.actChangepasswordIamgeview = null;
    target.actChangepasswordLinearlayout = null;
    target.imgkeshi = null;
    target.imgNewkeshi = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    signView.setOnClickListener(null);
    signView = null;
    keshiView.setOnClickListener(null);
    keshiView = null;
    newKeshiView.setOnClickListener(null);
    newKeshiView = null;
  }
}
