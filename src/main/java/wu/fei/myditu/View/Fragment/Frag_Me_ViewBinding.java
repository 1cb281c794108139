/*
 * Wires the views of an inflated layout into the fields of a Frag_Me and sends clicks on three of
 * them to the fragment's single onClick method. The constructor looks up each required view by id
 * and casts it to its field's type. It keeps the three clickable views in its own fields so that
 * unbind can later remove their listeners. unbind then clears the fragment's fields and these view
 * references. After that, this binding holds no link to the fragment.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Frag_Me_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here means the binding has already been
   * cleared.
   */
  private Frag_Me target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own field for this view is
   * cleared separately.
   */
  private View userheadView;

  private View relativeLayoutView;

  private View exitButtonView;

  @UiThread
  public Frag_Me_ViewBinding(final Frag_Me target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.frag_me_imageview_userhead, "field 'fragMeImageviewUserhead' and method 'onClick'");
    target.fragMeImageviewUserhead = Utils.castView(view, R.id.frag_me_imageview_userhead, "field 'fragMeImageviewUserhead'", ImageView.class);
    userheadView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches target.onClick once;
    // the clicked view is passed so onClick can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragMeTextviewUsername = Utils.findRequiredViewAsType(source, R.id.frag_me_textview_username, "field 'fragMeTextviewUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_me_relativelayout, "field 'fragMeRelativelayout' and method 'onClick'");
    target.fragMeRelativelayout = Utils.castView(view, R.id.frag_me_relativelayout, "field 'fragMeRelativelayout'", RelativeLayout.class);
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragMeImageviewDivider = Utils.findRequiredViewAsType(source, R.id.frag_me_imageview_divider, "field 'fragMeImageviewDivider'", ImageView.class);
    target.fragMeLinearlayout = Utils.findRequiredViewAsType(source, R.id.frag_me_linearlayout, "field 'fragMeLinearlayout'", LinearLayout.class);
    target.fragMeImageviewTop = Utils.findRequiredViewAsType(source, R.id.frag_me_imageview_top, "field 'fragMeImageviewTop'", ImageView.class);
    target.listViewMe = Utils.findRequiredViewAsType(source, R.id.list_me, "field 'listViewMe'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.button_exit, "field 'btnExit'", Button.class);
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_Me target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double-unbind shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragMeImageviewUserhead = null;
    target.fragMeTextviewUsername = null;
    target.fragMeRelativelayout = null;
    target.fragMeImageviewDivider = null;
    target.fragMeLinearlayout = null;
    target.fragMeImageviewTop = null;
    target.listViewMe = null;
    target.btnExit = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, which
    // would otherwise stay reachable from the views.
    userheadView.setOnClickListener(null);
    userheadView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
  }
}
