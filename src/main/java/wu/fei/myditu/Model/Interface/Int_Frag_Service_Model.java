/*
 * Model contract that hands out the view pager adapter for the service screen.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;

/**
 * 服务界面接口
 */

public interface Int_Frag_Service_Model {

    public Adapter_Act_ViewPager getAdapter();
}
