/*
 * Device manager view contract that inherits the shared Int_Public calls and adds binding an
 * Adapter_ActDevManager to the view.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_ActDevManager;
import wu.fei.myditu.Other.Public_Interface.Int_Public;

public interface Int_Act_DevManager extends Int_Public{

    //将视图和适配器绑定在一起
    void aConnectionDataWithView(Adapter_ActDevManager adapter_actDevManager);

}
