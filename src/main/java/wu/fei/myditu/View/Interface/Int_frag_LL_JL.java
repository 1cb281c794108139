/*
 * Contract that lets callers fetch the screen's View through getView.
 */
package wu.fei.myditu.View.Interface;

import android.view.View;

public interface Int_frag_LL_JL {
    //获取界面的View
    View getView();
}
