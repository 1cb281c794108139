/*
 * Shows two swipeable pages for the service named in the launching intent, with two text tabs
 * above them that mark the current page. onCreate paints the toolbar and backgrounds from bitmaps
 * kept in fields, then puts frag_LL_JL_one and frag_LL_JL_Two into a ViewPager. Selecting a page,
 * by swiping or by tapping a tab, gives that tab the downD background and makes the other tab
 * transparent. The Int_Act_Recoding_View getters return the intent's code, Public_Utils statics
 * and fixed paging values. onDestroy recycles the six bitmaps.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_ViewPager;
import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Fragment.frag_LL_JL_Two;
import wu.fei.myditu.View.Fragment.frag_LL_JL_one;
import wu.fei.myditu.View.Interface.Int_Act_Recoding_View;

public class Act_RecodingView_new extends AutoLayoutActivity implements Int_Act_Recoding_View {

    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_recoding_layout)
    LinearLayout actRecodingLayout;
    /**
     * Reused for every image in initBackGround, so afterwards it refers only to the title icon
     * drawable.
     */
    private BitmapDrawable drawable;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    private Bitmap aBackgroundBitmap, iconBackBitmap, aTopBitmap, centerImageBitmap, aToolbarBitmap;
    @BindView(R.id.act_reallytimefollow_top)
    ImageView actReallytimefollowTop;
    private String serveName = "";
    private String aServeCode = null;
    /**
     * Starts at 1 and is never changed in this class, so aGetPage returns 1.
     */
    private int aPage = 1;
    private Custom_Loading_Center mydialog;
    Adapter_Frag_ViewPager pagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fuwu_text)
    TextView fuwu;
    @BindView(R.id.jilu_text)
    TextView jilu;
    /**
     * Decoded tab highlight; downD wraps it, and that one drawable is moved between the two tabs
     * on each selection.
     */
    private Bitmap downBg;
    private BitmapDrawable downD;
    private Public_MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ll_recodingview);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        serveName = getIntent().getStringExtra("serveName");
        aServeCode = getIntent().getStringExtra("serveCode");
        // Runs before the pager is built, so downD exists before any page change or tab tap uses
        // it.
        initBackGround();
//viewPager滑动
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new frag_LL_JL_one());
        fragments.add(new frag_LL_JL_Two());
        pagerAdapter = new Adapter_Frag_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        //页面滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights fuwu and clears jilu, and position 1 does the reverse.
                // #00000000 is fully transparent ARGB, which removes the earlier highlight.
                switch (position) {
                    case 0:
                        Public_Utils.aSetBackGround(fuwu, downD);
                        jilu.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                    case 1:
                        Public_Utils.aSetBackGround(jilu, downD);
                        fuwu.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    public void aShowSomeThing(String message) {
        BToast.showText(this, message);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loads each image once, wraps it in a BitmapDrawable and passes it with its view to
     * Public_Utils.aSetBackGround. The tab highlight is loaded first but is applied only when a
     * page is selected or a tab is tapped.
     */
    private void initBackGround() {
        downBg = Public_Utils.readBitMap(this, R.drawable.tab_bg_down);
        downD = new BitmapDrawable(getResources(), downBg);
        //返回图标
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //底部背景
        aBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(actRecodingLayout, drawable);
        //toolbar分割线
        publicToolbarImageviewDivider.setBackgroundColor(Color.parseColor("#ffffcd"));
        //toolbar背景
        aToolbarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        //中间上部分背景图片
        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actReallytimefollowTop, drawable);

        // 中间图标
        if (serveName.equals("流量卡充值服务")) {
            centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_gps);

        } else if (serveName.equals("电话报警服务")) {
            centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_phone);
        } else {
            centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_baoxian);
        }
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
    }

    @Override
    public void aShowLoading() {
        // Each call replaces the field with a new dialog, so aHideLoading dismisses only the
        // latest one.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    @Override
    public void aHideLoading() {
        mydialog.dismiss();
    }

    @Override
    public void changeToolbarTitle() {

    }

    @Override
    public void aConnectionDataWithView(Adapter_RecodingRecyclerView adapter) {
    }

    @Override
    public String aGetDevId() {
        return Public_Utils.DEVID;
    }

    @Override
    public String aGetAccId() {
        return Public_Utils.aUserId;
    }

    @Override
    public String aGetIccId() {
        return Public_Utils.ICCID;
    }

    @Override
    public String aGetServeCode() {
        return aServeCode;
    }

    @Override
    public int aGetPage() {
        return aPage;
    }

    @Override
    public int aGetCounts() {
        // Returns 10 on every call.
        return 10;
    }

    @Override
    public int aGetStart() {
        // Returns 0 on every call.
        return 0;
    }


    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.fuwu_text, R.id.jilu_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.fuwu_text:
                // setCurrentItem fires onPageSelected only when the page actually changes, and
                // that handler sets the same backgrounds. The direct calls here also cover a tap
                // on the tab already showing.
                viewPager.setCurrentItem(0);
                Public_Utils.aSetBackGround(fuwu, downD);
                jilu.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.jilu_text:
                viewPager.setCurrentItem(1);
                Public_Utils.aSetBackGround(jilu, downD);
                fuwu.setBackgroundColor(Color.parseColor("#00000000"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles all six decoded bitmaps, the tab highlight included, after super.onDestroy,
        // then drops the drawables that wrap them.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(downBg);
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(aToolbarBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        drawable = null;
        downD = null;
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        // Only requests a collection; the VM may ignore it.
        System.gc();
    }
}
