/*
 * Shows a paged list of system messages in a vertical RecyclerView with pull-to-refresh at both
 * ends, and opens a detail screen for a tapped message. onCreate binds the views, registers the
 * activity with the application, paints the toolbar and background from bitmaps, shows a loading
 * dialog and asks Presenter_Act_SystemMessage for page 1. The presenter is built with this
 * activity, whose public methods install an adapter, close the loading and refresh states, show a
 * no-more toast and report whether those states are active. aPage is the only paging state, and
 * the refresh listener and the first request share it.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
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

import wu.fei.myditu.Model.Adapter.Adapter_SystemMessage;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_SystemMessage;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

public class Act_SystemMessage extends AutoLayoutActivity implements Adapter_SystemMessage.aSystemMessageClick{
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
    @BindView(R.id.act_systemmessage_linearlayout)
    LinearLayout actSystemmessageLinearlayout;
    @BindView(R.id.act_systemmessage_swipyrefreshlayout)
    SwipyRefreshLayout actSystemmessageSwipyrefreshlayout;
    @BindView(R.id.act_systemmessage_recyclerview)
    RecyclerView actSystemmessageRecyclerview;

    private Public_MyApplication application;
    /**
     * Kept in fields so onDestroy can recycle each bitmap; drawable only ever holds the last
     * wrapper built.
     */
    private Bitmap aBackBitmap, aToolBarBitmap, aTextIconBitmap, aBackground;
    private BitmapDrawable drawable;
    private Custom_Loading_Center mydialog;

    private Adapter_SystemMessage aAdapter;
    /**
     * Page number of the latest request; it starts at 1 and a top swipe sets it back to 1.
     */
    private int aPage = 1;

    Presenter_Act_SystemMessage presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_systemmessage);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        // A one-column vertical staggered grid, so rows stack like a plain vertical list.
        actSystemmessageRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        presenter = new Presenter_Act_SystemMessage(this);
        initBackGround();
        // Must run after the presenter is created, since initAll sends the first request through
        // it.
        initAll();
        aSetHandRefresh();
    }


    public void aSetHandRefresh() {
        // BOTH lets the list be pulled at the top and at the bottom; the listener is told which
        // end.
        actSystemmessageSwipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        actSystemmessageSwipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A TOP swipe restarts at page 1. Any other direction asks for the next page,
                // for example 3 after 2.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    aPage = 1;
                    presenter.aRequestSystemMessage(aPage);
                } else {
                    aPage++;
                    presenter.aRequestSystemMessage(aPage);
                }
            }
        });
    }

    public void aShowNoMore() {
        BToast.showText(this, "没有更多了");
    }

    /**
     * mydialog is assigned only in aShowLoading, which onCreate reaches through initAll, so after
     * onCreate this does not see null.
     */
    public boolean aISLoading() {
        return mydialog.isShowing();
    }
    public boolean aIsRefreshing() {
        return actSystemmessageSwipyrefreshlayout.isRefreshing();
    }

    public void aShowLoading() {
        // Each call builds a new dialog and replaces the field, so aHideLoading dismisses only the
        // one shown most recently.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    public void aHideLoading() {
        mydialog.dismiss();
    }

    public void aHideRefresh() {
        // Posting defers setRefreshing(false) to the view's message queue, so it runs on the UI
        // thread after work already queued there.
        actSystemmessageSwipyrefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                actSystemmessageSwipyrefreshlayout.setRefreshing(false);
            }
        });

    }

    private void initBackGround() {
        // Each image is decoded into its own field, wrapped in a BitmapDrawable and set as a
        // background; the same steps repeat for the toolbar, the title icon and the page
        // background.
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolBarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.text_icon_system);
        drawable = new BitmapDrawable(getResources(), aTextIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(actSystemmessageLinearlayout, drawable);
    }

    private void initAll() {
        aShowLoading();
        presenter.aRequestSystemMessage(aPage);
    }

    /**
     * Adopts the adapter, registers this activity so item taps reach OnSystemMessageClick, and
     * attaches the adapter to the list.
     */
    public void aCreateRecyclerView(Adapter_SystemMessage mAdapter)
    {
        aAdapter=mAdapter;
        aAdapter.setSystemMessageClick(this);
        // A fresh layout manager: a StaggeredGridLayoutManager keeps the spans of the views it laid
        // out, so after an adapter swap it would lay out none of the new rows.
        actSystemmessageRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        actSystemmessageRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the four bitmaps decoded in initBackGround, then clears the drawable reference.
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        Public_Utils.aRecycle(aBackground);
        drawable=null;

        // aAdapter stays null if aCreateRecyclerView was never called, hence the check before
        // releasing its resources.
        if(null!=aAdapter)
        {
            aAdapter.aSetResourceToNull();
            aAdapter=null;
        }
        // Undoes the addActivity from onCreate; clearing the field afterwards means a repeated
        // pass skips the removal.
        if (null != application) {
            application.removeActivity(this);
            application = null;
        }
    }

    /**
     * A tap on the back area just closes this screen.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        finish();
    }

    @Override
    public void OnSystemMessageClick(String title,String content,String date)
    {
        // The extra keys date, title and content must match the ones Act_SystemMessageDetail reads
        // in onCreate.
        Intent intent=new Intent(this,Act_SystemMessageDetail.class);
        intent.putExtra("date",date);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        L.d("消息点击传入: \n"+"date:"+date+"\n"+"content:"+content+"title"+title);
        startActivity(intent);
    }
}
