package wu.fei.myditu.Model.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of fragments, in list order (the main tabs, the service map and list).
 */
public class Adapter_Act_ViewPager extends Adapter_Frag_ViewPager {

    public Adapter_Act_ViewPager(FragmentManager fm, ArrayList<Fragment> aFragmentList) {
        super(fm, aFragmentList);
    }
}
