/*
 * Shows a paged list, fetched by Presenter_Act_Recoding, for the service whose name and code
 * arrive in the launching intent. onCreate reads those extras, paints the toolbar and backgrounds
 * from bitmaps kept in fields, then has the presenter set the title, show loading and request page
 * 1. The presenter works back through the Int_Act_Recoding_View methods for ids, page, adapter and
 * loading state. A bottom pull raises aPage and requests again, and a top pull resets it to 1 and
 * refreshes. onDestroy recycles the bitmaps and drops the presenter and refresh layout.
 */
package wu.fei.myditu.View.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_Recoding;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_Recoding_View;

public class Act_RecodingView extends AutoLayoutActivity implements Int_Act_Recoding_View {

    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_recoding_recyclerview)
    RecyclerView actRecodingRecyclerview;
    @BindView(R.id.act_recoding_layout)
    LinearLayout actRecodingLayout;
    @BindView(R.id.act_recoding_tips_layout)
    LinearLayout actRecodingTipsLayout;
    /**
     * Scratch reference reused for every image in initBackGround, so afterwards it points only at
     * the title icon drawable.
     */
    private BitmapDrawable drawable;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    /**
     * Each bitmap is decoded once in initBackGround and kept so onDestroy can pass it to
     * Public_Utils.aRecycle.
     */
    private Bitmap aBackgroundBitmap, iconBackBitmap, aTopBitmap, centerImageBitmap, toolbarBitmap;
    Presenter_Act_Recoding presenter;
    @BindView(R.id.act_reallytimefollow_top)
    ImageView actReallytimefollowTop;
    @BindView(R.id.act_recoding_swipyrefreshlayout)
    SwipyRefreshLayout actRecodingSwipyrefreshlayout;
    @BindView(R.id.act_recoding_scrollview)
    ScrollView actRecodingScrollview;
    private String serveName = "";
    private String aServeCode = null;
    /**
     * Starts at 1. The refresh listener adds one per bottom pull and resets it to 1 on any other
     * pull, and aGetPage reports it.
     */
    private int aPage = 1;
    private Custom_Loading_Center mydialog;
    private ProgressDialog progressDialog;
    private Public_MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recoding);
        // Binding must follow setContentView, because the views come from the inflated layout, and
        // must precede initBackGround, which paints them.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        // Extras are read before initBackGround because its icon choice compares serveName.
        serveName = getIntent().getStringExtra("serveName");
        aServeCode = getIntent().getStringExtra("serveCode");
        initBackGround();
        // The presenter gets this activity as its view, and the next three calls run in order:
        // title, loading dialog, then the first request while aPage is still 1.
        presenter = new Presenter_Act_Recoding(this);
        presenter.aChangeToolBarTitle();
        presenter.aShowLoading();
        presenter.aRequestRecodingMessageByServerCode();
        aSetRefreshListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Five aRecycle calls, one for each bitmap field, run after super.onDestroy.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(toolbarBitmap);
        drawable = null;
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        presenter = null;
        actRecodingSwipyrefreshlayout = null;
        // Only requests a collection; the VM may ignore it.
        System.gc();
    }

    /**
     * 加载完成后，隐藏刷新的功能
     */

    public void aHideRefresh() {
        // View.post queues the change onto the UI thread, so the spinner stops even when this is
        // called from another thread.
        actRecodingSwipyrefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                actRecodingSwipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Limits pulls to the top edge and installs a listener returning true, which consumes every
     * touch so the ScrollView no longer scrolls itself.
     */
    public void aSetTop() {
        actRecodingSwipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        actRecodingScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }

    /**
     * Allows pulls from both edges and swaps in a listener returning false, so touches reach the
     * ScrollView again.
     */
    public void aSetBoth() {
        actRecodingSwipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        actRecodingScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public boolean aIsRefresh() {
        boolean flag = actRecodingSwipyrefreshlayout.isRefreshing();
        return flag;
    }

    public void aSetRefreshListener() {
        actRecodingSwipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A bottom pull increments aPage before requesting, so from page 1 the request
                // runs while aGetPage returns 2. Any other direction, TOP included, resets to 1
                // and calls aTopRefreshByServerCode.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    aPage++;
                    presenter.aRequestRecodingMessageByServerCode();
                } else {
                    aPage = 1;
                    presenter.aTopRefreshByServerCode();
                }
            }
        });
    }

    public void aShowSomeThing(String message) {
        BToast.showText(this, message);
    }

    /**
     * Hides the list and shows the tips layout; nothing in this class switches them back.
     */
    public void aSetTipsShow() {
        actRecodingRecyclerview.setVisibility(View.GONE);
        actRecodingTipsLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initBackGround() {
        //返回图标
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //底部背景
        aBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(actRecodingLayout, drawable);
        // One drawable instance serves as background for both the list layout and the tips layout.
        Public_Utils.aSetBackGround(actRecodingTipsLayout, drawable);
        //toolbar分割线
        publicToolbarImageviewDivider.setBackgroundColor(Color.parseColor("#ffffcd"));
        //toolbar背景
        toolbarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), toolbarBitmap);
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


    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        finish();
    }

    @Override
    public void aShowLoading() {
        // Each call builds a new dialog and replaces the field, so aHideLoading dismisses only the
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
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, gives a
        // single vertical column.
        actRecodingRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        actRecodingRecyclerview.setAdapter(adapter);
    }

    @Override
    public String aGetDevId() {
        // The id getters read Public_Utils statics at call time, not values copied in onCreate.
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
        // Returns 10 on every call, whatever aPage is.
        return 10;
    }

    @Override
    public int aGetStart() {
        // Returns 0 on every call, whatever aPage is.
        return 0;
    }
}
