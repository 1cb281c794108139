/*
 * Connects Act_Message's annotated fields to the views of its layout and sends clicks on seven
 * views to its onClick. The constructor finds each view by id and stores toolbar parts, category
 * rows, their text labels and red-point images into the activity's fields. It also keeps each
 * clickable view in a private field of its own. unbind runs once: it nulls all twenty-two activity
 * fields it set, then removes the seven listeners and forgets the views.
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

public class Act_Message_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether the binding is
   * still live.
   */
  private Act_Message target;

  /**
   * This and the six view fields below hold clickable views only so that unbind can take their
   * listeners off again.
   */
  private View backView;

  private View systemView;

  private View cutlineView;

  private View rockView;

  private View electView;

  private View gundongView;

  /**
   * The only clickable view here with no matching field on the activity, so this reference is the
   * sole handle to it.
   */
  private View newSystemView;

  @UiThread
  public Act_Message_ViewBinding(Act_Message target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Message_ViewBinding(final Act_Message target, View source) {
    this.target = target;

    View view;
    // A failed lookup, from a missing id or a view of another class, throws with the field name in
    // its message. The screen then stops at bind time rather than later on a null field.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    backView = view;
    // Every clickable view forwards to the same onClick, which tells them apart by view id. The
    // debouncing wrapper ignores a second click that lands before the first is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    // The divider image is bound for display only and gets no listener.
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    // Each category row is a RelativeLayout that is both stored on the activity and made
    // clickable, following the same find, cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.act_messagecenter_relativelayout_system, "field 'actMessagecenterRelativelayoutSystem' and method 'onClick'");
    target.actMessagecenterRelativelayoutSystem = Utils.castView(view, R.id.act_messagecenter_relativelayout_system, "field 'actMessagecenterRelativelayoutSystem'", RelativeLayout.class);
    systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_messagecenter_relativelayout_cutline, "field 'actMessagecenterRelativelayoutCutline' and method 'onClick'");
    target.actMessagecenterRelativelayoutCutline = Utils.castView(view, R.id.act_messagecenter_relativelayout_cutline, "field 'actMessagecenterRelativelayoutCutline'", RelativeLayout.class);
    cutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_messagecenter_relativelayout_rock, "field 'actMessagecenterRelativelayoutRock' and method 'onClick'");
    target.actMessagecenterRelativelayoutRock = Utils.castView(view, R.id.act_messagecenter_relativelayout_rock, "field 'actMessagecenterRelativelayoutRock'", RelativeLayout.class);
    rockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain lookups bind views that are shown but get no listener.
    target.actMessagecenterLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_linearlayout, "field 'actMessagecenterLinearlayout'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_messagecenter_relativelayout_elect, "field 'actMessagecenterRelativelayoutElect' and method 'onClick'");
    target.actMessagecenterRelativelayoutElect = Utils.castView(view, R.id.act_messagecenter_relativelayout_elect, "field 'actMessagecenterRelativelayoutElect'", RelativeLayout.class);
    electView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each category has a TextView and a matching red-point ImageView, bound in pairs for sys,
    // dianping, rock and remove. The gundong pair follows its row below.
    target.actMessagecenterSys = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_sys, "field 'actMessagecenterSys'", TextView.class);
    target.actMainImageviewRedpointiconSys = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon_sys, "field 'actMainImageviewRedpointiconSys'", ImageView.class);
    target.actMessagecenterDianping = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_dianping, "field 'actMessagecenterDianping'", TextView.class);
    target.actMainImageviewRedpointiconDianping = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon_dianping, "field 'actMainImageviewRedpointiconDianping'", ImageView.class);
    target.actMessagecenterRock = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_rock, "field 'actMessagecenterRock'", TextView.class);
    target.actMainImageviewRedpointiconRock = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon_rock, "field 'actMainImageviewRedpointiconRock'", ImageView.class);
    target.actMessagecenterRemove = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_remove, "field 'actMessagecenterRemove'", TextView.class);
    target.actMainImageviewRedpointiconRemove = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon_remove, "field 'actMainImageviewRedpointiconRemove'", ImageView.class);
    // Same pattern as the other rows: the view is found as a View, cast and stored, then given the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.act_messagecenter_relativelayout_gundong, "field 'actMessagecenterRelativelayoutGundong' and method 'onClick'");
    target.actMessagecenterRelativelayoutGundong = Utils.castView(view, R.id.act_messagecenter_relativelayout_gundong, "field 'actMessagecenterRelativelayoutGundong'", RelativeLayout.class);
    gundongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actMessagecenterGundong = Utils.findRequiredViewAsType(source, R.id.act_messagecenter_gundong, "field 'actMessagecenterGundong'", TextView.class);
    target.actMainImageviewRedpointiconGundong = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon_gundong, "field 'actMainImageviewRedpointiconGundong'", ImageView.class);
    // The lookup message names only the method, since there is no field to assign; the view is
    // kept in newSystemView alone.
    view = Utils.findRequiredView(source, R.id.act_messagecenter_new_relativelayout_system, "method 'onClick'");
    newSystemView = view;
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
    Act_Message target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulls every view field the constructor assigned on the activity, so the activity no longer
    // holds the layout's views after unbinding.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actMessagecenterRelativelayoutSystem = null;
    target.actMessagecenterRelativelayoutCutline = null;
    target.actMessagecenterRelativelayoutRock = null;
    target.actMessagecenterLinearlayout = null;
    target.top = null;
    target.actMessagecenterRelativelayoutElect = null;
    target.actMessagecenterSys = null;
    target.actMainImageviewRedpointiconSys = null;
    target.actMessagecenterDianping = null;
    target.actMainImageviewRedpointiconDianping = null;
    target.actMessagecenterRock = null;
    target.actMainImageviewRedpointiconRock = null;
    target.actMessagecenterRemove = null;
    target.actMainImageviewRedpointiconRemove = null;
    target.actMessagecenterRelativelayoutGundong = null;
    target.actMessagecenterGundong = null;
    target.actMainImageviewRedpointiconGundong = null;

    // The listeners are removed through the kept views, including newSystemView, which has no
    // activity field; each reference is then dropped.
    backView.setOnClickListener(null);
    backView = null;
    systemView.setOnClickListener(null);
    systemView = null;
    cutlineView.setOnClickListener(null);
    cutlineView = null;
    rockView.setOnClickListener(null);
    rockView = null;
    electView.setOnClickListener(null);
    electView = null;
    gundongView.setOnClickListener(null);
    gundongView = null;
    newSystemView.setOnClickListener(null);
    newSystemView = null;
  }
}
