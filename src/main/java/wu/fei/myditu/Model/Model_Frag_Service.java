/*
 * Builds the ViewPager adapter for the service screen from a map fragment and a list fragment,
 * both created once in the constructor.
 */
package wu.fei.myditu.Model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;
import wu.fei.myditu.Model.Interface.Int_Frag_Service_Model;
import wu.fei.myditu.View.Fragment.Frag_S_List;
import wu.fei.myditu.View.Fragment.Frag_S_Map;

public class Model_Frag_Service implements Int_Frag_Service_Model {
    private Frag_S_Map map;
    private Frag_S_List list;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;

    public Model_Frag_Service(FragmentManager fragmentManager) {
        map = new Frag_S_Map();
        list = new Frag_S_List();
        fragments = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Adapter_Act_ViewPager getAdapter() {
        // Each call appends both fragments again to the same list, so the map always comes first
        // and a second call would produce an adapter over four entries.
        fragments.add(map);
        fragments.add(list);
        return new Adapter_Act_ViewPager(fragmentManager, fragments);
    }
}
