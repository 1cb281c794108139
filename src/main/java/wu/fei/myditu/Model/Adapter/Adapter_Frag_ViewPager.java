/*
 * Hands the fragments of a list to a ViewPager by position, in list order.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, in list order (the flow-card detail and its recharge records).
 */
public class Adapter_Frag_ViewPager extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so adding to or removing from the list later changes what
     * getCount reports.
     */
    private List<Fragment> aFragmentList;

    public Adapter_Frag_ViewPager(FragmentManager fm, List<Fragment> aFragmentList) {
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
