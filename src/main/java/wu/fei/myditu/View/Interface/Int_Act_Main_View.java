package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;

/**
 * 主界面的View接口类
 */
public interface Int_Act_Main_View {

    //绑定FragmentPagerAdapter
    void aLinkDataAndViewPager(Adapter_Act_ViewPager adapter_actMainViewPagerAdapter);

    //显示FragmentHome
    void  aShowHomeFragment();

    //显示FragmentService
    void aShowServerFragment();

    //显示FragmentCar
    void aShowCarFragment();

    //显示FragmentMe
    void aShowMeFragment();


    /**
     * 跳转到消息中心界面
     */
    void aToMessageCenter();


}
