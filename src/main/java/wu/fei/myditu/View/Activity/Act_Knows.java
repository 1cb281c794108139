/*
 * Shows one of two server pages in a WebView, chosen by the ServerCode extra of the launching
 * intent. The page sits under a toolbar whose back icon, background and title images are decoded
 * from drawables. The activity registers with the application in onCreate and removes itself in
 * onDestroy, where it also recycles the three bitmaps it decoded. Tapping the toolbar's back area
 * finishes the activity.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_Knows extends AutoLayoutActivity {
    private Public_MyApplication application;
    @BindView(R.id.act_know_detail)
    WebView actKnowDetail;
    private Intent intent;
    private String serverCode;

    /**
     * Each decoded bitmap has its own field so onDestroy can recycle all three. drawable is reused
     * for each one, so only the last wrapper stays referenced.
     */
    private Bitmap aBackBitmap, aBackGroundBitmap, centerImageBitmap;
    private BitmapDrawable drawable;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_know);
        // Binding must follow setContentView so the views exist, and must come before loadBg and
        // the WebView settings, which both use bound fields.
        ButterKnife.bind(this);
        application = (Public_MyApplication) this.getApplication();
        application.addActivity(this);
        loadBg();
        WebSettings webSettings = actKnowDetail.getSettings();
        // Wide viewport together with overview mode lays the page out at its own width and scales
        // it down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        intent = this.getIntent();
        // ServerCode must be present. "GPRSXF" selects page 0, and any other value selects page 1.
        serverCode = intent.getStringExtra("ServerCode");
        if (serverCode.equals("GPRSXF")) {
            loadWebView(0);
        } else {
            loadWebView(1);
        }
    }

    /**
     * Maps the selector to a page suffix and loads it. For example, 0 gives HTTP_SERVICE_URL +
     * "appserver/yhxz-ll.jsp", while 1, or any other value through the default branch, gives
     * "appserver/yhxz-dh.jsp".
     */
    private void loadWebView(int a) {
        String str = "";
        switch (a) {
            case 0:
                str = "-ll";
                break;
            default:
                str = "-dh";
                break;
        }
        actKnowDetail.loadUrl(AppUrl.HTTP_SERVICE_URL + "appserver/yhxz" + str + ".jsp");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three bitmaps recycled here were decoded in loadBg during onCreate.
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        drawable = null;
        // The null check followed by the reset means the activity is removed from the application
        // at most once.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        // Asks for a collection after the bitmaps and references have been released. The VM is
        // free to ignore the request.
        System.gc();
    }

    /**
     * Decodes three drawables into bitmaps and wraps each in a BitmapDrawable, for the back icon,
     * the toolbar background and the title image in that order.
     */
    private void loadBg() {
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(this.getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar2);
        drawable = new BitmapDrawable(this.getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        // The color resource is applied to the toolbar after the bitmap background call.
        publicToolbarToolbar.setBackgroundResource(R.color.cfffff2);
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_yhxz);
        drawable = new BitmapDrawable(this.getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
    }

    /**
     * Called through the binding's debounced listener on the back area.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
