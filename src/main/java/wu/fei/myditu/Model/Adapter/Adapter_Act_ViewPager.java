package wu.fei.myditu.Model.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments, in list order (the main tabs, the service map and list).
 */
public class Adapter_Act_ViewPager extends FragmentPagerAdapter {
    private ArrayList<Fragment> aFragmentList;

    public Adapter_Act_ViewPager(FragmentManager fm, ArrayList<Fragment> aFragmentList) {
        super(fm);
        this.aFragmentList = aFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return aFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return aFragmentList.size();
    }
}
