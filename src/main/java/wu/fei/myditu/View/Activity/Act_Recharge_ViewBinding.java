/*
 * Connects Act_Recharge to its layout: the toolbar, a RecyclerView, two selectable option rows
 * with check images, a choice row, several price and description text fields, and the action
 * views. Seven views get debouncing click listeners, and every one forwards to the same
 * target.onClick(View), so the activity tells them apart by view id. Two of those views, the
 * button and mingxi, receive only a listener and no activity field. unbind nulls each activity
 * field and then detaches all seven listeners using the references this class keeps.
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

public class Act_Recharge_ViewBinding implements Unbinder {
  private Act_Recharge target;

  /**
   * One reference per clickable view; the activity's own fields cannot be used for this, because
   * unbind nulls them first and two clickable views have no field at all.
   */
  private View viewBackLayout;

  private View viewChoiceLayout;

  private View viewWeixinLayout;

  private View viewZhifubaoLayout;

  private View viewKnows;

  private View viewMingxi;

  private View viewButton;

  @UiThread
  public Act_Recharge_ViewBinding(Act_Recharge target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Recharge_ViewBinding(final Act_Recharge target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Each clickable view that also fills a field is fetched once as a View and then cast, so the
    // same object is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBackLayout = view;
    // All seven listeners call the same handler with the tapped view, so adding a clickable id
    // means adding a case to the activity's switch as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    // A missing id or a view of the wrong class throws at this point, naming the field in the
    // message.
    target.actLiuliangchongzhiRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_recyclerview, "field 'actLiuliangchongzhiRecyclerview'", RecyclerView.class);
    target.actLiuliangchongzhiChoiceImageview = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_choice_imageview, "field 'actLiuliangchongzhiChoiceImageview'", ImageView.class);
    // The choice row is both stored in a field and made clickable; its image view, bound just
    // above, is a separate plain field.
    view = Utils.findRequiredView(source, R.id.act_liuliangchongzhi_choice_layout, "field 'actLiuliangchongzhiChoiceLayout' and method 'onClick'");
    target.actLiuliangchongzhiChoiceLayout = Utils.castView(view, R.id.act_liuliangchongzhi_choice_layout, "field 'actLiuliangchongzhiChoiceLayout'", RelativeLayout.class);
    viewChoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actLiuliangchongzhiFramelayout = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_framelayout, "field 'actLiuliangchongzhiFramelayout'", FrameLayout.class);
    target.actLiuliangchongzhiImageviewWeixinGougou = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_imageview_weixin_gougou, "field 'actLiuliangchongzhiImageviewWeixinGougou'", ImageView.class);
    // The two option rows are bound the same way, each one next to its own check image field, and
    // both send taps to the shared handler.
    view = Utils.findRequiredView(source, R.id.act_liuliangchongzhi_relativelayout_weixin, "field 'actLiuliangchongzhiRelativelayoutWeixin' and method 'onClick'");
    target.actLiuliangchongzhiRelativelayoutWeixin = Utils.castView(view, R.id.act_liuliangchongzhi_relativelayout_weixin, "field 'actLiuliangchongzhiRelativelayoutWeixin'", RelativeLayout.class);
    viewWeixinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actLiuliangchongzhiImageviewZhifubaoGougou = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_imageview_zhifubao_gougou, "field 'actLiuliangchongzhiImageviewZhifubaoGougou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_liuliangchongzhi_relativelayout_zhifubao, "field 'actLiuliangchongzhiRelativelayoutZhifubao' and method 'onClick'");
    target.actLiuliangchongzhiRelativelayoutZhifubao = Utils.castView(view, R.id.act_liuliangchongzhi_relativelayout_zhifubao, "field 'actLiuliangchongzhiRelativelayoutZhifubao'", RelativeLayout.class);
    viewZhifubaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actLiuliangchongzhiLinearlayoutBottom = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_linearlayout_bottom, "field 'actLiuliangchongzhiLinearlayoutBottom'", LinearLayout.class);
    target.actLiuliangchongzhiImageviewBottm = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_imageview_bottm, "field 'actLiuliangchongzhiImageviewBottm'", ImageView.class);
    // Bound as a TextView field and also given a click listener, so it acts as a clickable label.
    view = Utils.findRequiredView(source, R.id.act_liuliangchongzhi_knows, "field 'actLiuliangchongzhiKnows' and method 'onClick'");
    target.actLiuliangchongzhiKnows = Utils.castView(view, R.id.act_liuliangchongzhi_knows, "field 'actLiuliangchongzhiKnows'", TextView.class);
    viewKnows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actLiuliangchongzhiChongzhitypeTitle = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_chongzhitype_title, "field 'actLiuliangchongzhiChongzhitypeTitle'", TextView.class);
    target.actLiuliangchongzhiChongzhitypeLayout = Utils.findRequiredViewAsType(source, R.id.act_liuliangchongzhi_chongzhitype_layout, "field 'actLiuliangchongzhiChongzhitypeLayout'", RelativeLayout.class);
    // These description and price text fields are plain lookups with no listeners, filled in for
    // the activity to update later.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.descriptionTitleOne = Utils.findRequiredViewAsType(source, R.id.description_title_one, "field 'descriptionTitleOne'", TextView.class);
    target.descriptionContentOne = Utils.findRequiredViewAsType(source, R.id.description_content_one, "field 'descriptionContentOne'", TextView.class);
    target.descriptionTitleTwo = Utils.findRequiredViewAsType(source, R.id.description_title_two, "field 'descriptionTitleTwo'", TextView.class);
    target.descriptionContentTwo = Utils.findRequiredViewAsType(source, R.id.description_content_two, "field 'descriptionContentTwo'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.welfareValue = Utils.findRequiredViewAsType(source, R.id.welfare_value, "field 'welfareValue'", TextView.class);
    // Only the click binding is requested for this id, so the lookup description mentions only the
    // method and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.act_liuliangchongzhi_button, "method 'onClick'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same as the button: the view is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mingxi, "method 'onClick'");
    viewMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Recharge target = this.target;
    // Clearing target before nulling anything makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity does not keep views of a layout it no longer uses
    // after unbinding.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actLiuliangchongzhiRecyclerview = null;
    target.actLiuliangchongzhiChoiceImageview = null;
    target.actLiuliangchongzhiChoiceLayout = null;
    target.actLiuliangchongzhiFramelayout = null;
    target.actLiuliangchongzhiImageviewWeixinGougou = null;
    target.actLiuliangchongzhiRelativelayoutWeixin = null;
    target.actLiuliangchongzhiImageviewZhifubaoGougou = null;
    target.actLiuliangchongzhiRelativelayoutZhifubao = null;
    target.actLiuliangchongzhiLinearlayoutBottom = null;
    target.actLiuliangchongzhiImageviewBottm = null;
    target.actLiuliangchongzhiKnows = null;
    target.actLiuliangchongzhiChongzhitypeTitle = null;
    target.actLiuliangchongzhiChongzhitypeLayout = null;
    target.money = null;
    target.descriptionTitleOne = null;
    target.descriptionContentOne = null;
    target.descriptionTitleTwo = null;
    target.descriptionContentTwo = null;
    target.originalPrice = null;
    target.welfareValue = null;

    // The listeners are detached in pairs, each followed by dropping the binding's own reference;
    // this relies on the constructor having set all seven, which it does unless a lookup threw.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewChoiceLayout.setOnClickListener(null);
    viewChoiceLayout = null;
    viewWeixinLayout.setOnClickListener(null);
    viewWeixinLayout = null;
    viewZhifubaoLayout.setOnClickListener(null);
    viewZhifubaoLayout = null;
    viewKnows.setOnClickListener(null);
    viewKnows = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewMingxi.setOnClickListener(null);
    viewMingxi = null;
  }
}
