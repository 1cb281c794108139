/*
 * Shows a paged list of system messages in a single-column RecyclerView inside a
 * SwipyRefreshLayout that can be pulled from either edge. Presenter_Act_New_SystemMessage makes
 * the requests and gets this activity. It can call the public methods here to install an adapter,
 * show or hide the loading dialog and refresh indicator, or report that there is nothing more to
 * load. The current page is held in aPage: a top pull resets it and any other pull advances it.
 * onDestroy dismisses any dialog, recycles the background bitmaps, asks the adapter to release its
 * resources and unregisters the activity.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Model.Adapter.Adapter_SystemNewMessage;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_New_SystemMessage;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

public class Act_NewSystemMessage extends AutoLayoutActivity {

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
    @BindView(R.id.act_systemmessage_recyclerview)
    RecyclerView actSystemmessageRecyclerview;
    @BindView(R.id.act_systemmessage_swipyrefreshlayout)
    SwipyRefreshLayout actSystemmessageSwipyrefreshlayout;
    @BindView(R.id.act_systemmessage_linearlayout)
    LinearLayout actSystemmessageLinearlayout;
    /**
     * Kept so onDestroy can recycle each one. The drawable field is reused for every image.
     */
    private Bitmap aBackBitmap, aToolBarBitmap, aTextIconBitmap, aBackground;
    private Adapter_SystemNewMessage aAdapter;
    private Public_MyApplication application;
    private Custom_Loading_Center mydialog;
    private BitmapDrawable drawable;
    /**
     * The page used by pulls. It starts at 1 although initAll asks for page 0, so the first bottom
     * pull requests page 2.
     */
    private int aPage = 1;
    Presenter_Act_New_SystemMessage presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_systemmessage);
        ButterKnife.bind(this);
        application = (Public_MyApplication) this.getApplication();
        application.addActivity(this);
        // Gives the RecyclerView a layout before any adapter arrives. aCreateRecyclerView installs
        // a new one later.
        actSystemmessageRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // Created before initAll, which calls it in the same onCreate.
        presenter = new Presenter_Act_New_SystemMessage(this);
        initBackGround();
        initAll();
        aSetHandRefresh();
    }

    /**
     * 设置滑动刷新
     */
    public void aSetHandRefresh() {
        // BOTH allows pulls from the top and bottom edges. The listener's direction argument tells
        // them apart.
        actSystemmessageSwipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        actSystemmessageSwipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top edge resets to page 1. Any other direction increases
                // aPage by one and requests that page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // 刷新
                    aPage = 1;
                    presenter.aRequestSystemMessage(aPage);
                } else {
                    aPage++;
                    presenter.aRequestSystemMessage(aPage);
                }
            }
        });
    }

    /**
     * 提示没有更多的内容了
     */
    public void aShowNoMore() {
        BToast.showText(this, "没有更多了");
    }

    /**
     * 是否加载中状态
     * true -->已经在加载中
     */
    public boolean aISLoading() {
        // Reads mydialog without a null check, so aShowLoading must already have run. initAll
        // ensures this during onCreate.
        return this.mydialog.isShowing();
    }

    /***
     * return true 是正在刷新状态
     * 反之，不在状态
     ***/
    public boolean aIsRefreshing() {
        return actSystemmessageSwipyrefreshlayout.isRefreshing();
    }

    /**
     * 显示 加载中。。
     */
    public void aShowLoading() {
        // Creates a new dialog on each call. aHideLoading and onDestroy only reach the newest one.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }


    /**
     * 隐藏加载
     */
    public void aHideLoading() {
        this.mydialog.dismiss();
    }

    /**
     * 隐藏刷新
     */
    public void aHideRefresh() {
        // Posting queues the change on the layout's UI thread, so this method can be called from
        // any thread and the indicator stops after the current work.
        actSystemmessageSwipyrefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                actSystemmessageSwipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each bitmap is stored in a field so that onDestroy can recycle it.
     */
    private void initBackGround() {
        // toolbar返回按钮
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        // toolbar的背景
        aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolBarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        // toolbar上的文本图标
        aTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.text_icon_new_system);
        drawable = new BitmapDrawable(getResources(), aTextIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        // 设置整页的背景
        aBackground = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(actSystemmessageLinearlayout, drawable);
    }

    /**
     * The dialog is shown before the first request, so aISLoading stays true until aHideLoading
     * runs.
     */
    private void initAll() {
        this.aShowLoading();
        presenter.aRequestSystemMessage(0);
    }

    /***
     * 创建recyclerView
     */
    public void aCreateRecyclerView(Adapter_SystemNewMessage aAdapter) {
        // Stored so that onDestroy can call aSetResourceToNull on it.
        this.aAdapter = aAdapter;
        // A fresh layout manager: a StaggeredGridLayoutManager keeps the spans of the views it laid
        // out, so after an adapter swap it would lay out none of the new rows.
        actSystemmessageRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        actSystemmessageRecyclerview.setAdapter(this.aAdapter);
    }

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

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so no dialog tied to this activity remains showing
        // after it ends.
        if (mydialog != null && mydialog.isShowing()) {
            mydialog.dismiss();
        }
        super.onDestroy();

        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        Public_Utils.aRecycle(aBackground);

        drawable = null;
        // Null when aCreateRecyclerView never ran. Otherwise the adapter releases its resources
        // before the reference is dropped.
        if (this.aAdapter != null) {
            aAdapter.aSetResourceToNull();
            this.aAdapter = null;
        }
        // Undoes the addActivity from onCreate. The field is cleared so that this object no longer
        // holds the application.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
    }
}
