/*
 * Binds Act_Login's fields to views found under a root view, the decor view by default, and routes
 * clicks on the login, sign and forget-password views to Act_Login.onClick. The constructor keeps
 * each click-bound view in a field so that unbind can remove its listener later, and unbind can
 * run only once.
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

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  /**
   * Each of these three fields holds one click-bound view, kept so that unbind can detach its
   * listener.
   */
  private View view2131689996;

  private View view2131689998;

  private View view2131689999;

  @UiThread
  public Act_Login_ViewBinding(Act_Login target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception that names the field.
    target.activityMainImageviewLogo = Utils.findRequiredViewAsType(source, R.id.activity_main_imageview_logo, "field 'activityMainImageviewLogo'", ImageView.class);
    target.activityMainEdittextUsername = Utils.findRequiredViewAsType(source, R.id.activity_main_edittext_username, "field 'activityMainEdittextUsername'", EditText.class);
    target.activityMainEdittextPassword = Utils.findRequiredViewAsType(source, R.id.activity_main_edittext_password, "field 'activityMainEdittextPassword'", EditText.class);
    target.activityMainLinearlayoutLoginmessage = Utils.findRequiredViewAsType(source, R.id.activity_main_linearlayout_loginmessage, "field 'activityMainLinearlayoutLoginmessage'", LinearLayout.class);
    target.activityMainTextviewForgetpassword = Utils.findRequiredViewAsType(source, R.id.activity_main_textview_forgetpassword, "field 'activityMainTextviewForgetpassword'", TextView.class);
    target.activityMainRelativelayoutSignandforget = Utils.findRequiredViewAsType(source, R.id.activity_main_relativelayout_signandforget, "field 'activityMainRelativelayoutSignandforget'", RelativeLayout.class);
    // For a view that is both a field and a click target, it is found once, cast, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_main_imagebutton_login, "field 'activityMainImagebuttonLogin' and method 'onClick'");
    target.activityMainImagebuttonLogin = Utils.castView(view, R.id.activity_main_imagebutton_login, "field 'activityMainImagebuttonLogin'", Button.class);
    view2131689998 = view;
    // The debouncing listener keeps a burst of rapid taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_login_relativelayout_sign, "field 'activityMainImagebuttonReg' and method 'onClick'");
    target.activityMainImagebuttonReg = Utils.castView(view, R.id.act_login_relativelayout_sign, "field 'activityMainImagebuttonReg'", Button.class);
    view2131689999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_relativelayout_forgetpassword, "field 'actLoginRelativelayoutForgetpassword' and method 'onClick'");
    target.actLoginRelativelayoutForgetpassword = Utils.castView(view, R.id.act_login_relativelayout_forgetpassword, "field 'actLoginRelativelayoutForgetpassword'", RelativeLayout.class);
    view2131689996 = view;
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
    Act_Login target = this.target;
    // The target is cleared on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMainImageviewLogo = null;
    target.activityMainEdittextUsername = null;
    target.activityMainEdittextPassword = null;
    target.activityMainLinearlayoutLoginmessage = null;
    target.activityMainTextviewForgetpassword = null;
    target.activityMainRelativelayoutSignandforget = null;
    target.activityMainImagebuttonLogin = null;
    target.activityMain = null;
    target.activityMainImagebuttonReg = null;
    target.actLoginRelativelayoutForgetpassword = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131689999.setOnClickListener(null);
    view2131689999 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
  }
}
