/*
 * Model contract that creates the adapter for the device list view.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_Home_602;

/**
 * 设备列表界面接口
 * 提供创建设备列表适配器抽象方法
 */

public interface Int_Model_Frag_Home_602 {

    public Adapter_Frag_Home_602 createViewAdapter();
}
