/*
 * Real-time follow view contract: show or hide loading, and switch the map between its two display
 * types.
 */
package wu.fei.myditu.View.Interface;

public interface Int_ReallyTimeFollow_View {

    //显示加载中
    void aShowLoading();

    //隐藏加载中
    void aHideLoading();

    //改变地图的模式为卫星地图
    void aChanegMapTypeToWeiXing();

    //改变地图的模式为普通地图
    void aChangeMapTypeToNormal();
}
