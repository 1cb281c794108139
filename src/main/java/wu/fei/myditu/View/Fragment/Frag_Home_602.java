/*
 * Home page with a banner, a background image and a two-column grid of commands whose adapter
 * comes from the presenter. Taps come back as a label string in aClick. onCreateView inflates and
 * binds once, onActivityCreated builds the presenter and DAO session and then sets up the views,
 * and onResume reloads the saved sensitivity rows that aClick later reads and writes. Each command
 * either opens an activity, composes an SMS to the device's SIM number, or opens a sensitivity
 * dialog that sends the chosen value by SMS and stores it for the current device.
 */
package wu.fei.myditu.View.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cytavel.bean.AppLmdSetting;
import com.cytavel.dao.DaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_Home_602;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Frag_Home_602;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_HistorySearch;
import wu.fei.myditu.View.Activity.Act_Powerelect;
import wu.fei.myditu.View.Activity.Act_ReallyTimeFollow;
import wu.fei.myditu.View.Custom.CustomLingMindDuSetting;
import wu.fei.myditu.View.Custom.CustomUpdateDialog;
import wu.fei.myditu.View.Custom.DividerGridItemDecoration;

/**
 * Implements the adapter's click interface, so grid taps come back to aClick with the tapped
 * item's label.
 */
public class Frag_Home_602 extends Fragment implements Adapter_Frag_Home_602.ItemClickInterface {

    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;

    @BindView(R.id.frag_home_602_relativelayout_banner)
    RelativeLayout fragHome602RelativelayoutBanner;

    @BindView(R.id.frag_home_602_recyclerview)
    RecyclerView fragHome602Recyclerview;

    @BindView(R.id.frag_home_602_relativelayout)
    LinearLayout fragHome602Relativelayout;

    /**
     * Bitmap read in aInitBakcgroundResource, then wrapped in drawable and set as the banner
     * layout's background.
     */
    private Bitmap aBannerBitmap;
    private BitmapDrawable drawable;
    private View aView;
    private Context aContext;
    private DaoSession session;
    private Presenter_Frag_Home_602 presenter;
    private RecyclerView.ItemDecoration aDivider;

    /**
     * These two are assigned each time the sensitivity dialog is built, and the dialog's listeners
     * read them through these fields.
     */
    TextView sensitivityValue;//设置灵敏度的值
    SeekBar sensitivitySeekBar;//设置灵敏度的seek条
    Intent intent;
    Intent smsIntent;

    /**
     * Rebuilt on every sensitivity tap, so each tap shows a fresh dialog.
     */
    private CustomUpdateDialog customLingMingDuSetting;//一键指挥--灵敏度设置的Dialog

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in aView, so only the first call inflates and binds; later
        // calls return the same view.
        if (null == aView) {
            aView = inflater.inflate(R.layout.frag_home_602, container, false);
            aContext = aView.getContext();
            ButterKnife.bind(this, aView);
        }
        return aView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter and session must exist before initAll, because aCreateView asks the
        // presenter for the adapter and onResume reads through the session.
        presenter = new Presenter_Frag_Home_602(this);//导入一键指挥视图的业务层
        session = Public_MyApplication.getDaoSession();
        initAll();
    }

    private void initAll() {
        // The banner gets four local drawable resources, and the last three are the same image.
        bannerGuideContent.setData(R.drawable.bannerone, R.drawable.banner_two, R.drawable.banner_two, R.drawable.banner_two);//无数据源设置，本地资源
        aInitBakcgroundResource();//初始化背景资源
        aCreateView();//绘制View
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Saved sensitivity rows for all devices. Each row holds a record id, a device id and the
     * stored value. The list is filled in onResume and read by the sensitivity branch of aClick.
     */
    List<AppLmdSetting> settings;

    private void aCreateView() {
        Adapter_Frag_Home_602 adapter_frag_home_602 = presenter.aCreateViewAdapter();//具体业务交给（简单适配器）业务层处理
        adapter_frag_home_602.setClickInterface(this);
        // Two vertical columns with vertical scrolling switched off, so the grid does not scroll
        // on its own.
        fragHome602Recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The decoration is created and added only once, so running aCreateView again does not
        // stack a second divider.
        if (null == aDivider) {
            aDivider = new DividerGridItemDecoration( aContext);
            fragHome602Recyclerview.addItemDecoration(aDivider);
        }
        fragHome602Recyclerview.setAdapter(adapter_frag_home_602);
    }


    private void aInitBakcgroundResource() {
        aBannerBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch);
        drawable = new BitmapDrawable(getResources(), aBannerBitmap);
        Public_Utils.aSetBackGround(fragHome602RelativelayoutBanner, drawable);
    }

    @Override
    public void onResume() {
        // Reloads every saved row each time the page resumes; aClick works from this list and does
        // not query the database itself.
        settings = session.getAppLmdSettingDao().queryBuilder().build().list();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void aClick(String item) {
        // Dispatches on the label passed by the adapter. A label that matches no case does
        // nothing.
        switch (item) {
            case "电子围栏":
                intent = new Intent(getActivity(), Act_Powerelect.class);
                // The fence screen is opened with size 0 and coordinates 0.0, 0.0.
                intent.putExtra("electsize", 0);
                intent.putExtra("lat", 0.0);
                intent.putExtra("lng", 0.0);
                startActivity(intent);
                break;
            case "实时跟踪":
                intent = new Intent(getActivity(), Act_ReallyTimeFollow.class);
                startActivity(intent);
                break;
            case "灵敏度调节":
                // The confirm listener reads sensitivityValue and sensitivitySeekBar. Those fields
                // are set below, after build and before show, so they are in place by the time a
                // button can be pressed.
                customLingMingDuSetting = new CustomLingMindDuSetting.Builder(aContext)
                        .setNegativeButton(new DialogInterface.OnClickListener() {//取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确认
                                // On confirm, opens an SMS composer addressed to the device SIM,
                                // with the shown value appended to the body. It then saves
                                // progress + 1 for the current device.
                                Intent it = new Intent(Intent.ACTION_SENDTO);
                                it.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                                it.putExtra("sms_body", "振动检测脉宽#" + sensitivityValue.getText().toString());//设置文本内容
                                startActivity(it);
                                try {
                                    // Updates or inserts the row. If a row has the current DEVID,
                                    // that row is updated under its own record id; otherwise a new
                                    // row is inserted. Example: with rows for devices 7 and 9,
                                    // DEVID "9" updates device 9's row, while DEVID "12" inserts a
                                    // new one.
                                    if (settings.size() > 0) {
                                        List<Long> ids = new ArrayList<Long>();
                                        Map<String, Long> times = new HashMap<>();
                                        for (int j = 0; j < settings.size(); j++) {
                                            ids.add(settings.get(j).getDevid());
                                            // 只记录当前设备对应的记录id
                                            if (settings.get(j).getDevid() == Long.parseLong(Public_Utils.DEVID)) {
                                                times.put(Public_Utils.DEVID, settings.get(j).getId());
                                            }
                                        }
                                        if (ids.contains(Long.parseLong(Public_Utils.DEVID))) {
                                            // The stored value is progress + 1, so progress 0
                                            // stores 1, which matches the number shown in the
                                            // dialog.
                                            AppLmdSetting dev = new AppLmdSetting(times.get(Public_Utils.DEVID), Long.parseLong(Public_Utils.DEVID), sensitivitySeekBar.getProgress() + 1);
                                            session.getAppLmdSettingDao().update(dev);
                                        } else {
                                            AppLmdSetting dev = new AppLmdSetting(Long.parseLong(Public_Utils.DEVID), sensitivitySeekBar.getProgress() + 1);
                                            session.getAppLmdSettingDao().insert(dev);
                                        }
                                    } else {
                                        AppLmdSetting dev = new AppLmdSetting(Long.parseLong(Public_Utils.DEVID), sensitivitySeekBar.getProgress() + 1);
                                        session.getAppLmdSettingDao().insert(dev);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        })
                        .build();
                // Looked up inside the built dialog, not in this fragment's layout.
                sensitivityValue = ((TextView) customLingMingDuSetting.findViewById(R.id.custom_lingmingdu_value));// 灵敏度设置值
                sensitivitySeekBar = (SeekBar) customLingMingDuSetting.findViewById(R.id.custom_lingmingdu_seekbar);// 灵敏度调节
                // Restores the saved value. If a row exists for the current device, the seek bar
                // is set to the stored value minus 1 and the text to the stored value: a stored 5
                // gives progress 4 and text "5". With no row, neither view is set here.
                if (settings.size() > 0){
                    List<Long> ids = new ArrayList<Long>();
                    for (int j = 0;j < settings.size();j ++){
                        ids.add(settings.get(j).getDevid());
                    }
                    if (ids.contains(Long.parseLong(Public_Utils.DEVID))){
                        for (int i = 0;i < ids.size();i ++){
                            if (settings.get(i).getDevid() == Long.parseLong(Public_Utils.DEVID)){
                                // 保存的值为进度+1
                                sensitivitySeekBar.setProgress(Integer.parseInt(String.valueOf(settings.get(i).getLmdvalue())) - 1);
                                sensitivityValue.setText(String.valueOf(settings.get(i).getLmdvalue()));
                            }
                        }
                    }
                }
                // Each callback shows progress + 1, so the text always matches what confirm would
                // save.
                sensitivitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        sensitivityValue.setText(seekBar.getProgress() + 1 + "");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        sensitivityValue.setText(seekBar.getProgress() + 1 + "");
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        sensitivityValue.setText(seekBar.getProgress() + 1 + "");
                    }
                });
                customLingMingDuSetting.show();
                break;
            case "短信设防" :
                // Only composes the message with a fixed body; the SMS app opens and the user
                // still has to send it.
                smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                smsIntent.putExtra("sms_body", "SF");//设置文本内容
                startActivity(smsIntent);
                break;
            case "短信解防":
                smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                smsIntent.putExtra("sms_body", "JF");//设置文本内容
                startActivity(smsIntent);
                break;
            case "轨迹回放":
                // Starts the history screen with aContext, where the other branches use
                // getActivity().
                intent = new Intent(aContext, Act_HistorySearch.class);
                startActivity(intent);
                break;
        }
    }

}
