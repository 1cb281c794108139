/*
 * Supplies the home-screen grid adapter by pairing six fixed drawable icons with six fixed titles
 * and wrapping both lists, with the stored context, in Adapter_Frag_Home_602.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.ArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_Home_602;
import wu.fei.myditu.Model.Interface.Int_Model_Frag_Home_602;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.R;

public class Model_Frag_Home_602 implements Int_Model_Frag_Home_602 {

    private final RequestQueue queue;
    private Context context;

    public Model_Frag_Home_602(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    @Override
    public Adapter_Frag_Home_602 createViewAdapter() {
        // Icons and titles are parallel lists: entry i of each goes together, so an added, removed
        // or reordered item must change both lists at the same index.
        ArrayList<Integer> mResult = new ArrayList<>();
        mResult.add(R.drawable.reallytimefollow_602);
        mResult.add(R.drawable.powerelect_602);
        mResult.add(R.drawable.lingmingdu_602);
        mResult.add(R.drawable.historysearch602);
        mResult.add(R.drawable.shefang_602);
        mResult.add(R.drawable.jiefang_602);

        ArrayList<String> aTitleList = new ArrayList<>();
        aTitleList.add("实时跟踪");
        aTitleList.add("电子围栏");
        aTitleList.add("灵敏度调节");
        aTitleList.add("轨迹回放");
        aTitleList.add("短信设防");
        aTitleList.add("短信解防");

        return new Adapter_Frag_Home_602(context, mResult, aTitleList);
    }
}
