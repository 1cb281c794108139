/*
 * Fetches a device's battery capacity and voltage through the model and hands them to the activity
 * for its list. aGetPowerVList shows a loading indicator, and the model's callback hides it on
 * both the success and failure paths. When the reply's success is "true" it reads two ints from
 * result, keeps them in fields and passes one-item lists to the view; otherwise it shows a failure
 * toast.
 */
package wu.fei.myditu.Presenter.Interface;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_DevSetting_618_PowerStress;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevSetting_618_RongLiang;
import wu.fei.myditu.View.Custom.BToast;

public class Presenter_Act_DevSetting_618_RongLiang {
	Model_Act_DevSetting_618_PowerStress model;
	Act_DevSetting_618_RongLiang view;
	/**
	 * Hold the last values read, as strings; they stay null until a fetch succeeds.
	 */
	String capacity;
	String voltage;

	public Presenter_Act_DevSetting_618_RongLiang(Act_DevSetting_618_RongLiang view) {
		this.view=view;
		model=new Model_Act_DevSetting_618_PowerStress(view);
	}

	public void aGetPowerVList() {
		view.aShowLoading();
		model.aGetDevicePowerInfo(new Int_JSONRequestResult() {
			@Override
			public void aSuccess(JSONObject data) {
				view.aHideLoading();
				ArrayList<String> capacityList=new ArrayList<String>();
				ArrayList<String> voltageList=new ArrayList<String>();
				try {
					// getString and getJSONObject throw JSONException when a key is missing, so
					// such replies also end in the failure toast.
					if (data.getString("success").equals("true")){
						JSONObject result=data.getJSONObject("result");
						 capacity=String.valueOf(result.getInt("capacity"));
						 voltage=String.valueOf(result.getInt("voltage"));
						 capacityList.add(capacity);
						 voltageList.add(voltage);
					} else {
						throw new JSONException("success is not true");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					BToast.showText(view,"获取电瓶信息失败");
					return;
				}
				// This runs only when success is "true" and both values were read.
				view.aConnectionDataWithList(capacityList,capacity,voltageList);
			}

			@Override
			public void aFailed(String error) {
				view.aHideLoading();
				BToast.showText(view,error);
			}
		});
	}
}
