/*
 * Binds the map screen's views into a Frag_S_Map instance and routes clicks on two of its layouts
 * to that fragment's onClick. The constructor looks up each view by id in the given root, so that
 * root must already be inflated. unbind reverses every assignment and detaches both listeners. The
 * two click-bound views are also kept in fields here because unbind still needs them after the
 * fragment's own fields have been nulled.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import wu.fei.myditu.R;

public class Frag_S_Map_ViewBinding implements Unbinder {
  private Frag_S_Map target;

  private View viewLayoutNowchoice;

  private View viewLayoutRefresh;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted text names the field in that error.
   */
  @UiThread
  public Frag_S_Map_ViewBinding(final Frag_S_Map target, View source) {
    this.target = target;

    View view;
    target.fragmentServiceMapCarservicelist = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_carservicelist, "field 'fragmentServiceMapCarservicelist'", RecyclerView.class);
    target.fragmentServiceMapCartypelist = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_cartypelist, "field 'fragmentServiceMapCartypelist'", RecyclerView.class);
    target.fragmentServiceMapNowchoicecarImage = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_nowchoicecar_image, "field 'fragmentServiceMapNowchoicecarImage'", ImageView.class);
    target.fragmentServiceNowchoicecarText = Utils.findRequiredViewAsType(source, R.id.fragment_service_nowchoicecar_text, "field 'fragmentServiceNowchoicecarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_service_map_layout_nowchoice, "field 'fragmentServiceMapLayoutNowchoice' and method 'onClick'");
    target.fragmentServiceMapLayoutNowchoice = Utils.castView(view, R.id.fragment_service_map_layout_nowchoice, "field 'fragmentServiceMapLayoutNowchoice'", RelativeLayout.class);
    viewLayoutNowchoice = view;
    // The listener captures target, so this view keeps the fragment reachable until unbind clears
    // it. The debouncing base drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragmentServiceMapTextureMapView = Utils.findRequiredViewAsType(source, R.id.fragment_service_map_TextureMapView, "field 'fragmentServiceMapTextureMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.fragment_service_map_layout_refresh, "field 'fragmentServiceMapLayoutRefresh' and method 'onClick'");
    target.fragmentServiceMapLayoutRefresh = Utils.castView(view, R.id.fragment_service_map_layout_refresh, "field 'fragmentServiceMapLayoutRefresh'", RelativeLayout.class);
    viewLayoutRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is set to null on the first. Only the two click-bound
   * views need their listeners removed; the other views hold no reference back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frag_S_Map target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentServiceMapCarservicelist = null;
    target.fragmentServiceMapCartypelist = null;
    target.fragmentServiceMapNowchoicecarImage = null;
    target.fragmentServiceNowchoicecarText = null;
    target.fragmentServiceMapLayoutNowchoice = null;
    target.fragmentServiceMapTextureMapView = null;
    target.fragmentServiceMapLayoutRefresh = null;

    viewLayoutNowchoice.setOnClickListener(null);
    viewLayoutNowchoice = null;
    viewLayoutRefresh.setOnClickListener(null);
    viewLayoutRefresh = null;
  }
}
