package wu.fei.myditu.Presenter.Interface;

/*<主页接口> */
public interface Int_Act_Main_Presenter {
    void aShowHome();//主页
    void aShowLoveCar();//爱车
    void aShowService();//服务
    void aShowMe();//我

    void aToMessageCenter();

    void aLinkDataWithViewPager();
}
