/*
 * Binds the views of the shop detail layout to the fields of an Act_ShopDetail and routes clicks
 * on three of them to the activity's onClick. Those three are the toolbar back layout,
 * actShopdetailImageviewDaohangicon and the phone icon. The constructor looks up each id under the
 * source view, casts it to the field's declared type, and also keeps the three clickable views in
 * its own fields. unbind uses those kept views to detach their listeners after it has nulled every
 * bound field on the activity. unbind can only run once: the first call clears target, so a second
 * call throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_ShopDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private Act_ShopDetail target;

  /**
   * Kept apart from the activity's own field so that unbind can still remove this view's listener
   * after that field has been nulled.
   */
  private View viewBackLayout;

  private View viewDaohangIcon;

  private View viewPhoneIcon;

  @UiThread
  public Act_ShopDetail_ViewBinding(Act_ShopDetail target) {
    // Uses the window's decor view as the lookup root, so ids are searched in the whole window
    // content rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ShopDetail_ViewBinding(final Act_ShopDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // A view that also gets a click handler is fetched untyped first and cast afterwards, because
    // the same View object is stored locally and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBackLayout = view;
    // The debouncing wrapper turns a burst of rapid taps into a single doClick call, so onClick is
    // not fired twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same target.onClick with the tapped view, so the activity
        // must tell them apart by view id.
        target.onClick(clickedView);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actShopdetailImageviewShopphoto = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_shopphoto, "field 'actShopdetailImageviewShopphoto'", ImageView.class);
    // Second clickable view, wired the same way as the back layout and kept in viewDaohangIcon for
    // unbind.
    view = Utils.findRequiredView(source, R.id.act_shopdetail_imageview_daohangicon, "field 'actShopdetailImageviewDaohangicon' and method 'onClick'");
    target.actShopdetailImageviewDaohangicon = Utils.castView(view, R.id.act_shopdetail_imageview_daohangicon, "field 'actShopdetailImageviewDaohangicon'", ImageView.class);
    viewDaohangIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actShopdetailTextviewShopname = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_shopname, "field 'actShopdetailTextviewShopname'", TextView.class);
    target.actShopdetailImageviewBuy = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_buy, "field 'actShopdetailImageviewBuy'", ImageView.class);
    target.actShopdetailImageviewHelp = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_help, "field 'actShopdetailImageviewHelp'", ImageView.class);
    target.actShopdetailImageviewFix = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_fix, "field 'actShopdetailImageviewFix'", ImageView.class);
    target.actShopdetailImageviewPower = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_power, "field 'actShopdetailImageviewPower'", ImageView.class);
    target.actShopdetailTextviewDistanceme = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_distanceme, "field 'actShopdetailTextviewDistanceme'", TextView.class);
    target.actShopdetailTextviewServicefanwei = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_servicefanwei, "field 'actShopdetailTextviewServicefanwei'", TextView.class);
    target.actShopdetailTextviewOpentime = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_opentime, "field 'actShopdetailTextviewOpentime'", TextView.class);
    target.actShopdetailImageviewRedpoint = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_imageview_redpoint, "field 'actShopdetailImageviewRedpoint'", ImageView.class);
    target.actShopdetailTextviewAddress = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_address, "field 'actShopdetailTextviewAddress'", TextView.class);
    // Third and last clickable view; its listener also forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.act_shopdetail_imageview_phone, "field 'actShopdetailImageviewPhone' and method 'onClick'");
    target.actShopdetailImageviewPhone = Utils.castView(view, R.id.act_shopdetail_imageview_phone, "field 'actShopdetailImageviewPhone'", ImageView.class);
    viewPhoneIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actShopdetailTextviewServicefanweitext = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_textview_servicefanweitext, "field 'actShopdetailTextviewServicefanweitext'", TextView.class);
    target.actShopdetailLinearlayoutBackground = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_linearlayout_background, "field 'actShopdetailLinearlayoutBackground'", LinearLayout.class);
    // Two separate RecyclerViews are bound, this one and actShopdetailRecyclerviewTitle below,
    // each with its own id.
    target.actShopdetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_recyclerview, "field 'actShopdetailRecyclerview'", RecyclerView.class);
    target.actShopdetailFramelayout = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_framelayout, "field 'actShopdetailFramelayout'", FrameLayout.class);
    target.actShopdetailRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_relativelayout, "field 'actShopdetailRelativelayout'", RelativeLayout.class);
    target.actShopdetailRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_recyclerview_title, "field 'actShopdetailRecyclerviewTitle'", RecyclerView.class);
    target.actShopdetailTop = Utils.findRequiredViewAsType(source, R.id.act_shopdetail_top, "field 'actShopdetailTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // activity to work on.
    Act_ShopDetail target = this.target;
    // A repeated unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even if a later step throws, the binding already
    // counts as released.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbind.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actShopdetailImageviewShopphoto = null;
    target.actShopdetailImageviewDaohangicon = null;
    target.actShopdetailTextviewShopname = null;
    target.actShopdetailImageviewBuy = null;
    target.actShopdetailImageviewHelp = null;
    target.actShopdetailImageviewFix = null;
    target.actShopdetailImageviewPower = null;
    target.actShopdetailTextviewDistanceme = null;
    target.actShopdetailTextviewServicefanwei = null;
    target.actShopdetailTextviewOpentime = null;
    target.actShopdetailImageviewRedpoint = null;
    target.actShopdetailTextviewAddress = null;
    target.actShopdetailImageviewPhone = null;
    target.actShopdetailTextviewServicefanweitext = null;
    target.actShopdetailLinearlayoutBackground = null;
    target.actShopdetailRecyclerview = null;
    target.actShopdetailFramelayout = null;
    target.actShopdetailRelativelayout = null;
    target.actShopdetailRecyclerviewTitle = null;
    target.actShopdetailTop = null;

    // Listeners are removed through the locally kept views because the activity's fields are
    // already null; this also drops the anonymous listeners' hold on the old target.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewDaohangIcon.setOnClickListener(null);
    viewDaohangIcon = null;
    viewPhoneIcon.setOnClickListener(null);
    viewPhoneIcon = null;
  }
}
