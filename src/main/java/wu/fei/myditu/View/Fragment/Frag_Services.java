/*
 * Hosts a two-page pager that switches between a map page and a list page. A presenter drives it
 * by calling back into the Int_Frag_Services_View methods here. The view is inflated once and
 * kept, and lazyLoad creates the presenter only when the inherited flags say the fragment is both
 * prepared and visible. lazyLoad then shows the page chosen by the static nowChoice. Tab clicks go
 * to the presenter, which toggles each tab's front and back layouts and moves the pager; onDestroy
 * drops the presenter.
 */
package wu.fei.myditu.View.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Fragment_Service;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.Custom_ViewPager;
import wu.fei.myditu.View.Interface.Int_Frag_Services_View;

public class Frag_Services extends BaseFragment implements Int_Frag_Services_View {


    /**
     * Shared by all instances: 1 selects the map page on load, and any other value selects the
     * list page.
     */
    public static int nowChoice = 1;
    @BindView(R.id.fragment_service_back_map)
    RelativeLayout fragmentServiceBackMap;
    @BindView(R.id.fragment_service_font_map)
    RelativeLayout fragmentServiceFontMap;
    @BindView(R.id.fragment_service_map)
    LinearLayout fragmentServiceMap;
    @BindView(R.id.fragment_service_back_list)
    RelativeLayout fragmentServiceBackList;
    @BindView(R.id.fragment_service_font_list)
    RelativeLayout fragmentServiceFontList;
    @BindView(R.id.fragment_service_list)
    LinearLayout fragmentServiceList;
    @BindView(R.id.fragment_service_viewpager)
    Custom_ViewPager fragmentServiceViewpager;
    @BindView(R.id.frag_service_linearlayout_background)
    LinearLayout fragServiceLinearlayoutBackground;
    @BindView(R.id.frag_service_imageview_top)
    ImageView fragServiceImageviewTop;

    private View aView;
    private Context aContext;

    private Presenter_Fragment_Service presenter;

    private BitmapDrawable drawable;
    private Bitmap aTopBitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is reused on later calls, so binding and the first lazyLoad happen only once
        // per fragment instance.
        if (aView == null) {
            aView = inflater.inflate(R.layout.frag_service, container, false);
            aContext = aView.getContext();
            ButterKnife.bind(this, aView);

            // isPrepared must be set before lazyLoad runs, or its guard would return without
            // creating the presenter.
            isPrepared = true;
            lazyLoad();

            // Keeps one page on each side of the current one alive, so with two pages both stay in
            // memory.
            fragmentServiceViewpager.setOffscreenPageLimit(1);
        }

        return aView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so aContext and fragServiceImageviewTop are already set when
        // the top background is built.
        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_me);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(fragServiceImageviewTop, drawable);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter = null;
    }

    @Override
    public void aShowTextureMapView() {
        // Page 0 is the map page and page 1 the list page, matching aShowListView.
        fragmentServiceViewpager.setCurrentItem(0);
    }

    @Override
    public void aBackMapGone() {
        fragmentServiceBackMap.setVisibility(View.GONE);
    }

    @Override
    public void aBackListGone() {
        fragmentServiceBackList.setVisibility(View.GONE);
    }

    @Override
    public void aBackMapVisiable() {
        fragmentServiceBackMap.setVisibility(View.VISIBLE);
    }

    @Override
    public void aBackListVisible() {
        fragmentServiceBackList.setVisibility(View.VISIBLE);
    }

    @Override
    public void aMapGone() {
        fragmentServiceFontMap.setVisibility(View.GONE);
    }

    @Override
    public void aMapVisible() {
        fragmentServiceFontMap.setVisibility(View.VISIBLE);
    }

    @Override
    public void aListGone() {
        fragmentServiceFontList.setVisibility(View.GONE);
    }

    @Override
    public void aListVisible() {
        fragmentServiceFontList.setVisibility(View.VISIBLE);
    }

    @Override
    public void aConnectionMapWithData(Adapter_Act_ViewPager adapter) {
        fragmentServiceViewpager.setAdapter(adapter);
    }

    @Override
    public void aShowListView() {
        fragmentServiceViewpager.setCurrentItem(1);
    }

    /**
     * The top image is hidden on the map tab and shown on the list tab. Both branches rely on
     * lazyLoad having already created presenter.
     */
    @OnClick({R.id.fragment_service_map, R.id.fragment_service_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_service_map:
                fragServiceImageviewTop.setVisibility(View.GONE);

                presenter.aShowMap();
                break;
            case R.id.fragment_service_list:
                fragServiceImageviewTop.setVisibility(View.VISIBLE);

                presenter.aShowList();
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true: isPrepared comes from onCreateView and userVisible from the
        // base class. If either is false, no presenter is created on this pass.
        if (!userVisible || !isPrepared) {
            return;
        }

        // A new presenter is built on each pass through the guard, replacing any earlier one.
        presenter = new Presenter_Fragment_Service(Frag_Services.this);
        presenter.aConnectionViewWithData();

        // Paging on the custom pager is switched off before the start page is chosen.
        fragmentServiceViewpager.setPagingEnable(false);
        // For example, nowChoice 1 shows the map page and nowChoice 2 the list page.
        if (Frag_Services.nowChoice == 1) {
            presenter.aShowMap();
        } else {
            presenter.aShowList();
        }
    }
}
