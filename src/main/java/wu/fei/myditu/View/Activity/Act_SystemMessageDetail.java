/*
 * Shows one system message. onCreate binds the views, registers with the application, paints the
 * toolbar, title icon and page background from decoded bitmaps, and fills the title, date and
 * content text from the launching intent's extras. The back area closes the screen, and onDestroy
 * recycles the four bitmaps and removes the activity from the application's list.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Act_SystemMessageDetail extends AutoLayoutActivity {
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
    @BindView(R.id.act_systemmessagedetail_top)
    ImageView actSystemmessagedetailTop;
    @BindView(R.id.act_systemmessagedetail_title)
    TextView actSystemmessagedetailTitle;
    @BindView(R.id.act_systemmessagedetail_date)
    TextView actSystemmessagedetailDate;
    @BindView(R.id.act_systemmessagedetail_content)
    TextView actSystemmessagedetailContent;
    @BindView(R.id.act_systemmessagedetail_linearlayout)
    LinearLayout actSystemmessagedetailLinearlayout;

    private Public_MyApplication application;
    /**
     * Held in fields only so onDestroy can recycle them.
     */
    private Bitmap aBackBitmap, aToolBarBitmap, aTextIconBitmap, aBackground;
    private BitmapDrawable drawable;

    private String aDate;
    private String aTitle;
    private String aContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_systemmessagedetail);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        // Paired with removeActivity in onDestroy.
        application.addActivity(this);
        initBackGround();

        // The keys match the extras that Act_SystemMessage.OnSystemMessageClick puts;
        // getStringExtra returns null for any key the intent lacks.
        aDate = getIntent().getStringExtra("date");
        aTitle = getIntent().getStringExtra("title");
        aContent = getIntent().getStringExtra("content");

        // Runs after ButterKnife.bind, so the text views are already bound.
        actSystemmessagedetailTitle.setText(aTitle);
        actSystemmessagedetailDate.setText(aDate);
        actSystemmessagedetailContent.setText(aContent);
    }

    private void initBackGround() {
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolBarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        // The same decode, wrap and set steps as the other three, but with this screen's own title
        // icon.
        aTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_messagedetail);
        drawable = new BitmapDrawable(getResources(), aTextIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(actSystemmessagedetailLinearlayout, drawable);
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
        super.onDestroy();
        // Releases the bitmap memory; drawable is still left pointing at the last wrapper built.
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        Public_Utils.aRecycle(aBackground);

        // Clearing application after removal means a repeated pass skips removeActivity.
        if (null != application) {
            application.removeActivity(this);
            application = null;
        }
    }

}
