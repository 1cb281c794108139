/*
 * Services fragment view contract that switches between a list and a map. Calls load each of them
 * and bind an Adapter_Act_ViewPager on the map side. Other calls show or hide the list, the map
 * and each one's back button separately.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;

public interface Int_Frag_Services_View {

    //加载ListView
    void aShowListView();

    //加载TexTureMap
    void aShowTextureMapView();

    //绑定ViewPage和Adapter
    void aConnectionMapWithData(Adapter_Act_ViewPager adapter_actMainViewPager);

    //设置List可见
    void aListVisible();

    //设置List不可见
    void aListGone();

    //设置Map可见
    void aMapVisible();

    //设置Map不可见
    void aMapGone();

    //设置返回按钮在Map可见
    void aBackMapVisiable();

    //设置返回按钮在Map不可见
    void aBackMapGone();

    //设置返回按钮List可见
    void aBackListVisible();

    //设置返回按钮List不可见
    void aBackListGone();
}
