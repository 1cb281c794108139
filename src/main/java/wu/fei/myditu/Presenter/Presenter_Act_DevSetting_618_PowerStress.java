/*
 * Presenter for a battery-voltage screen that keeps two index-aligned lists, one of six voltage
 * options and one of their weights. aGetPowerVList shows the loading view and asks the model for
 * the device's voltage. It then hands both lists and the current voltage to the view.
 */
package wu.fei.myditu.Presenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_DevSetting_618_PowerStress;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevSetting_618_PowerStress;
import wu.fei.myditu.View.Custom.BToast;

public class Presenter_Act_DevSetting_618_PowerStress {

    Act_DevSetting_618_PowerStress view;

    Model_Act_DevSetting_618_PowerStress model;

    /**
     * values and weights are matched by position.
     */
    ArrayList<String> values;

    ArrayList<String> weights;

    String voltage;

    public Presenter_Act_DevSetting_618_PowerStress(Act_DevSetting_618_PowerStress v) {
        view = v;
        model = new Model_Act_DevSetting_618_PowerStress(view);

        // Position i of values pairs with position i of weights: "36" pairs with "12", and "72"
        // with "20".
        values = new ArrayList<>();
        weights = new ArrayList<>();

        values.add("36");
        values.add("48");
        values.add("60");
        values.add("72");
        values.add("84");
        values.add("96");

        weights.add("12");
        weights.add("12");
        weights.add("12");
        weights.add("20");
        weights.add("20");
        weights.add("20");
    }

    //得到当前设备电瓶信息
    public void aGetPowerVList() {
        view.aShowLoading();
        model.aGetDevicePowerInfo(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                view.aHideLoading();
                try {
                    if (response.getString("success").equals("true")) {

                        JSONObject jsonObject = response.getJSONObject("result");
                        // voltage is kept between calls. If success is not "true" or parsing
                        // fails, the view receives the earlier value, or null on the first call.
                        voltage = String.valueOf(jsonObject.getInt("voltage"));
                    }
                } catch (JSONException e) {

                }

                // This runs even after a JSON error, because the empty catch falls through to it.
                view.aConnectionDataWithList(values, voltage, weights);
            }

            @Override
            public void aFailed(String msg) {
                // On failure the view gets no list update, only the error toast.
                view.aHideLoading();
                BToast.showText(view, msg);
            }
        });
    }
}
