/*
 * Shows a list of voltage (or capacity) choices, marks the selected one, and on a tap posts the
 * chosen voltage and capacity for the current device to the server. onBindViewHolder fills a row,
 * records its marker image in a shared list and attaches a click handler. The handler notifies the
 * listener given to setClick, hides every recorded marker, shows this row's marker, and queues a
 * signed JSON request on the shared Volley queue. A success reply is passed to the activity when
 * one was supplied. setClick must be called before any tap, because the handler calls the listener
 * without a null check.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_DevSetting_618_PowerStress;

public class Adapter_Act_DevSetting_618_PowerStress extends RecyclerView.Adapter<Adapter_Act_DevSetting_618_PowerStress.MyViewHolder> {

    /**
     * Labels shown in the rows; getItemCount follows its size, so aCapacity needs at least as many
     * entries or a tap fails at the same index.
     */
    private ArrayList<String> aPowerVList;
    private Context context;
    /**
     * Marker images of every row bound so far, used to hide all markers on a tap; the contains
     * check keeps a rebound holder's image from being added twice.
     */
    private ArrayList<ImageView> aAllImageList;
    private ArrayList<String> aCapacity;
    private RequestQueue queue;
    /**
     * Label of the selected row, compared with each row's label during binding; it starts as the
     * constructor's value and is replaced on each tap, and duplicate labels would all be marked.
     */
    String selectedPower;
    aItemClick itemClickListener;
    public void setClick(aItemClick itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    /**
     * May be null; the request then takes voltage and capacity from the swapped lists and no
     * success callback runs.
     */
    Act_DevSetting_618_PowerStress activity;
    /**
     * Holds the signature of the last request built. Each request keeps its own copy, which
     * getHeaders sends.
     */
    private String aChangeSign;

    public Adapter_Act_DevSetting_618_PowerStress(Context context, ArrayList<String> aPowerVList, String selectpowerstressT,ArrayList<String> capacity,Act_DevSetting_618_PowerStress mactivity) {
        this.context=context;
        this.aPowerVList=aPowerVList;
        this.selectedPower=selectpowerstressT;
        this.aAllImageList=new ArrayList<>();
        this.aCapacity=capacity;
        this.activity=mactivity;
        queue = Public_MyApplication.getRequestQueue();
    }

    @Override
    public Adapter_Act_DevSetting_618_PowerStress.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v=LayoutInflater.from(context).inflate(R.layout.item_power_stress,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Adapter_Act_DevSetting_618_PowerStress.MyViewHolder holder, final int position) {

        holder.itemPowerStressText.setText(aPowerVList.get(position));

        if (!aAllImageList.contains(holder.itemPowerStressImageviewSmall)) {
            aAllImageList.add(holder.itemPowerStressImageviewSmall);
        }

        // A new listener is attached on every bind, and it keeps the position from that bind.
        holder.itemPowerStressRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener.itemClick(holder.itemPowerStressText.getText().toString());

                for(ImageView iv:aAllImageList){
                    iv.setVisibility(View.GONE);
                }
                holder.itemPowerStressImageviewSmall.setVisibility(View.VISIBLE);
                selectedPower = aPowerVList.get(position);

                // LinkedHashMap keeps insertion order, so the JSON body and the map given to
                // getSign both carry devId, voltage, capacity, carType and power in that order.
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("devId", Public_Utils.DEVID);
                // Both entries must be plain decimal integers, or parseInt throws
                // NumberFormatException. For example "48" parses, but "48V" does not.
                // The capacity screen (no activity) lists capacities and passes the voltages second.
                linkedHashMap.put("voltage", Integer.parseInt((activity != null ? aPowerVList : aCapacity).get(position)));
                linkedHashMap.put("capacity", Integer.parseInt((activity != null ? aCapacity : aPowerVList).get(position)));
                linkedHashMap.put("carType", "");
                linkedHashMap.put("power", 0);

                JSONObject jsonObject = Public_Utils.createTheJsonObject(linkedHashMap);

                // If signing throws, the stack trace is printed and aChangeSign keeps its previous
                // value (null before any success), which is then sent.
                try {
                    String s = Public_Utils.getSign(linkedHashMap);
                    aChangeSign = Public_Utils.getMD5(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so this request reads this tap's signature even if a
                // later tap overwrites the field before the headers are built.
                final String sign = aChangeSign;

                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aBVoltage, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.d("电压修改结果:"+response.toString());
                        try {
                            // getString coerces a boolean true to "true"; a missing "success"
                            // field throws JSONException, which is only printed.
                            if (response.getString("success").equals("true") && activity != null){
                                activity.aClickTips("修改成功",aPowerVList.get(position));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Accept", "application/json");
                        headers.put("Content-Type", "application/json; charset=UTF-8");
                        headers.put("YK", Public_Utils.YK);
                        headers.put("sign", sign);
                        headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                        headers.put("accessToken", Model_Act_Login.aToken);
                        return headers;
                    }


                };
                queue.add(request);
            }
        });




        // Only the selected row's marker is shown; every other row's marker is hidden.
        if (aPowerVList.get(position).equals(selectedPower)){
            holder.itemPowerStressImageviewSmall.setVisibility(View.VISIBLE);
        } else {
            holder.itemPowerStressImageviewSmall.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return aPowerVList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_power_stress_text)
        TextView itemPowerStressText;
        @BindView(R.id.item_power_stress_imageview_small)
        ImageView itemPowerStressImageviewSmall;
        @BindView(R.id.item_power_stress_framelayout)
        FrameLayout itemPowerStressFramelayout;
        @BindView(R.id.item_power_stress_relativelayout)
        RelativeLayout itemPowerStressRelativelayout;
        /**
         * Binds the four fields through ButterKnife first, then lets AutoUtils adjust the row's
         * sizes.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }

    }

    /**
     * Receives the tapped row's displayed text before the marker changes and before the request is
     * built.
     */
    public  interface  aItemClick{
        void itemClick(String title);
    }
}
