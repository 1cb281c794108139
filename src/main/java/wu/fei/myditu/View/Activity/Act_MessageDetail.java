/*
 * Shows one category of alarm messages as a single-column list with pull-to-refresh, choosing the
 * category from the "rmdType" intent extra. onCreate binds the views, joins the application's
 * activity list, hands the type to Presenter_Act_MessageDetail and asks it for data. The presenter
 * reports back through the Int_Act_MessageDetail_View methods: aConnectionViewWithData installs an
 * adapter and stops the spinner, and the loading and tip methods show progress or a toast.
 * initBack reads the background and title bitmaps once and keeps them in fields. onDestroy
 * recycles those bitmaps and resets static state on Adater_MessageDetail_IncludeItem that would
 * otherwise outlive this screen.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Model.Adapter.Adapter_MessageDetail;
import wu.fei.myditu.Model.Adapter.Adater_MessageDetail_IncludeItem;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_MessageDetail;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Interface.Int_Act_MessageDetail_View;

public class Act_MessageDetail extends AutoLayoutActivity implements Int_Act_MessageDetail_View {

    //根据不同功能 动态请求网络
    private int aRmdType = 0;
    /**
     * Created in onCreate with this activity as its view, and dropped in onDestroy.
     */
    Presenter_Act_MessageDetail presenter;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView            publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout       publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView            publicToolbarImageviewTitle;
    @BindView(R.id.act_messagecenter_deletelayout)
    RelativeLayout       actMessagecenterDeletelayout;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar          publicToolbarToolbar;
    @BindView(R.id.act_messagecenter_recyclerview)
    RecyclerView         actMessagecenterRecyclerview;
    @BindView(R.id.act_messagedetail_relativelayout)
    RelativeLayout       actMessagedetailRelativelayout;
    @BindView(R.id.frag_home_616_loading_refreshlayout)
    SwipyRefreshLayout   fragHome616LoadingRefreshlayout;
    @BindView(R.id.act_messagedetail_linearlayout)
    LinearLayout         actMessagedetailLinearlayout;
    //背景
    private Bitmap       aBackGroundBitmap;
    private Bitmap       aBackGroundToolbarBitmap;
    private Bitmap       aGoneBackGroundBitmap;
    //功能按钮小图标
    private Bitmap       iconTextIconBitmap;
    //全局
    private BitmapDrawable    drawable;
    /**
     * Kept so that onDestroy calls removeActivity on the same object that addActivity was called
     * on.
     */
    private Public_MyApplication application;
    private Bitmap       iconBackBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below looks its views up in this layout, so the content view must be
        // set first.
        setContentView(R.layout.act_messagedetail);
        //绑定控件
        ButterKnife.bind(this);
        //添加到Activity容器中
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);

        //接收传过来的类型type
        Intent      intent = getIntent();
        Bundle      bundle = intent.getExtras();
        // Bundle.getInt gives 0 when the key is absent, and 0 matches no case in initBack, so the
        // title image keeps whatever the layout gives it.
        aRmdType = bundle.getInt("rmdType");

        //初始化Presenter  连接View
        presenter = new Presenter_Act_MessageDetail(this);
        //请求网络数据
        try {
            // The type is stored on the presenter before the first request. Any exception from
            // either call is only printed, and onCreate goes on to set up refresh and backgrounds.
            presenter.setaRmdType(aRmdType);
            presenter.aRequestMessage(aRmdType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setHandRefreshListener();
        //初始化背景图片
        initBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置下拉刷新监听器
     */
    public void setHandRefreshListener() {
        // A swipe in either direction does the same thing: the presenter's data is cleared, then
        // searched again for the same aRmdType. The direction argument is not used.
        fragHome616LoadingRefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                presenter.aCleanData();
                presenter.aSearchData(aRmdType);
            }
        });
    }

    /**
     * 显示加载框
     */
    public void aShowLoading() {
        // View.post queues the Runnable on the UI thread, so the presenter may call this from a
        // background callback. If the view is not yet attached, the change waits until it is.
        fragHome616LoadingRefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                fragHome616LoadingRefreshlayout.setRefreshing(true);
            }
        });
    }

    /**
     * 隐藏加载框
     */
    public void aHideLoading() {
        // Uses the same posting as aShowLoading. aConnectionViewWithData calls it once an adapter
        // is in place.
        fragHome616LoadingRefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                fragHome616LoadingRefreshlayout.setRefreshing(false);
            }
        });
    }


    /**
     * 显示暂无告警消息提示
     */
    public void aShowNoMessageTips() {
        // Shows a short toast saying there are no alarm message records. The list itself is left
        // unchanged.
        BToast.showText(this,"暂无告警消息记录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each bitmap field that initBack filled, since this screen read them itself.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackGroundToolbarBitmap);
        Public_Utils.aRecycle(aGoneBackGroundBitmap);
        Public_Utils.aRecycle(iconTextIconBitmap);
        drawable = null;
        // Static members of Adater_MessageDetail_IncludeItem live as long as the class, not the
        // activity, so they are emptied here. The next opening of this screen then starts from
        // zero.
        Adater_MessageDetail_IncludeItem.aNewLatlng.clear();
        Adater_MessageDetail_IncludeItem.tempD.clear();
        Adater_MessageDetail_IncludeItem.finalyLength = 0;
        // Leaves the application's activity list that onCreate joined.
        if(application != null){
            application.removeActivity(this);
            application = null;
        }
        presenter = null;
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化背景
     */
    private void initBack() {
        // Each bitmap is kept in its own field so onDestroy can recycle it, while the drawable
        // field is reused for every wrapper.
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        //背景图
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actMessagecenterRecyclerview, drawable);

        //toolbar 背景图
        aBackGroundToolbarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundToolbarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        //背景图
        aGoneBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        // A second bitmap from the same background resource is read here, and both container
        // layouts get this one drawable instance.
        drawable = new BitmapDrawable(getResources(), aGoneBackGroundBitmap);
        Public_Utils.aSetBackGround(actMessagedetailRelativelayout,drawable);
        Public_Utils.aSetBackGround(actMessagedetailLinearlayout,drawable);

        //图标 用于改变Tilte
        iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_rock);
        drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);
        // The type picks the title icon: 1 gives texticon_gdbj, 2 texticon_rock, 3
        // texticon_cutline and 5 texticon_removewarring. Any other value, such as 0 or 4, sets no
        // title background here.
        switch (aRmdType) {
            case 1:
                iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_gdbj);
                drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                break;
            case 2:
                iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_rock);
                drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                break;
            case 3:
                iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_cutline);
                drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                break;
            case 5:
                //移除
                iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_removewarring);
                drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                break;
        }


    }

    /**
     * P层处理完调用后 纵向列表显示
     * @param messagePostData 列表适配器
     */
    @Override
    public void aConnectionViewWithData(Adapter_MessageDetail messagePostData) {
        // A StaggeredGridLayoutManager with one vertical span lays the items out as a plain
        // single-column list.
        actMessagecenterRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        actMessagecenterRecyclerview.setAdapter(messagePostData);
        // The spinner started by a refresh or the first load stops after the adapter is attached.
        aHideLoading();
    }


    /**
     * Clicks on the back layout and the delete layout both arrive here through the binding's
     * listeners and are told apart by view id.
     */
    @OnClick({R.id.public_toolbar_relativelayout_back , R.id.act_messagecenter_deletelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                // finish() leads to onDestroy, which frees the bitmaps and the shared adapter
                // state.
                finish();
                break;
            case R.id.act_messagecenter_deletelayout:
                // Detaching the adapter only empties what the RecyclerView shows; nothing is
                // passed to the presenter here.
                actMessagecenterRecyclerview.setAdapter(null);
                break;
            default:
                break;
        }
    }

}
