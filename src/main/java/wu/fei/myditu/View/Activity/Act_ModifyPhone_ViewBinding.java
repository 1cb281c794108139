/*
 * Connects the views of Act_ModifyPhone to its annotated fields and its click handler, and undoes
 * this on unbind. The constructor looks up each required view in the source view, casts it to the
 * field's type and stores it on the target. The back area, the SMS button and the submit button
 * also get a debouncing listener that forwards to target.onClick. Those three views are also kept
 * in fields, so unbind can remove their listeners after clearing every target field.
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

public class Act_ModifyPhone_ViewBinding implements Unbinder {
  private Act_ModifyPhone target;

  private View view2131689695;

  private View view2131689812;

  private View view2131689709;

  @UiThread
  public Act_ModifyPhone_ViewBinding(Act_ModifyPhone target) {
    // Uses the activity's decor view as the search root, so every bound id must be inside the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ModifyPhone_ViewBinding(final Act_ModifyPhone target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched first as a plain View so the same reference can be stored for removing the listener
    // later and also cast for the field.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
    // passes the view on to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actSignPhone = Utils.findRequiredViewAsType(source, R.id.act_sign_phone, "field 'actSignPhone'", TextView.class);
    target.actSignEdittextNewPhone = Utils.findRequiredViewAsType(source, R.id.act_sign_edittext_new_phone, "field 'actSignEdittextNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sign_button_sign, "field 'actSignButtonSign' and method 'onClick'");
    target.actSignButtonSign = Utils.castView(view, R.id.act_sign_button_sign, "field 'actSignButtonSign'", Button.class);
    view2131689695 = view;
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
    // target is cleared before the fields, so a second unbind call throws IllegalStateException
    // instead of clearing again.
    Act_ModifyPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.actSignPhone = null;
    target.actSignEdittextNewPhone = null;
    target.actSignButtonSign = null;
    target.actChangepasswordLayout = null;
    target.actForgetpasswordTop = null;
    target.actForgetpasswordLinearlayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference target.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
  }
}
