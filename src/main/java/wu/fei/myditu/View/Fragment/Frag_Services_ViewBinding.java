/*
 * Binds the services screen's views into Frag_Services by id and sends clicks on the map and list
 * tab containers to its onClick. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type, so the root passed in must be the inflated service layout.
 * unbind nulls every bound field and removes the two listeners. A second unbind throws.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.Custom_ViewPager;

public class Frag_Services_ViewBinding implements Unbinder {
  private Frag_Services target;

  private View viewServiceMap;

  private View viewServiceList;

  /**
   * The fragment parameter is final so the anonymous listeners below can capture it and call its
   * onClick.
   */
  @UiThread
  public Frag_Services_ViewBinding(final Frag_Services target, View source) {
    this.target = target;

    View view;
    target.fragmentServiceBackMap = Utils.findRequiredViewAsType(source, R.id.fragment_service_back_map, "field 'fragmentServiceBackMap'", RelativeLayout.class);
    target.fragmentServiceFontMap = Utils.findRequiredViewAsType(source, R.id.fragment_service_font_map, "field 'fragmentServiceFontMap'", RelativeLayout.class);
    // This view is first looked up untyped because it serves both as a field and as a click
    // target. castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.fragment_service_map, "field 'fragmentServiceMap' and method 'onClick'");
    target.fragmentServiceMap = Utils.castView(view, R.id.fragment_service_map, "field 'fragmentServiceMap'", LinearLayout.class);
    viewServiceMap = view;
    // Debouncing drops a repeat click that comes in before the first one has been dispatched, so
    // one tap cannot switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragmentServiceBackList = Utils.findRequiredViewAsType(source, R.id.fragment_service_back_list, "field 'fragmentServiceBackList'", RelativeLayout.class);
    target.fragmentServiceFontList = Utils.findRequiredViewAsType(source, R.id.fragment_service_font_list, "field 'fragmentServiceFontList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_service_list, "field 'fragmentServiceList' and method 'onClick'");
    target.fragmentServiceList = Utils.castView(view, R.id.fragment_service_list, "field 'fragmentServiceList'", LinearLayout.class);
    viewServiceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragmentServiceViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_service_viewpager, "field 'fragmentServiceViewpager'", Custom_ViewPager.class);
    target.fragServiceLinearlayoutBackground = Utils.findRequiredViewAsType(source, R.id.frag_service_linearlayout_background, "field 'fragServiceLinearlayoutBackground'", LinearLayout.class);
    target.fragServiceImageviewTop = Utils.findRequiredViewAsType(source, R.id.frag_service_imageview_top, "field 'fragServiceImageviewTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_Services target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentServiceBackMap = null;
    target.fragmentServiceFontMap = null;
    target.fragmentServiceMap = null;
    target.fragmentServiceBackList = null;
    target.fragmentServiceFontList = null;
    target.fragmentServiceList = null;
    target.fragmentServiceViewpager = null;
    target.fragServiceLinearlayoutBackground = null;
    target.fragServiceImageviewTop = null;

    // Both listeners hold the fragment, so removing them ends the views' hold on it.
    viewServiceMap.setOnClickListener(null);
    viewServiceMap = null;
    viewServiceList.setOnClickListener(null);
    viewServiceList = null;
  }
}
