/*
 * Shows a details screen with a header image and two title and content text pairs, chosen by the
 * "serveCode" string extra of the starting intent. onCreate sets the layout, binds the views with
 * ButterKnife, paints the toolbar images through initBack and then reads the code. onResume fills
 * in the texts for a known code each time the screen comes to the front. Each bitmap it decodes is
 * kept in a field so that onDestroy can hand it to Public_Utils.aRecycle. Tapping the back area
 * finishes the activity.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Model.Adapter.Adapter_MessageDetail;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Interface.Int_Act_MessageDetail_View;

public class Act_car_Details extends AutoLayoutActivity implements Int_Act_MessageDetail_View {

    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;

    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;

    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.description_title_one)
    TextView descriptionTitleOne;
    @BindView(R.id.description_content_one)
    TextView descriptionContentOne;
    @BindView(R.id.description_title_two)
    TextView descriptionTitleTwo;
    @BindView(R.id.description_content_two)
    TextView descriptionContentTwo;

    /**
     * centerImageBitmap stays null when onResume matches no code, so in that case aRecycle
     * receives null in onDestroy.
     */
    private Bitmap iconBackBitmap;//返回键Bitmap
    private Bitmap aBackGroundToolbarBitmap;//标题栏Bitmap
    private Bitmap iconTextIconBitmap;//文字旁的小图标Bitmap
    private Bitmap centerImageBitmap;//标题图片Bitmap

    /**
     * Scratch drawable that is reassigned for every bitmap; only the last wrapper built stays
     * referenced here.
     */
    private BitmapDrawable drawable;
    /**
     * Remains null when the intent carries no "serveCode" extra, and onResume then leaves the
     * layout's own texts and images unchanged.
     */
    private String aServerCode=null;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lldetail);

        // Must follow setContentView, because the binding searches the window's views; initBack
        // runs afterwards because it draws into the bound views.
        ButterKnife.bind(this);

        initBack();
        aServerCode=getIntent().getStringExtra("serveCode");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check lets the screen open without the extra, and a code other than the two
        // below matches neither branch and changes nothing.
        if(aServerCode!=null){
            // "GPRSXF" selects the LL string set and "DHBJ" selects the DH set, and both use the
            // same header image. For example, the extra "DHBJ" puts descriptionDHTitleOne into the
            // first title.
            if(aServerCode.equals("GPRSXF")){
                // This runs on every resume, not only the first, so the header bitmap is decoded
                // again each time the screen returns.
                centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.liaojieixangqing);
                drawable = new BitmapDrawable(getResources(), centerImageBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                descriptionTitleOne.setText(getString(R.string.descriptionLLTitleOne));
                descriptionContentOne.setText(getString(R.string.descriptionLLContentOne));
                descriptionTitleTwo.setText(getString(R.string.descriptionLLTitleTwo));
                descriptionContentTwo.setText(getString(R.string.descriptionLLContentTwo));
            }else if(aServerCode.equals("DHBJ")){

                centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.liaojieixangqing);
                drawable = new BitmapDrawable(getResources(), centerImageBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
                descriptionTitleOne.setText(getString(R.string.descriptionDHTitleOne));
                descriptionContentOne.setText(getString(R.string.descriptionDHContentOne));
                descriptionTitleTwo.setText(getString(R.string.descriptionDHTitleTwo));
                descriptionContentTwo.setText(getString(R.string.descriptionDHContentTwo));
            }
        }




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps decoded in initBack and onResume are handed to aRecycle after the activity's
        // views are torn down.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundToolbarBitmap);
        Public_Utils.aRecycle(iconTextIconBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        drawable = null;
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void aConnectionViewWithData(Adapter_MessageDetail theMessageListAdapter) {

    }

    /**
     * 标题栏初始化
     */
    private void initBack() {
        //返回键图片设置
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //标题栏背景图片设置
        aBackGroundToolbarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundToolbarBitmap);
        // The toolbar background comes from its own decoded bitmap, kept so that onDestroy can
        // recycle it.
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        //文字旁的小图标
        iconTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_rock);
        drawable = new BitmapDrawable(getResources(), iconTextIconBitmap);

    }

    @OnClick({R.id.public_toolbar_relativelayout_back})
    public void onClick(View view) {
        // The back area is the only id bound to this handler, so the default branch is reached
        // only if more ids are added to @OnClick.
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                // Finishing leads to onDestroy, which recycles the bitmaps.
                finish();
                break;
            default:
                break;
        }
    }

}
