/*
 * Lists the questions of one help topic and opens Act_CommonProblemDetails with the answer text of
 * the tapped question. The topic number arrives as the "rmdType" extra, and on every onResume it
 * is passed as a string to Presenter_CommonProblemDetail.aFeedBackDetail. setInfo takes an
 * id-to-title map, rebuilds mlistInfo and installs a fresh ListViewAdapter over it. A tapped row's
 * position indexes mlistInfo to get the question id, and aPresenter.aGetContent turns that id into
 * the text passed on. Public loading-dialog and toast helpers are also exposed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import wu.fei.myditu.Bean.info;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_CommonProblemDetail;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading;

public class Act_CommonProblemDetail extends AutoLayoutActivity {

    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar              publicToolbarToolbar;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout           publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView                publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView                publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView                publicToolbarImageviewDivider;
    //Act_CommonProblemDetail
    @BindView(R.id.act_commons_linearlayout)
    LinearLayout             act_commons_linearlayout;

    //Listview
    @BindView(R.id.list_of_questions)
    ListView           listOfQuestions;
    //Array
    private List<info> mlistInfo = new ArrayList<>();
    /**
     * Null until aShowLoading first runs; each call to it replaces the reference with a new
     * dialog.
     */
    Custom_Loading loadingDialog;
    /**
     * Holds the launching Intent first; the item click later overwrites it with the Intent for the
     * answer screen.
     */
    private Intent            intent;
    private Public_MyApplication   application;
    private Bitmap           aBackIconBitmap;
    private Bitmap           aToolbarTitleBitmap;
    private Bitmap           aToolbarBackground;
    private Bitmap           aBackgroundBitmap;
    private BitmapDrawable   drawable;
    /**
     * Topic number read once in InitObject and sent again on every resume.
     */
    private int               problemNum;
    private Presenter_CommonProblemDetail aPresenter;
    private Bitmap           aTopBitmap;
    @BindView(R.id.top)                ImageView        top;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_problemdetail);
        ButterKnife.bind(this);
        InitObject();
        InitView();
        basicSettings();
    }

    private void InitObject() {
        application = (Public_MyApplication)getApplication();
        application.addActivity(this);
        //ListView
        listOfQuestions = (ListView) findViewById(R.id.list_of_questions);
        //Intent
        intent   = getIntent();
        // Falls back to 0 when the caller passed no topic number.
        problemNum = intent.getIntExtra("rmdType",0);
        //Presenter
        aPresenter = new Presenter_CommonProblemDetail(this);
    }

    private void InitView() {
        //ToolBar
        //Back
        aBackIconBitmap = Public_Utils.readBitMap(this,R.drawable.icon_back);
        drawable        = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack,drawable);
        //Title
        aToolbarTitleBitmap = Public_Utils.readBitMap(this,R.drawable.common_probem);
        drawable            = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle,drawable);
        //ToolBarBackGround
        aToolbarBackground  = Public_Utils.readBitMap(this,R.drawable.backgroud_toolbar);
        drawable            = new BitmapDrawable(getResources(), aToolbarBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar,drawable);
        //Background
        aBackgroundBitmap = Public_Utils.readBitMap(this,R.drawable.background);
        drawable          = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(act_commons_linearlayout,drawable);
        //top
        aTopBitmap = Public_Utils.readBitMap(this,R.drawable.background_message_top);
        drawable          = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(top,drawable);
    }

    private void basicSettings() {
        application.addActivity(this);
        // The position indexes mlistInfo directly. This matches the rows shown because setInfo
        // builds the adapter from that same list, in the same order.
        listOfQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content;
                int keyID = mlistInfo.get(position).getId();
                // The answer text comes from the presenter by question id, not from the row view,
                // so the row only needs to show the title.
                content   = aPresenter.aGetContent(keyID);
                intent    = new Intent(Act_CommonProblemDetail.this,Act_CommonProblemDetails.class);
                intent.putExtra("content",content);
                startActivity(intent);
            }
        });
    }

    public void setInfo(LinkedHashMap<Integer,String> param){
        // Clearing first means each call, one per resume, replaces the rows instead of appending
        // to them.
        mlistInfo.clear();
        // LinkedHashMap iterates in insertion order, so rows follow the order the map was filled;
        // for example {12:"A", 7:"B"} gives row 0 id 12 and row 1 id 7.
        for (int key:param.keySet()){
            info info = new info();
            info.setId(key);
            info.setTitle(param.get(key));
            mlistInfo.add(info);
        }
        // A new adapter is set each time because ListViewAdapter copies its row views at
        // construction and never sees later changes to mlistInfo.
        listOfQuestions.setAdapter(new ListViewAdapter(mlistInfo));
    }
    /**
     * 　隐藏进度条
     */
    public void aHideLoading()
    {
        // Safe to call before any dialog exists, since aIsShowLoaidng returns false while
        // loadingDialog is null.
        if (aIsShowLoaidng())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * 　是否显示进度等待条
     */
    public boolean aIsShowLoaidng()
    {
        if (null != loadingDialog)
        {
            return loadingDialog.isShowing();
        }
        return false;
    }
    /**
     * 　显示等待条
     */
    public void aShowLoading()
    {
        // The reference is replaced before the check, so aHideLoading later acts on this newest
        // dialog.
        loadingDialog = new Custom_Loading(this);
        if (!aIsShowLoaidng())
        {
            loadingDialog.show();
        }
    }
    /**
     * 　显示提示信息
     */
    public void aShowNoMessageTips(String aContent)
    {
        BToast.showText(this, aContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the answer screen, so the question list is
        // requested each time the screen comes back.
        aPresenter.aFeedBackDetail(String.valueOf(problemNum));
    }

    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                // The back area closes only this screen and returns to the topic menu.
                finish();
                break;
            default:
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
        //RemoveActivity
        if (application!= null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        System.gc();
    }

    /**
     * Inflates every row view up front, one per info, and returns that stored view for a position
     * while ignoring the recycled view offered. Rows therefore never share a view, and memory
     * grows with the list length.
     */
    public class ListViewAdapter extends BaseAdapter {

        View[] itemViews;

        public ListViewAdapter(List<info> list)
        {
            // An empty list gives a zero-length array, so the ListView shows no rows.
            itemViews = new View[list.size()];
            for(int i=0;i<itemViews.length;i++)
            {
                info item = list.get(i);
                itemViews[i] = makeItemView(item.getTitle());
            }
        }


        @Override
        public int getCount() {
            return itemViews.length;
        }

        @Override
        public View getItem(int i) {
            return itemViews[i];
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id; the question id is read from mlistInfo in the click
            // listener instead.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return itemViews[i];
        }

        private View makeItemView(String strTitle){
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the ListView does not apply the row root's layout
            // parameters from XML.
            View itemView = inflater.inflate(R.layout.item_common_problemdetail, null);
            TextView title = (TextView) itemView.findViewById(R.id.item_common_text);
            title.setText(strTitle);
            return itemView;
        }
    }
}
