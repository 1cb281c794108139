/*
 * Connects Act_EditDevName's fields to the views in its layout and routes clicks on the cancel and
 * commit containers to the activity's onClick. The constructor looks up each view under a root
 * view and assigns it to the target. unbind clears those fields and removes both click listeners.
 * One binding can be unbound only once.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

/**
 * Holds the target and the two clickable views, so unbind can undo exactly what the constructor
 * set up.
 */
public class Act_EditDevName_ViewBinding implements Unbinder {
  private Act_EditDevName target;

  /**
   * The cancel container, kept so unbind can detach its listener.
   */
  private View view2131689787;

  /**
   * The commit container, kept for the same reason.
   */
  private View view2131689789;

  @UiThread
  public Act_EditDevName_ViewBinding(Act_EditDevName target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_EditDevName_ViewBinding(final Act_EditDevName target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with an error naming the field when a required view is absent or not of
    // the requested class, so a layout change that drops an id shows up at bind time.
    target.actEditdevnameToolbarTextviewCancle = Utils.findRequiredViewAsType(source, R.id.act_editdevname_toolbar_textview_cancle, "field 'actEditdevnameToolbarTextviewCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_editdevname_toolbar_relativelayout_cancle, "field 'actEditdevnameToolbarRelativelayoutCancle' and method 'onClick'");
    target.actEditdevnameToolbarRelativelayoutCancle = Utils.castView(view, R.id.act_editdevname_toolbar_relativelayout_cancle, "field 'actEditdevnameToolbarRelativelayoutCancle'", RelativeLayout.class);
    view2131689787 = view;
    // The debouncing listener filters rapid repeated clicks before calling target.onClick, which
    // keeps a double tap on commit from sending two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.actEditdevnameToolbarTextviewCommit = Utils.findRequiredViewAsType(source, R.id.act_editdevname_toolbar_textview_commit, "field 'actEditdevnameToolbarTextviewCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_editdevname_toolbar_relativelayout_commit, "field 'actEditdevnameToolbarRelativelayoutCommit' and method 'onClick'");
    target.actEditdevnameToolbarRelativelayoutCommit = Utils.castView(view, R.id.act_editdevname_toolbar_relativelayout_commit, "field 'actEditdevnameToolbarRelativelayoutCommit'", RelativeLayout.class);
    view2131689789 = view;
    // Same routing for the commit container: both containers share one onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actEditdevnameToolbar = Utils.findRequiredViewAsType(source, R.id.act_editdevname_toolbar, "field 'actEditdevnameToolbar'", AutoToolbar.class);
    target.actEditdevnameToolbarEdittext = Utils.findRequiredViewAsType(source, R.id.act_editdevname_toolbar_edittext, "field 'actEditdevnameToolbarEdittext'", EditText.class);
    target.actEditdevnameLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_editdevname_linearlayout, "field 'actEditdevnameLinearlayout'", LinearLayout.class);
    target.actEditdevnameImageviewDivier = Utils.findRequiredViewAsType(source, R.id.act_editdevname_imageview_divier, "field 'actEditdevnameImageviewDivier'", ImageView.class);
    target.actEditdevnameImei = Utils.findRequiredViewAsType(source, R.id.act_editdevname_imei, "field 'actEditdevnameImei'", TextView.class);
    target.actEditdevnameTop = Utils.findRequiredViewAsType(source, R.id.act_editdevname_top, "field 'actEditdevnameTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_EditDevName target = this.target;
    // A second unbind finds target already null and throws instead of failing on the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees this binding as already used.
    this.target = null;

    target.actEditdevnameToolbarTextviewCancle = null;
    target.actEditdevnameToolbarRelativelayoutCancle = null;
    target.publicToolbarImageviewTitle = null;
    target.actEditdevnameToolbarTextviewCommit = null;
    target.actEditdevnameToolbarRelativelayoutCommit = null;
    target.actEditdevnameToolbar = null;
    target.actEditdevnameToolbarEdittext = null;
    target.actEditdevnameLinearlayout = null;
    target.actEditdevnameImageviewDivier = null;
    target.actEditdevnameImei = null;
    target.actEditdevnameTop = null;

    // The anonymous listeners hold the activity. Removing them lets the views stop referencing it
    // after unbind.
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
  }
}
