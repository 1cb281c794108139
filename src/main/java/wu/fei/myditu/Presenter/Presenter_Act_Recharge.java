/*
 * Drives the recharge screen. It loads the recharge plans into an adapter, asks the server for a
 * pay order, and hands the signed order either to the view for Alipay or to the WeChat SDK. It
 * then polls the order status until the success screen or the failure screen opens. The view,
 * context, model, order number and poll counter are static so that the static polling method and
 * its timer callbacks can reach them. The constructor must therefore run before any other call,
 * and after aSetViewAndContextToNull no method may touch the view until a new presenter is built.
 * The welfare values in Public_Utils (welfareMoney, actId and the welfare list) are filled or
 * zeroed here.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Bean.WelfareBean;
import wu.fei.myditu.Model.Adapter.Adapter_Recharge_LiuLiang;
import wu.fei.myditu.Model.Model_Recharge;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_LiuLiangChongzhi_Presenter;
import wu.fei.myditu.View.Activity.Act_Recharge;
import wu.fei.myditu.View.Activity.Act_Recharge_Failed;
import wu.fei.myditu.View.Activity.Act_Recharge_Success;

/**
 * Act_Recharge的present类
 */

public class Presenter_Act_Recharge implements Int_Act_LiuLiangChongzhi_Presenter {

    //订单编号，在获取支付单的时候获取得到
    public static String orderNo;
    public static boolean result;
    /**
     * Shared by every instance and the static polling chain; each constructor call overwrites
     * these, so the most recently built presenter's activity is the one used.
     */
    static Act_Recharge rechargeView;
    static Model_Recharge rechargeModel;
    static Context context;
    static boolean enabled = true;
    /**
     * Counts answers in the current polling chain. It is reset to zero when the chain ends on the
     * success or the failure screen.
     */
    static int queryCount = 0;
    public String thisCode;

    //充值金额列表
    ArrayList<String> amountList = new ArrayList<>();
    //有效月列表
    ArrayList<String> validMonthList = new ArrayList<>();
    //服务编码列表
    ArrayList<String> serveCodeList = new ArrayList<>();
    //服务名称列表
    ArrayList<String> serveNameList = new ArrayList<>();
    private static int aNowQueryAmount;

    /**
     * The activity serves as both the view and the Context, and a new Model_Recharge built from it
     * replaces the shared static model.
     */
    public Presenter_Act_Recharge(Act_Recharge act_recharge) {
        rechargeView = act_recharge;
        context = act_recharge;
        rechargeModel = new Model_Recharge(context);
    }

    /**
     * Clears only the view and context, leaving orderNo, queryCount and the model as they were.
     */
    public void aSetViewAndContextToNull() {
        rechargeView = null;
        context = null;
    }

    /**
     * 轮询，不停的请求请求最新的订单状态
     */
    public static synchronized void aRequestOrderResult() {
        // Each answer increments queryCount, and a non-success answer schedules another request.
        // The count reaches 4 on the fourth non-success answer, which opens the failure screen. A
        // transport failure ends the chain on the failure screen.
        rechargeModel.aRequestPayResult(orderNo, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                // The counter goes up before parsing, so an answer whose parse throws
                // JSONException is still counted, but the catch only prints the trace and neither
                // a retry nor a screen follows.
                queryCount++;
                try {
                    // Android's JSONObject.getString turns a JSON boolean into its text, so both
                    // true and "true" pass this check.
                    if ((jsonObject.getString("success")).equals("true")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");

                        String aCreateTime = jsonObject1.getString("createTime");
                        // createTime is split on a single space into a date part and a time part.
                        // A value with no space leaves a one-element array, so times[1] throws
                        // ArrayIndexOutOfBoundsException, which is not a JSONException.
                        String[] times = aCreateTime.split(" ");

                        String aDate = times[0];
                        String aTime = times[1];

                        String aType = jsonObject1.getString("description");
                        // The amount is read as a double before being turned into text, so an
                        // amount of 50 reaches the success screen as "50.0".
                        String aMoney = String.valueOf(jsonObject1.getDouble("amount"));

                        Intent intent = new Intent(context, Act_Recharge_Success.class);

                        //充值成功了
                        intent.putExtra("date", aDate);
                        intent.putExtra("time", aTime);
                        intent.putExtra("type", aType);
                        intent.putExtra("money", aMoney);
                        // Reset before leaving so that a later payment starts its poll count from
                        // zero.
                        queryCount = 0;
                        if (rechargeView.aIsloading()) {
                            rechargeView.aHideLoading();
                        }

                    /*
                        福利信息相关的提交支付后归零
                     */
                        Public_Utils.welfareMoney = 0;
                        Public_Utils.actId = 0;
                        Public_Utils.isWelfare = false;

                        // The recharge activity is finished after the success screen starts, so
                        // going back does not return to the paid form.
                        context.startActivity(intent);
                        rechargeView.finish();
                    } else {
                        // Example: non-success answers one to three set the count to 1, 2 and 3
                        // and each schedules a retry one second later; the fourth sets it to 4,
                        // which passes > 3.
                        if (queryCount > 3) {
                            aOpenFailedScreen();
                        } else {

                            // Each retry gets its own one-shot Timer, and the next request is
                            // issued from that Timer's thread, not the caller's.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling inside run lets the timer's thread end once this
                                    // task finishes, since no other task is scheduled on it.
                                    timer.cancel();
                                    aRequestOrderResult();
                                }
                            }, 1000);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedResult) {
                // A transport failure counts as a failed payment straight away, whatever the
                // count.
                aOpenFailedScreen();
            }
        });
    }

    /**
     * Ends the polling chain on the failure screen.
     */
    private static void aOpenFailedScreen() {
        // Zeroing the count here lets the next payment get its full four answers.
        queryCount = 0;
        if (rechargeView.aIsloading()) {
            rechargeView.aHideLoading();
        }
        Intent intent = new Intent(context, Act_Recharge_Failed.class);
        context.startActivity(intent);
        rechargeView.finish();
    }

    /**
     * Static so code without a presenter instance can show the loading view; it needs a
     * constructed presenter whose view has not been cleared.
     */
    public static void aShow() {
        rechargeView.aShowLoading();
    }

    @Override
    public void aRequestRechargeList() {
        // Loading is shown before the request; both the success and the failure callbacks hide it.
        rechargeView.aShowLoading();
        String aServerCode = rechargeView.aGetServerCode();
        rechargeModel.aRequestRechargeMoneyList(aServerCode, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                rechargeView.aHideLoading();
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        // The four lists are parallel, so index i in each describes the same plan.
                        // They are appended to and not cleared, so a second call lists every plan
                        // twice.
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject1 = result.getJSONObject(i);
                            amountList.add(jsonObject1.getString("amount"));
                            validMonthList.add(jsonObject1.getString("validMonth"));
                            serveCodeList.add(jsonObject1.getString("serveCode"));
                            serveNameList.add(jsonObject1.getString("serveName"));
                        }

                        // The adapter gets the view's current chosen amount along with the plan
                        // lists.
                        Adapter_Recharge_LiuLiang adapterRechargeLiuLiang = new Adapter_Recharge_LiuLiang(context, amountList, validMonthList, serveCodeList, serveNameList,rechargeView.getChooseMoney());

                        rechargeView.aConnectionDataWithView(adapterRechargeLiuLiang);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailed) {
                rechargeView.aHideLoading();
                // The failure text from the model is shown to the user as it is.
                rechargeView.aShowSomeThing(aFailed);
            }
        });
    }

    @Override
    public void aChangeToolBarTitle() {
        rechargeView.changeToolbarTitle();
    }

    @Override
    public void aAliPay() {

        if (TextUtils.isEmpty("ALIPAY_APP_ID")) {
            rechargeView.aShowSomeThing("需要配置APPID");
        }
        // Public_Utils.actId carries the selected welfare activity, or 0 after it has been zeroed;
        // every other order field comes from the view's current selection.
        rechargeModel.aRequestPayByParams(Public_Utils.actId, rechargeView.getaChildServeName(), rechargeView.getaChildServerCode(),
                rechargeView.aGetMoneyAmount(), rechargeView.aGetCount(), rechargeView.aGetOrganType(),
                rechargeView.aGetIccId(), rechargeView.getaDeviceId(),rechargeView.aGetValidMonth(), new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("success").equals("true")) {
                                JSONObject aResult = jsonObject.getJSONObject("result");
                                // Stored in the static orderNo so that aRequestOrderResult can
                                // later poll this order.
                                orderNo = aResult.getString("outTradeno");
                                // singnPayStr holds JSON as text, so it is parsed a second time to
                                // reach the signing fields.
                                JSONObject signPayStr = new JSONObject(aResult.getString("singnPayStr"));
                                String authSignStr = signPayStr.getString("authSignStr");
                                String orderSingStr = signPayStr.getString("orderSingStr");
                                // Only orderSingStr is passed on; the view uses it to start the
                                // Alipay payment.
                                rechargeView.aUpZhiFuBao(orderSingStr);
                                L.d("支付宝调起orderSingStr" + orderSingStr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void aFailed(String aFailedResult) {

                    }
                });


    }

    private IWXAPI api;

    public void aWechatPay() {

        rechargeModel.aRequestPayByParams(Public_Utils.actId,rechargeView.getaChildServeName(), rechargeView.getaChildServerCode(),
                rechargeView.aGetMoneyAmount(), rechargeView.aGetCount(), rechargeView.aGetOrganType(),
                rechargeView.aGetIccId(), rechargeView.getaDeviceId(),rechargeView.aGetValidMonth() ,new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("success").equals("true")) {

                                // Here result is read as text and parsed. Android's getString
                                // returns a nested object's JSON text, so this reads the same data
                                // as the Alipay path's getJSONObject.
                                String result = jsonObject.getString("result");
                                JSONObject aResult = new JSONObject(result);

                                // As with Alipay, the order number is kept for the status polling
                                // that follows.
                                orderNo = aResult.getString("outTradeno");
                                JSONObject signPayStr = new JSONObject(aResult.getString("singnPayStr"));
                                // A new API object is created and registered on every successful
                                // order, before the request is sent.
                                api = WXAPIFactory.createWXAPI(rechargeView, "WECHAT_APP_ID", false);
                                api.registerApp("WECHAT_APP_ID");

                                // The server's keys differ from the PayReq field names; for
                                // example, packageStr fills packageValue.
                                PayReq payReq = new PayReq();
                                payReq.appId = "WECHAT_APP_ID";
                                payReq.partnerId = signPayStr.getString("partnerid");
                                payReq.prepayId = signPayStr.getString("prepayid");
                                payReq.packageValue = signPayStr.getString("packageStr");
                                payReq.nonceStr = signPayStr.getString("noncestr");
                                payReq.timeStamp = signPayStr.getString("timestamp");
                                payReq.sign = signPayStr.getString("sign");
                                // sendReq only hands the request to the WeChat app, and this
                                // method does not start the status polling itself.
                                api.sendReq(payReq);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void aFailed(String aFailedResult) {

                    }
                });

    }


    //活动信息
    public void getWelfareValue(final String aInput) {
        // Rebuilds Public_Utils.weifareList from the server's activity list, then passes aInput
        // back to the view.
        rechargeModel.aGetWelfareValue(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        // A null result zeroes welfareMoney and actId but leaves the old list
                        // untouched, because clearing happens only below.
                        if (!jsonObject.isNull("result")) {
                            JSONArray ret = jsonObject.getJSONArray("result");
                            // Cleared only once a non-null result has arrived, so on a null result
                            // or a failed request the previous entries stay.
                            Public_Utils.weifareList.clear();
                            if (ret.length()>0){
                                for (int i = 0; i < ret.length(); i++) {
                                    JSONObject jsonObject1 = ret.getJSONObject(i);
                                    //是否有优惠
                                    if (jsonObject1.getInt("actCode") == 1) {
                                        if (!jsonObject1.isNull("status")) {
                                            switch (jsonObject1.getInt("status")) {
                                                case 0:
                                                    WelfareBean aWelfareBean = new WelfareBean();
                                                    // Each field is optional, and an absent one leaves
                                                    // the bean's default value in place.
                                                    if (!jsonObject1.isNull("serveId")) {
                                                        aWelfareBean.setServeId(jsonObject1.getInt("serveId"));
                                                    }
                                                    if (!jsonObject1.isNull("amount")) {
                                                        aWelfareBean.setWelfareMoney(jsonObject1.getDouble("amount"));
                                                    }
                                                    if (!jsonObject1.isNull("actId")) {
                                                        aWelfareBean.setActId(jsonObject1.getInt("actId"));
                                                    }
                                                    Public_Utils.weifareList.add(aWelfareBean);
                                                    break;
                                            }
                                        }
                                    }
                                }
                                // The view update happens only when the array had entries (even if
                                // none were kept) and aInput is not the string "0".
                                if (!aInput.equals("0")) {
                                    rechargeView.setTextValue(aInput);
                                }
                            }else {
                                // An empty array zeroes the welfare values, and the list stays
                                // cleared.
                                Public_Utils.welfareMoney=0;
                                Public_Utils.actId=0;
                            }
                        } else {
                            Public_Utils.welfareMoney = 0;
                            Public_Utils.actId = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error partway through the loop keeps the entries already added while
                    // zeroing the welfare values.
                    Public_Utils.welfareMoney = 0;
                    Public_Utils.actId = 0;
                }
            }

            @Override
            public void aFailed(String aFailedResult) {
                // A failed request zeroes the welfare values but leaves the previous list in
                // place.
                Public_Utils.welfareMoney = 0;
                Public_Utils.actId = 0;
            }
        });

    }


}
