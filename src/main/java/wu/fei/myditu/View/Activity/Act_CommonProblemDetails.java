/*
 * Shows the details of one common problem: the text from the launching intent's "content" extra is
 * put into a TextView under a toolbar whose images are decoded as bitmaps at creation. onCreate
 * binds the views, then InitObject fetches the application and intent. InitView decodes five
 * bitmaps and sets them as view backgrounds, and basicSettings registers the activity with the
 * application and fills in the text. The bitmap fields are kept so onDestroy can pass each one to
 * Public_Utils.aRecycle and unregister the activity. Tapping the toolbar's back area finishes the
 * activity.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_CommonProblemDetails extends AutoLayoutActivity {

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
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.act_commons_linearlayout)
    LinearLayout act_commons_linearlayout;
    @BindView(R.id.problem_details)
    TextView problemDetails;

    /**
     * Held from InitObject until onDestroy, where it is used to remove this activity from the
     * application's stack and is then set to null.
     */
    private Public_MyApplication application;
    private Intent intent;

    /**
     * Reused for each of the five backgrounds in InitView, so afterwards it holds only the last
     * one built, for the top image.
     */
    private BitmapDrawable drawable;
    /**
     * Each bitmap field keeps its decoded image past InitView so that onDestroy can hand the same
     * object to aRecycle.
     */
    private Bitmap aBackIconBitmap;
    private Bitmap aToolbarTitleBitmap;
    private Bitmap aToolbarBackground;
    private Bitmap aBackgroundBitmap;
    private Bitmap aTopBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up every annotated view
        // in the window's decor view and throws if any is missing.
        setContentView(R.layout.act_common_problemdetails);
        ButterKnife.bind(this);
        // Must run before basicSettings, which reads both application and intent, and InitView
        // needs the fields bound just above.
        InitObject();
        InitView();
        basicSettings();
    }

    //初始化对象
    private void InitObject() {
        application = (Public_MyApplication) Act_CommonProblemDetails.this.getApplication();
        intent = getIntent();
    }

    //初始化控件
    private void InitView() {
        //设置返回图标
        aBackIconBitmap = Public_Utils.readBitMap(Act_CommonProblemDetails.this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        //设置标题图片
        aToolbarTitleBitmap = Public_Utils.readBitMap(Act_CommonProblemDetails.this, R.drawable.common_probem);
        drawable = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        //设置标题背景
        aToolbarBackground = Public_Utils.readBitMap(Act_CommonProblemDetails.this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        //设置背景
        aBackgroundBitmap = Public_Utils.readBitMap(Act_CommonProblemDetails.this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(act_commons_linearlayout, drawable);

        //设置顶部图片
        aTopBitmap = Public_Utils.readBitMap(Act_CommonProblemDetails.this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(top, drawable);
    }

    //基本配置
    private void basicSettings() {
        //将Activity添加到栈中
        application.addActivity(Act_CommonProblemDetails.this);
        // getStringExtra returns null when the launcher put no "content" extra.
        problemDetails.setText(intent.getStringExtra("content"));
    }

    @OnClick({R.id.public_toolbar_relativelayout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back area is bound to this handler, so this is the single case and any
            // other id falls through with no action.
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回收资源
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aToolbarBackground);
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        //从栈中移除
        if (application != null) {
            application.removeActivity(Act_CommonProblemDetails.this);
            application = null;
        }
        drawable = null;

        System.gc();
    }

}
