/*
 * Shows a three-page guide on first launch, with one full-screen image as the background of each
 * page in a BGABanner. When the user taps the banner's enter button or skip text, a TeacheUser row
 * is stored. The code then opens the main screen if the first stored User has a password other
 * than "0", and the login screen if not. Page views are inflated and given their backgrounds in
 * InitView, and only after that are they handed to the banner in basicSettings, so this call order
 * is required.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cytavel.bean.TeacheUser;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

/**
 * 第一次打开APP所带的引导页
 */
public class Act_AppTeacheView extends AutoLayoutActivity {

    @BindView(R.id.banner_guide_foreground)
    BGABanner bannerGuideForeground;//背景
    private View oneView;//引导背景View
    private View twoView;//引导背景View
    private View threeView;//引导背景View
    private ArrayList<View> views;//引导数据集合
    private Bitmap aYinDaoOneBitmap;//引导背景
    private BitmapDrawable drawable;//背景图片
    private DaoSession session;//数据库操作工具

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appteacheview);
        ButterKnife.bind(this);//绑定注解
        InitObject();
        InitView();
        basicSettings();
    }

    /*******************************
     * 功能：对象初始化
     * param：
     * throws：
     *******************************/
    private void InitObject() {
        //初始化对象
        session = Public_MyApplication.getDaoSession();
        // Empty at this point; basicSettings fills it with the three page views.
        views = new ArrayList<>();
    }

    /*******************************
     * 功能：界面初始化
     * param：
     * throws：
     *******************************/
    private void InitView() {
        //初始化界面
        //引导页
        oneView = getLayoutInflater().inflate(R.layout.act_yindao_one, null);
        // Inflated with no parent because the banner later takes ownership of these views as its
        // pages.
        twoView = getLayoutInflater().inflate(R.layout.act_yindao_two, null);
        threeView = getLayoutInflater().inflate(R.layout.act_yindao_three, null);
        // The same bitmap field is reused for all three pages, so once InitView ends it holds only
        // the third page's bitmap, the one onDestroy passes to aRecycle.
        aYinDaoOneBitmap = Public_Utils.readBitMap(this, R.drawable.new_start_one);
        drawable = new BitmapDrawable(getResources(), aYinDaoOneBitmap);
        Public_Utils.aSetBackGround(oneView, drawable);
        aYinDaoOneBitmap = Public_Utils.readBitMap(this, R.drawable.new_start_two);
        drawable = new BitmapDrawable(getResources(), aYinDaoOneBitmap);
        Public_Utils.aSetBackGround(twoView, drawable);
        aYinDaoOneBitmap = Public_Utils.readBitMap(this, R.drawable.new_start_three);
        drawable = new BitmapDrawable(getResources(), aYinDaoOneBitmap);
        Public_Utils.aSetBackGround(threeView, drawable);
    }

    /*******************************
     * 功能：基本配置初始化
     * param：
     * throws：
     *******************************/
    private void basicSettings() {
        //界面初始化

        bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            // The banner calls this when either the enter button or the skip view is tapped; both
            // ids are given in the call above.
            @Override
            public void onClickEnterOrSkip() {
                /**
                 * 第一次登陆。
                 */
                TeacheUser teacheUser = new TeacheUser("");
                session.getTeacheUserDao().insert(teacheUser);
                List<User> aUser = session.getUserDao().queryBuilder().list();
                // Only the first User row is checked. With no rows, the login screen opens. With
                // one row whose password is "123456", the main screen opens. A password of "0"
                // also leads to login.
                if (aUser.size() > 0 && !aUser.get(0).getPsw().equals("0")) {
                    startActivity(new Intent(Act_AppTeacheView.this, Act_Main.class));
                    // finish is called on both branches so the guide is not left in the back
                    // stack.
                    finish();
                } else {
                    startActivity(new Intent(Act_AppTeacheView.this, Act_Login.class));
                    finish();
                }
            }
        });
        // The order of the adds sets the page order: one, two, three.
        views.add(oneView);
        views.add(twoView);
        views.add(threeView);
        bannerGuideForeground.setData(views);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap the field holds when the activity is destroyed.
        Public_Utils.aRecycle(aYinDaoOneBitmap);
        session = null;
        drawable = null;
        System.gc();
    }
}
