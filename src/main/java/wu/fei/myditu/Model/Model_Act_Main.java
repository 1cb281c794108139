/*
 * Supplies the main screen's four fragments and makes two network calls: a contact lookup and an
 * app version check. Both calls go on the shared Volley queue and send the userId and accessToken
 * that a successful Model_Act_Login.aLogin stores in static fields, so they expect a login to have
 * run first. The version check also signs its JSON body the same way the login model does, with
 * the MD5 of getSign over its insertion-ordered fields.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_Act_Main_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;
import wu.fei.myditu.View.Fragment.Frag_LoveCar;
import wu.fei.myditu.View.Fragment.Frag_Me;
import wu.fei.myditu.View.Fragment.Frag_Services;

public class Model_Act_Main implements Int_Act_Main_Model {
    Frag_Home_Public homeFragment;
    Frag_LoveCar loveCarFragment;
    Frag_Services servicesFragment;
    Frag_Me meFragment;
    private Context context;
    private  RequestQueue queue;

    /**
     * The fragments are created once, here, so every list from aCreateFragmentList holds the same
     * four instances.
     */
    public Model_Act_Main(Context context) {
        this.context = context;
        homeFragment =new Frag_Home_Public();
        loveCarFragment=new Frag_LoveCar();
        servicesFragment=new Frag_Services();
        meFragment=new Frag_Me();
        queue= Public_MyApplication.getRequestQueue();
    }

    @Override
    public ArrayList<Fragment> aCreateFragmentList(){
        ArrayList<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(loveCarFragment);
        fragmentList.add(servicesFragment);
        fragmentList.add(meFragment);
        return fragmentList;
    }

    /**
     * A GET to AppUrl.aGetCall with no body and no sign header. The reply goes through
     * Public_Utils.aBusyToLogin with the context before the callback sees it.
     */
    public void aInSertContactMan(final Int_JSONRequestResult callback){

        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, AppUrl.aGetCall, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Volley reads these when it runs the request, so the user id and token are whatever
            // the login model holds at that moment. Before any login they are 0 and null.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",Model_Act_Login.aToken);
                return headers;
            }
        };

        // 20-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,0,1.0f));

        queue.add(request);

    }

    /**
     * 检测app版本升级
     * @param callback
     */
    public void aAppVersionUpdate(final Int_JSONRequestResult callback){

        String Sign;
        // Insertion order fixes what getSign receives: versionName, platform, device, appCor. Here
        // platform is the text "3", while the login model sends clientType as the integer 3.
        LinkedHashMap<String,Object> params= new LinkedHashMap<>();
        params.put("versionName",Public_Utils.aAppVersion);
        params.put("platform","3");
        // Build.MODEL is the device model string that Android reports.
        params.put("device",Build.MODEL);
        params.put("appCor",Public_Utils.AppCor);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);
        try
        {
            // An exception from hashing leaves the sign null rather than stopping the request.
            Sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            Sign=null;
        }
        final String finalSign = Sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aUpgrade, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                // String.valueOf turns a null token into the text "null", whereas the contact
                // request puts the field itself.
                headers.put("accessToken",String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };

        // 30 seconds, the longest timeout of the requests in these models, still with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,0,1.0f));

        queue.add(request);

    }
}
