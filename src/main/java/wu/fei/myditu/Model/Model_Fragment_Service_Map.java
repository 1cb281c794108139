/*
 * Model behind the service map screen: it loads the car types with their top services, exposes
 * list adapters over the same lists it later fills, fetches nearby shops page by page, and filters
 * those shops by a service id. aRequestServiceAllAndCarALL fills the car-type lists and
 * topServiceMap, then calls aCreateListByCarId(2) to fill the service list and notifies both
 * adapters. So aRequestDataCreateServiceList and aRequestCarTypeList must have run before that
 * reply arrives. aRequestServiceList fills the public static shop lists and aNowArray, which
 * aChoiceServierShopByPsId then reads back. Because that state is static, it is shared by every
 * instance and by any other class that reads it.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_CarTypeList;
import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_ServiectType;
import wu.fei.myditu.Model.Interface.Int_Fragment_Service_Map_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

/**
 * Implements the fragment's model interface; instances share the static shop state, while the
 * car-type and icon lists belong to each instance.
 */
public class Model_Fragment_Service_Map implements Int_Fragment_Service_Map_Model {
    public static LinkedHashMap<String, ArrayList<String>> aPsIdList;//<商家ID 所有的服务>
    /**
     * Holds the psIds of the selected car type; the service adapter is built over this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    public static ArrayList<String> aPsId = new ArrayList<>();
    public static ArrayList<String> aPidList;//所有商家ID
    public static ArrayList<String> aShopNameList;
    public static ArrayList<String> aPhoneList;
    public static ArrayList<String> aAddressList;
    public static ArrayList<String> aDistance;
    public static ArrayList<String> aLngList;
    public static ArrayList<String> aLatList;
    /**
     * Holds one enterType per shop, at the same index as the name, address and coordinate lists.
     */
    public static ArrayList<Integer> aEnterType;
    /**
     * Holds the raw shop objects from every page loaded since the last page 1; it is searched by
     * pId when filtering by service.
     */
    public static JSONArray aNowArray = null;
    private int aNow;
    Adapter_Fragment_Service_Map_ServiectType serviceTypeAdapter;//适配服务项目
    Adapter_Fragment_Service_Map_CarTypeList carTypeAdapter;//适配车型
    ArrayList<Integer> serviceIconList = new ArrayList<>();//列表项图标
    ArrayList<String> carTypeNameList = new ArrayList<>();
    LinkedHashMap<String, LinkedHashMap<String, String>> topServiceMap = new LinkedHashMap<>();//<pbId, <psId,psCode>>
    /**
     * Holds the psId-to-psCode map of the car type chosen last; it becomes null when that car type
     * has no entry.
     */
    public static HashMap<String, String> aNowServiceMap = new HashMap<>();
    ArrayList<String> carTypeIdList = new ArrayList<>();
    ArrayList<Integer> carTypeIconList = new ArrayList<>();
    /**
     * Holds one pbCode per car type, at the same index as carTypeNameList and carTypeIdList.
     */
    public static ArrayList<String> aPbCodeList = new ArrayList<>();
    private CustomDialog_EditDeviceName dialog;
    private AlertDialog.Builder alertDialog;
    private Context mContext;
    private final DaoSession session;
    private RequestQueue mQueue;//请求队列

    /**
     * The request queue and DAO session come from the application object, so all requests share
     * one queue.
     */
    public Model_Fragment_Service_Map(Context context, int now) {
        mContext = context;
        aNow = now;
        mQueue = Public_MyApplication.getRequestQueue();
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public Adapter_Fragment_Service_Map_ServiectType aRequestDataCreateServiceList() {//项目服务列表
        // The adapter keeps references to serviceIconList and aPsId, so later changes to those
        // lists show after notifyDataSetChanged.
        serviceTypeAdapter = new Adapter_Fragment_Service_Map_ServiectType(mContext, serviceIconList, aPsId);
        return serviceTypeAdapter;
    }

    /**
     * Drops the name, distance, address, phone, pId and psId-map lists; the lng, lat, enterType
     * lists and aNowArray stay as they are. The next aRequestServiceList reply creates new lists
     * when aShopNameList is null.
     */
    public void aClearAllData() {//清楚所有商家信息
        ArrayList<String> mShopNameList = aShopNameList;
        aShopNameList = null;
        aShopNameList = null;
        aDistance = null;
        aAddressList = null;
        aPhoneList = null;
        aPsIdList = null;
        aPidList = null;
    }

    @Override
    public Adapter_Fragment_Service_Map_CarTypeList aRequestCarTypeList() {//车型列表
        // Shares the four car-type lists and aPbCodeList with the adapter; these are filled in
        // place by aRequestServiceAllAndCarALL.
        carTypeAdapter = new Adapter_Fragment_Service_Map_CarTypeList(mContext, carTypeIconList, carTypeNameList, carTypeIdList, aPbCodeList);
        return carTypeAdapter;
    }

    @Override
    public void aRequestDataByKmAndType() {

    }

    /**
     * Sends a GET with user headers and no body. It appends to the car-type lists without clearing
     * them, so calling it twice lists each car type twice.
     */
    @Override
    public void aRequestServiceAllAndCarALL() {//Tab_Service服务车型
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrl.aServiceAllByCarUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                L.json("所有服务类型和车类型", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // success is compared as a string, so a boolean true in the JSON also matches,
                    // because getString turns it into "true".
                    if (json.getString("success").equals("true")) {//正确处理
                        JSONArray theArray = json.getJSONArray("result");
                        for (int i = 0; i < theArray.length(); i++) {
                            JSONObject theObject = theArray.getJSONObject(i);
                            String pbId = theObject.getString("pbId");
                            String pbName = theObject.getString("pbName");
                            // The four per-type lists are appended together, so index i refers to
                            // the same car type in each.
                            aPbCodeList.add(theObject.getString("pbCode"));
                            carTypeNameList.add(pbName);
                            carTypeIdList.add(pbId);
                            // A name that contains 电 gets the power-car icon; every other name
                            // gets the moto icon.
                            if (pbName.contains("电")) {
                                carTypeIconList.add(R.drawable.icon_black_powercar);
                            } else {
                                carTypeIconList.add(R.drawable.icon_black_moto);
                            }
                            // Keeps psId to psCode in server order; a repeated psId keeps its
                            // later psCode, and a repeated pbId replaces the earlier map.
                            JSONArray theList = theObject.getJSONArray("topServeList");
                            LinkedHashMap<String, String> service = new LinkedHashMap<>();//保存所有服务
                            for (int j = 0; j < theList.length(); j++) {
                                JSONObject theServer = theList.getJSONObject(j);
                                service.put(theServer.getString("psId"), theServer.getString("psCode"));
                            }
                            topServiceMap.put(pbId, service);//保存服务
                        }
                    } else {
                        // For this code and message only, a dialog asks the user to log in again;
                        // any other failure code is ignored.
                        String aCode = json.getString("code");
                        if (aCode.equals("001027")) {
                            String message = json.getString("message");
                            if (message.equals("6")) {
                                dialog = new CustomDialog_EditDeviceName.Builder(mContext).setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Overwrites the user row with id 1, keeping the user name
                                        // and setting every other field to "0", before going to
                                        // login.
                                        User user = new User(Long.valueOf(1), Public_Utils.aTheUserName, "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
                                        aGetUserDao().update(user);
                                        Intent intent = new Intent(mContext, Act_Login.class);
                                        // NEW_TASK is needed because mContext may not be an
                                        // Activity; CLEAR_TASK removes the current screens so that
                                        // back does not return to them.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mContext.startActivity(intent);
                                        dialogInterface.dismiss();
                                    }
                                }).build();
                                TextView aTextView = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                                aTextView.setText("登录信息已过期,请重新登录");
                                dialog.show();
                            }
                        }
                    }
                    // Runs whether or not the reply succeeded, so the service list shows car type
                    // 2 by default. If no data came in, it is simply cleared.
                    aCreateListByCarId(2);
                    // The adapters were built over these lists before the reply came in.
                    serviceTypeAdapter.notifyDataSetChanged();
                    carTypeAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, VolleyErrorHelper.getMessage(error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {//设置请求头
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };
        // 20000 ms timeout, 0 retries, multiplier 1: one attempt only, and the error
        // listener shows a failure as a short toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        mQueue.add(stringRequest);
    }

    /**
     * Gives the greenDAO user table from the shared session; the re-login dialog uses it.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    @Override
    public void aCreateListByCarId(int carId) {//通过车型改变服务
        // topServiceMap is created with the field and never set to null in this file, so this
        // return is a guard only.
        if (topServiceMap == null)
            return;
        // The key is the car type id as a string, because topServiceMap is keyed by the pbId
        // string from the server.
        LinkedHashMap<String, String> aNow = topServiceMap.get(String.valueOf(carId));//传入的carId  为车型ID
        if (serviceIconList != null)
            serviceIconList.clear();
        // Both lists are cleared before the empty check, so an unknown car type leaves the service
        // adapter with no items.
        aPsId.clear();
        // This is set even when the lookup gave null, so readers of aNowServiceMap must handle
        // null.
        aNowServiceMap = aNow;
        if (aNow == null || aNow.size() <= 0)
            return;
        try {
            // Every psId goes into aPsId, but only codes in the switch add an icon. For example,
            // {"5":"100000","6":"999"} gives aPsId ["5","6"] but only one icon, so the two lists
            // can differ in length.
            for (String aKey : aNow.keySet()) {
                String aCode = aNowServiceMap.get(aKey);
                aPsId.add(aKey);
                // The twelve listed codes map in turn to four icons: buy, help, fix and charging,
                // then the cycle repeats.
                switch (aCode) {
                    case "100000": //服务商售卖
                        serviceIconList.add(R.drawable.icon_service_buy);
                        break;
                    case "200000": //服务商道路救援
                        serviceIconList.add(R.drawable.icon_service_help);
                        break;
                    case "300000": //服务商汽车维修
                        serviceIconList.add(R.drawable.icon_service_fix);
                        break;
                    case "400000": //服务商充电桩
                        serviceIconList.add(R.drawable.icon_service_chongdian);
                        break;
                    case "500000":
                        serviceIconList.add(R.drawable.icon_service_buy);
                        break;
                    case "600000":
                        serviceIconList.add(R.drawable.icon_service_help);
                        break;
                    case "700000":
                        serviceIconList.add(R.drawable.icon_service_fix);
                        break;
                    case "800000":
                        serviceIconList.add(R.drawable.icon_service_chongdian);
                        break;
                    case "900000":
                        serviceIconList.add(R.drawable.icon_service_buy);
                        break;
                    case "1000000":
                        serviceIconList.add(R.drawable.icon_service_help);
                        break;
                    case "1100000":
                        serviceIconList.add(R.drawable.icon_service_fix);
                        break;
                    case "1200000":
                        serviceIconList.add(R.drawable.icon_service_chongdian);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    //==================================================================================================================
    @Override
    public void aRequestServiceList(double aLng, double aLat, int aRadius, int aCarTypeId, int aServiceId, int aPage, int aStart, final Int_JSONRequestResult int_jsonRequestResult) {
        //aCarTypeId 车型ID
        String sign = null;
        // Insertion order matters because the signature is built from these entries in the order
        // they are put.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();//签名的map,有序
        // The coordinates are sent as floats. Near 116 degrees a float step is about 0.0000076, so
        // only about five decimals survive.
        params.put("lng", (float) aLng);
        params.put("lat", (float) aLat);
        params.put("radius", (float) aRadius);
        // aServiceId is sent under "counts", and psId is always 0, so the server does not filter
        // by service here.
        params.put("pbId", aCarTypeId);
        params.put("counts", aServiceId);
        params.put("page", aPage);
        params.put("start", aStart);
        params.put("psId", 0);
        JSONObject object = Public_Utils.createTheJsonObject(params);
        try {
            // If building the sign or hashing it throws, sign stays null and the request is still
            // sent with that value.
            sign = Public_Utils.getSign(params);//获取签名
            sign = Public_Utils.getMD5(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A final copy is needed because getHeaders runs later, in an anonymous subclass.
        final String finalSign = sign;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aDataUrl, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {//response请求结果
                L.outputFormatJson("车种筛选服务结果", response);
                try {
                    // A reply whose success is not "true" leaves all lists and aNowArray
                    // unchanged.
                    if (response.getString("success").equals("true")) {//请求成功
                        JSONArray array = response.getJSONArray("result");
                        // Every successful response is appended to aNowArray, and page 1 starts it
                        // anew; aChoiceServierShopByPsId later searches this whole array by pId.
                        if (aNowArray == null || aPage == 1) {
                            aNowArray = array;
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                aNowArray.put(array.get(i));
                            }
                        }
                        // This creates the lists only on the first reply after a clear; later
                        // pages append to the existing lists.
                        if (aShopNameList == null) {
                            aShopNameList = new ArrayList<>();
                            aAddressList = new ArrayList<>();
                            aPhoneList = new ArrayList<>();
                            aDistance = new ArrayList<>();
                            aLngList = new ArrayList<>();
                            aLatList = new ArrayList<>();
                            aPidList = new ArrayList<>();
                            aPsIdList = new LinkedHashMap<>();
                            aEnterType = new ArrayList<>();
                        }
                        // Page 1 replaces every list, including aPsIdList, so the lists hold only
                        // shops from page 1 onward, matching aNowArray.
                        if (aPage == 1) {
                            aShopNameList = null;
                            aAddressList = null;
                            aPhoneList = null;
                            aDistance = null;
                            aLngList = null;
                            aLatList = null;
                            aPidList = null;
                            aPsIdList = null;
                            aEnterType = null;
                            aEnterType = new ArrayList<>();
                            aShopNameList = new ArrayList<>();
                            aAddressList = new ArrayList<>();
                            aPhoneList = new ArrayList<>();
                            aDistance = new ArrayList<>();
                            aLngList = new ArrayList<>();
                            aLatList = new ArrayList<>();
                            aPidList = new ArrayList<>();
                            aPsIdList = new LinkedHashMap<>();
                        }
                        // Each shop adds one entry to every parallel list. A missing field throws
                        // JSONException, which stops the loop and also skips the aSuccess call.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String aShopNAme = obj.getString("shopName");
                            String aFullAddress = obj.getString("fullAddress");
                            String aAllDis = obj.getString("distance");
                            String aTel = obj.getString("tel1");
                            String alng = obj.getString("lng");
                            String alat = obj.getString("lat");
                            String aPid = obj.getString("pId");//商家ID
                            int aType = obj.getInt("enterType");
                            aShopNameList.add(aShopNAme);
                            aAddressList.add(aFullAddress);
                            aDistance.add(aAllDis);
                            aPhoneList.add(aTel);
                            aLngList.add(alng);//存商家的地址
                            aLatList.add(alat);
                            aPidList.add(aPid);
                            aEnterType.add(aType);
                            JSONArray ps = obj.getJSONArray("parentPsList");//父项目Array
                            ArrayList<String> aTempList = new ArrayList<>();
                            for (int j = 0; j < ps.length(); j++) {
                                JSONObject object = ps.getJSONObject(j);
                                String psId = String.valueOf(object.getInt("psId"));
                                aTempList.add(psId);
                            }

                            // Keyed by pId, so a shop that appears again on a later page replaces
                            // its psId list but adds a second entry to the parallel lists.
                            aPsIdList.put(obj.getString("pId"), aTempList);
                        }
                    }
                    // This is called for every parsed reply, including those whose success is not
                    // "true", so the caller must check success itself.
                    int_jsonRequestResult.aSuccess(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int_jsonRequestResult.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {//设置请求头
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        // A 30000 ms timeout with zero retries; a timeout reaches aFailed as a message from
        // VolleyErrorHelper.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(jsonObjectRequest);
    }

    /**
     * The result has the runtime type of first; for example, ["a","b"] and ["c"] give
     * ["a","b","c"].
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Rebuilds the parallel shop lists, except aPsIdList, to hold only the shops whose service
     * list contains aNowPsId. The data comes from aNowArray, so a page must have loaded first.
     */
    public void aChoiceServierShopByPsId(String aNowPsId) {//冲点击项目来显示商基本信息
        if (aShopNameList != null) {
            aShopNameList = null;
            aAddressList = null;
            aPhoneList = null;
            aDistance = null;
            aLngList = null;
            aLatList = null;
            aPidList = null;
            aEnterType = null;
        }
        // New lists are created on every call, so the result never includes shops left from an
        // earlier filter.
        aShopNameList = new ArrayList<>();
        aAddressList = new ArrayList<>();
        aPhoneList = new ArrayList<>();
        aDistance = new ArrayList<>();
        aLngList = new ArrayList<>();
        aLatList = new ArrayList<>();
        aPidList = new ArrayList<>();
        aEnterType = new ArrayList<>();
        try {
            if (aPidList != null) {
                // If aPsIdList is null, the exception is caught below and the lists stay empty.
                Set<String> set = aPsIdList.keySet();//pid
                if (set != null && set.iterator() != null) {
                    Iterator<String> mPid = set.iterator();
                    while (mPid.hasNext()) {
                        String aPid = mPid.next();
                        ArrayList<String> aPs = aPsIdList.get(aPid);//servicelist
                        // The ids are compared as strings, and psIds were stored through
                        // String.valueOf of an int. For example, with {"7":["1","3"],"9":["2"]}
                        // and "3", only shop 7 is kept.
                        if (aPs != null && aPs.contains(aNowPsId)) {
                            try {
                                // The whole aNowArray is scanned for each matching pId, so a pId
                                // that appears on two pages adds two rows, in aPsIdList key order.
                                for (int i = 0; i < aNowArray.length(); i++) {
                                    JSONObject object = aNowArray.getJSONObject(i);
                                    if (object.getString("pId").equals(aPid)) {
                                        aShopNameList.add(object.getString("shopName"));
                                        aAddressList.add(object.getString("fullAddress"));
                                        aDistance.add(object.getString("distance"));
                                        aPhoneList.add(object.getString("tel1"));
                                        aLngList.add(object.getString("lng"));//存商家的地址
                                        aLatList.add(object.getString("lat"));
                                        aPidList.add(object.getString("pId"));
                                        aEnterType.add(object.getInt("enterType"));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
