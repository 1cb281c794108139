/*
 * Wires the add-device screen's views into the fields of an Act_AddDevice, looking each one up by
 * resource id under a root view. The back layout, the next button and the experience button each
 * get a debouncing click listener that forwards to the activity's single onClick method. The
 * constructor must run before unbind, and unbind may run only once. Unbind nulls every field it
 * filled, then detaches the three listeners through views it kept for that purpose.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * Act_AddDevice 绑定器，View控件绑定
 */
public class Act_AddDevice_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and a null value marks the bindings
   * as already cleared.
   */
  private Act_AddDevice target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View viewBackLayout;

  private View viewNextButton;

  private View viewExperienceButton;

  @UiThread
  public Act_AddDevice_ViewBinding(Act_AddDevice target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AddDevice_ViewBinding(final Act_AddDevice target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message uses the quoted field description
    // when the id is absent or the view has another type.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Finding the view and casting it are separate steps because the uncast View is also needed to
    // attach the click listener below.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBackLayout = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity tells the buttons apart by
        // the id of the view it receives.
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actAdddeviceEdittextDevimei = Utils.findRequiredViewAsType(source, R.id.act_adddevice_edittext_devimei, "field 'actAdddeviceEdittextDevimei'", EditText.class);
    target.actAdddeviceRelativelayoutEdittextlayout = Utils.findRequiredViewAsType(source, R.id.act_adddevice_relativelayout_edittextlayout, "field 'actAdddeviceRelativelayoutEdittextlayout'", RelativeLayout.class);
    target.zxingBarcodeScanner = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'zxingBarcodeScanner'", DecoratedBarcodeView.class);
    target.actAdddeviceTextviewScannerHint = Utils.findRequiredViewAsType(source, R.id.act_adddevice_textview_scanner_hint, "field 'actAdddeviceTextviewScannerHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_adddevice_button_next, "field 'actAdddeviceButtonNext' and method 'onClick'");
    target.actAdddeviceButtonNext = Utils.castView(view, R.id.act_adddevice_button_next, "field 'actAdddeviceButtonNext'", Button.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_adddevice_button_experience, "field 'actAddeviceButtonExperience' and method 'onClick'");
    target.actAddeviceButtonExperience = Utils.castView(view, R.id.act_adddevice_button_experience, "field 'actAddeviceButtonExperience'", Button.class);
    viewExperienceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actAdddeviceRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_adddevice_relativelayout, "field 'actAdddeviceRelativelayout'", RelativeLayout.class);
    target.actAdddeviceFramelayout = Utils.findRequiredViewAsType(source, R.id.act_adddevice_framelayout, "field 'actAdddeviceFramelayout'", FrameLayout.class);
    target.actAdddeviceImageviewTop = Utils.findRequiredViewAsType(source, R.id.act_adddevice_imageview_top, "field 'actAdddeviceImageviewTop'", ImageView.class);
    target.actAdddeviceLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_adddevice_linearlayout, "field 'actAdddeviceLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AddDevice target = this.target;
    // A second call to unbind ends here with an exception, because the first call left target as
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The bound object is cleared before its fields, so the instance is marked unbound even if a
    // later step throws.
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actAdddeviceEdittextDevimei = null;
    target.actAdddeviceRelativelayoutEdittextlayout = null;
    target.zxingBarcodeScanner = null;
    target.actAdddeviceTextviewScannerHint = null;
    target.actAdddeviceButtonNext = null;
    target.actAddeviceButtonExperience = null;
    target.actAdddeviceRelativelayout = null;
    target.actAdddeviceFramelayout = null;
    target.actAdddeviceImageviewTop = null;
    target.actAdddeviceLinearlayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer refer to it.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewExperienceButton.setOnClickListener(null);
    viewExperienceButton = null;
  }
}
