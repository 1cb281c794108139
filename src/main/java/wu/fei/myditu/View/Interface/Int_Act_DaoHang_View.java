package wu.fei.myditu.View.Interface;

/**
 * 导航界面的View接口类
 */
public interface Int_Act_DaoHang_View {

    //加载定位点
    void aStartLocation();

    //进行路线规划
    void aStartWayPlan();

    //响应用户的选择和结果
    //包括对用户查询输入的监听和对用户点击列表条目的监听
    void aMakeStartAndResult();
}
