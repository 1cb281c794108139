/*
 * Shows a form where the user picks a feedback category from a popup list, types a message and
 * submits it through the presenter. onCreate binds the views, creates the presenter, decodes
 * bitmaps into view backgrounds and registers the activity with the application. Tapping the
 * spinner row opens a PopupWindow whose ListView is filled by setInfo; tapping an item stores its
 * index in selectedIndex. The confirm button checks the text and that a category was chosen, then
 * passes the category and text to the presenter. aShowLoading, aHideLoading and aToastTis are
 * public so code outside the activity can drive the loading dialog and toasts.
 */
package wu.fei.myditu.View.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import wu.fei.myditu.Bean.info;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_FeedbackDetail;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading;

/*
 *反馈详情界面
 *1.调用API,上传数据
 * */
public class Act_FeedbackDetail extends AutoLayoutActivity {

    /**
     * A new popup is assigned here on every tap of the spinner row. The list's item listener
     * dismisses whichever popup this field holds when the item is clicked.
     */
    PopupWindow popupWindow;
    /**
     * Holds the bitmap most recently decoded in InitView. Each step overwrites it, so onDestroy
     * passes only the last one, the button background, to aRecycle.
     */
    private Bitmap aBackground;
    private Presenter_FeedbackDetail aPresenter;
    private Public_MyApplication application;

    //绑定控件
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_feed_detail_linearlayout)
    RelativeLayout act_feed_linearlayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.spinner)
    RelativeLayout spinner;
    @BindView(R.id.spinner_text)
    TextView spinnerText;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.relative)
    RelativeLayout relaTive;
    @BindView(R.id.btn_queren)
    Button btnQ;
    @BindView(R.id.btn_quxiao)
    Button btnX;

    /*
    * List存储spinner选项内容
    * 临时数组存储选项内容
    * 自定义加载框
    * drawable
    * 选中下标
    * */
    Custom_Loading loadingDialog;
    /**
     * setInfo rebuilds this from listDate every time the popup opens, one entry per option, with
     * each id equal to its index.
     */
    private List<info>mlistInfo =new ArrayList<info>();
    /**
     * Options in display order. Index i is what selectedIndex stores, and i+1 is the type code
     * sent on submit.
     */
    private  String[] listDate={"设备安装","下载注册","添加删除","定位位置"
                                ,"设备报警","流量充值","售后政策","其他"};

    private BitmapDrawable drawable;
    /**
     * -1 means no category has been chosen yet. Confirm refuses to submit in that state, even
     * though basicSettings shows the first option's text by default.
     */
    int selectedIndex=-1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_detail);
        ButterKnife.bind(this);
        // The order matters here: bind() must run before InitView, which sets backgrounds on the
        // bound views, and InitObject must set application before basicSettings registers with it.
        InitObject();//初始化Presenter和Application
        InitView();//存储背景图片
        basicSettings();//设置默认值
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
        super.onDestroy();

        Public_Utils.aRecycle(aBackground); //清除Bitmap的像素
        if (application != null) { //从活动列表中移除
            application.removeActivity(this);
            application = null;
        }
        drawable = null;

        // This only asks the VM for a collection; the VM may ignore the request.
        System.gc();
    }

    /**
     * 初始化Presenter和Application
     */
    private void InitObject() {
        aPresenter = new Presenter_FeedbackDetail(this);
        application = (Public_MyApplication) getApplication();
    }

    /**
     * 初始化控件，存储背景图片
     */
    private void InitView() {
        // Each block decodes one drawable resource, wraps it in a BitmapDrawable and sets it as a
        // view background. Every block reuses the aBackground and drawable fields.
        aBackground = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.feedback_ico);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(act_feed_linearlayout, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(top, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.aedit_bg_big);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(relaTive, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(btnQ, drawable);
        // Both buttons share the same drawable instance.
        Public_Utils.aSetBackGround(btnX, drawable);
    }

    /*
    * 将当前活动加入活动列表
    * 设置默认值
    * */
    private void basicSettings(){
        // Adds the activity to the application's activity list; onDestroy removes it again.
        application.addActivity(this);
        spinnerText.setText(listDate[0]);
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.btn_queren, R.id.spinner,R.id.btn_quxiao})
    public void onClick(View view) {
        // The click is handled only when isFastDoubleClick returns true. For any other tap the
        // method does nothing.
        if (Public_Utils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.public_toolbar_relativelayout_back: //返回
                    finish();
                    break;
                case R.id.btn_queren: //确认按钮
                    // The checks run in order, and the first one that fails shows a toast and
                    // returns. First empty text, then fewer than 20 characters (19 is rejected, 20
                    // passes), then more than 500 (501 is rejected), then no category chosen.
                    if (editText.getText().toString().equals("")){
                        BToast.showText(this,"反馈内容不能为空");
                        return;
                    }
                    if (editText.getText().toString().length()<20){
                        BToast.showText(this,"反馈内容不能小于20个字");
                        return;
                    }
                    if (editText.getText().toString().length()>500){
                        BToast.showText(this,"反馈内容不能大于500个字");
                        return;
                    }
                    if (selectedIndex==-1){
                        BToast.showText(this,"请选择类型");
                        return;
                    }
                    // The category is sent 1-based: the first option (index 0) is sent as "1" and
                    // the last (index 7) as "8".
                    aPresenter.aPutOneCom(String.valueOf(selectedIndex+1),editText.getText().toString());
                    break;
                case R.id.btn_quxiao:
                    finish();
                    break;
                case R.id.spinner: //spinner的点击事件，弹出框
                    View v = getLayoutInflater().inflate(R.layout.feedback_spinner, null);
                    // The popup is as wide as the spinner row so the list lines up under it. Its
                    // height wraps the list, and the last argument makes it focusable.
                    popupWindow = new PopupWindow(v, spinner.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT,true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(spinner);
                    // The list is filled after showAsDropDown. Each tap builds a new popup, list
                    // and adapter.
                    setInfo((ListView)v.findViewById(R.id.list_view_item),listDate);
                    break;
            }
        }
    }

    public void aHideLoading() {
        // This dismisses only when a dialog exists and is showing, so calling it before any
        // aShowLoading does nothing.
        if (aIsShowLoaidng()) {
            loadingDialog.dismiss();
        }
    }

    public boolean aIsShowLoaidng() {
        return loadingDialog == null ? false : loadingDialog.isShowing();
    }

    public void aShowLoading() {
        // Every call puts a new dialog in the field, so a later aHideLoading acts on the newest
        // one.
        loadingDialog = new Custom_Loading(this);
        if (!aIsShowLoaidng()) {
            loadingDialog.show();
        }
    }

    /**
     * @setInfo
     * @Using 为View加载spinner
     * @Param View view  控件名称，集合名称
     */
    private void setInfo(ListView view,final String[] listItems) {

        // The list is cleared first so that opening the popup again does not append duplicate
        // entries.
        mlistInfo.clear();
        for(int i=0;i<listItems.length;i++) {
            info info =new info();
            info.setId(i);
            info.setTitle(listItems[i]);
            mlistInfo.add(info);
        }

        ListViewAdapter listViewAdapter = new ListViewAdapter(mlistInfo);
        view.setAdapter(listViewAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes listItems directly because the adapter holds one view per array
                // entry, in the same order.
                spinnerText.setText(listItems[position]);
                if (selectedIndex!=position){
                    selectedIndex=position;
                }
                // Closes the popup held in the field, which is the one opened most recently.
                popupWindow.dismiss();
            }
        });
    }
    /*
    *显示提示
    * */
    public void aToastTis(String name) {
        BToast.showText(this, name);
    }

    /**
     * @ListViewAdapter
     * @Using list数据自定义配置类
     */
    public class ListViewAdapter extends BaseAdapter {
        /* 所有item项view */
        View[] itemViews;

        public ListViewAdapter(List<info> infoList) {
            super();
            // Every item view is inflated up front, one per entry (eight for listDate). getView
            // returns these views and never reuses convertView.
            itemViews = new View[infoList.size()];
            for (int i = 0; i < infoList.size(); i++) {
                info info = infoList.get(i);
                itemViews[i] = makeItemView(info.getTitle());
            }
        }

        public int getCount() {
            return itemViews.length;
        }

        public View getItem(int position) {
            return itemViews[position];
        }

        public long getItemId(int position) {
            // The position doubles as the id, matching the info ids set in setInfo.
            return position;
        }

        /* 根据信息动态生成View */
        private View makeItemView(String title) {
            // The item is inflated with a null parent, so the layout params of its root are not
            // taken from a parent.
            LayoutInflater inflater = (LayoutInflater) Act_FeedbackDetail.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 使用View的对象itemView与R.layout.item_feedback_spinner关联
            View itemView = inflater.inflate(R.layout.item_feedback_spinner, null);
            ((TextView) itemView.findViewById(R.id.item_common_text)).setText(title);
            return itemView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return itemViews[position];
        }

    }


}
