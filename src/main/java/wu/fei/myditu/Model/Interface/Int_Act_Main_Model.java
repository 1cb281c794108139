/*
 * Model contract that builds the list of support-library fragments for the main screen.
 */
package wu.fei.myditu.Model.Interface;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * 主界面接口
 */

public interface Int_Act_Main_Model {
    ArrayList<Fragment> aCreateFragmentList();
}
