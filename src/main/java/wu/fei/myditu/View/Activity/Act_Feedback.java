/*
 * Lists the user's feedback entries as a table and leads to detail or new-feedback screens.
 * onCreate binds the views, creates Presenter_Feedback with this activity, paints the backgrounds,
 * and registers the row click handler. Each onResume asks the presenter for the feedback again.
 * setViewInfo takes a map keyed by feedback id, puts a header row in front, and installs a new
 * adapter. Clicking a row opens Act_FeedbackDetailTo with that entry's fields, except for rows
 * whose id is 0 or whose status is "已解决" or "已评价". The button opens Act_FeedbackDetail.
 */
package wu.fei.myditu.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import wu.fei.myditu.Bean.FeedBackBean;
import wu.fei.myditu.Bean.FeedBackInfo;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Feedback;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.Custom_Loading;

public class Act_Feedback extends AutoLayoutActivity {

    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.top)
    ImageView top;

    /**
     * Created in InitObject with this activity and asked to reload on every onResume.
     */
    private Presenter_Feedback aPresenter;

    private Bitmap aBackIconBitmap;
    private Bitmap aToolbarTitleBitmap;
    private Bitmap aToolbarBackground;
    private Bitmap aBackgroundBitmap;
    private Bitmap aTopBitmap;
    private BitmapDrawable drawable;
    private Public_MyApplication application;
    @BindView(R.id.act_feed_linearlayout)
    RelativeLayout act_feed_linearlayout;
    /**
     * The latest map passed to setViewInfo; the click handler reads the type, content and reply
     * from it by feedback id.
     */
    private LinkedHashMap<Integer, FeedBackBean> feedHashMap;
    Custom_Loading loadingDialog;

    Intent intent;
    /**
     * The row models behind the list. After setViewInfo, index 0 is the header and index i+1 is
     * the i-th map entry, so a click position indexes this list directly.
     */
    private List<FeedBackInfo> mlistInfo = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        ButterKnife.bind(Act_Feedback.this);
        // Order matters here: basicSettings uses the application field that InitObject sets.
        InitObject();
        InitView();
        basicSettings();
    }


    /**
     * 初始化presenter和application
     */
    private void InitObject() {
        aPresenter = new Presenter_Feedback(this);

        application = (Public_MyApplication) getApplication();

    }

    /**
     * 初始化view属性
     */
    private void InitView() {

        // Each image is read, wrapped in a BitmapDrawable and set as a background; the fields keep
        // the bitmaps for onDestroy.
        aBackIconBitmap = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aToolbarTitleBitmap = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.feedback_ico);
        drawable = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        //标题栏背景
        aToolbarBackground = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        //界面背景
        aBackgroundBitmap = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(act_feed_linearlayout, drawable);

        //背景图
        aTopBitmap = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(top, drawable);

        // The login-button image is reused as the new-feedback button's background.
        aTopBitmap = Public_Utils.readBitMap(Act_Feedback.this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(button, drawable);
    }

    /**
     * 一些基本的东西
     */
    private void basicSettings() {

        // Paired with removeActivity in onDestroy.
        application.addActivity(Act_Feedback.this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter builds one view per mlistInfo entry in the same order, so position
                // maps one to one onto this list.
                FeedBackInfo infoBean = mlistInfo.get(position);
                // Rows with id 0, and entries already resolved or rated, do nothing when clicked.
                if (infoBean.getId() == 0 || infoBean.getStatus().equals("已解决") || infoBean.getStatus().equals("已评价"))
                    return;
                intent = new Intent(Act_Feedback.this, Act_FeedbackDetailTo.class);
                intent.putExtra("feedbackId", infoBean.getId());
                intent.putExtra("status", infoBean.getStatus());
                // These three extras come from the stored map under the same id, not from the row
                // model.
                intent.putExtra("probType", feedHashMap.get(infoBean.getId()).getPorbType());
                intent.putExtra("probContent", feedHashMap.get(infoBean.getId()).getProbContent());
                intent.putExtra("serviceReply", feedHashMap.get(infoBean.getId()).getServiceReply());
                Act_Feedback.this.startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from Act_FeedbackDetail shows newly
        // submitted feedback.
        aPresenter.getUserFeedback();
    }


    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.button:
                // Opens the screen for new feedback without waiting for a result.
                intent = new Intent(this, Act_FeedbackDetail.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aToolbarBackground);
        // Nulling after removal guards against removing the activity twice.
        if (application != null) {
            application.removeActivity(Act_Feedback.this);
            application = null;
        }


        drawable = null;
        System.gc();
    }

    //用于界面进行显示
    public void setViewInfo(LinkedHashMap<Integer, FeedBackBean> aList) {

        feedHashMap = aList;
        // Clearing first means repeated reloads from onResume replace the rows instead of
        // appending duplicates.
        mlistInfo.clear();

        // The header row reuses the row model with column titles as its values.
        FeedBackInfo initBean = new FeedBackInfo();
        initBean.setSerial_number("序号");
        initBean.setFeedback_type("问题类别");
        initBean.setStatus("状态");
        initBean.setCreate_time("创建时间");

        mlistInfo.add(initBean);
        // The key set of a LinkedHashMap keeps insertion order. For example, a map filled with ids
        // 5 then 9 gives rows header, 5, 9 at positions 0, 1, 2.
        for (int id : aList.keySet()) {

            FeedBackInfo bean = new FeedBackInfo();

            FeedBackBean feedBackBean = aList.get(id);
            bean.setId(feedBackBean.getFeedbackId());
            bean.setSerial_number(feedBackBean.getSerialNumber());
            bean.setFeedback_type(feedBackBean.getPorbType());
            bean.setStatus(feedBackBean.getaStatus());
            bean.setCreate_time(feedBackBean.getCreateTime());

            mlistInfo.add(bean);
        }
        // A new adapter is built on each call, so the list always matches the current mlistInfo.
        FeedBackAdapter mAdapter = new FeedBackAdapter(mlistInfo);
        listView.setAdapter(mAdapter);
    }

    /**
     * 关闭loading动画
     */
    public void aHideLoading() {

        // Checking first makes this a no-op when no dialog exists or it is already hidden.
        if (aIsShowLoaidng()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 是否显示loading动画
     */
    public boolean aIsShowLoaidng() {

        // False when no dialog has been created yet.
        return (loadingDialog == null) ? false : loadingDialog.isShowing();
    }

    /**
     * 显示loading动画
     */
    public void aShowLoading() {

        // A new dialog is created on each call and shown at once, since a fresh dialog is not yet
        // showing.
        loadingDialog = new Custom_Loading(Act_Feedback.this);
        if (!aIsShowLoaidng()) {
            loadingDialog.show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates every row view up front in the constructor, and getView hands them back by position
     * without recycling.
     */
    public class FeedBackAdapter extends BaseAdapter {
        View[] itemViews;

        public FeedBackAdapter(List<FeedBackInfo> list) {
            // One view per list entry, built from the list as it is at construction; later changes
            // to the list do not reach this adapter.
            itemViews = new View[list.size()];
            for (int i = 0; i < list.size(); i++) {
                FeedBackInfo info = list.get(i);
                itemViews[i] = makeItemView(info.getSerial_number(), info.getFeedback_type(), info.getStatus(), info.getCreate_time());
            }
        }

        @Override
        public int getCount() {
            // Fixed at construction, so it matches the list passed in: the header plus one row per
            // map entry.
            return itemViews.length;
        }

        /**
         * Returns the row's view rather than its model; the click handler reads models from
         * mlistInfo instead.
         */
        public View getItem(int position) {
            return itemViews[position];
        }

        public long getItemId(int position) {
            // The position doubles as the id; the feedback id is not used here.
            return position;
        }

        private View makeItemView(String textserial_number, String textfeedback_type, String textstatus, String textcreate_time) {
            LayoutInflater inflater = (LayoutInflater) Act_Feedback.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_act_feedback, null);


            // 序号
            ((TextView) itemView.findViewById(R.id.serial_number))
                    .setText(textserial_number);
            // 类别
            ((TextView) itemView.findViewById(R.id.feedback_type)).setText(textfeedback_type);
            // 状态
            ((TextView) itemView.findViewById(R.id.status)).setText(textstatus);
            // 创建时间
            ((TextView) itemView.findViewById(R.id.create_time)).setText(textcreate_time);
            return itemView;
        }

        /**
         * Returns the prebuilt view for the position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            return itemViews[position];
        }
    }
}
