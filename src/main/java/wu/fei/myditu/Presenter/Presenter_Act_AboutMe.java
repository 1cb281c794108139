/*
 * Checks for a newer app version on the about screen. It asks Model_Act_Main for the upgrade
 * reply, then either hands the view the new version and download URL or tells it to show the
 * current version.
 */
package wu.fei.myditu.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Main;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_AboutMe_Presenter;
import wu.fei.myditu.View.Activity.Act_AboutMe;
import wu.fei.myditu.View.Custom.BToast;

/**
 * 关于我界面：检测APP是否有新版本（与主界面同一个 aUpgrade 请求）。
 */
public class Presenter_Act_AboutMe implements Int_Act_AboutMe_Presenter {

    private Act_AboutMe aView;
    private Model_Act_Main aModel;

    public Presenter_Act_AboutMe(Act_AboutMe view) {
        this.aView = view;
        this.aModel = new Model_Act_Main(view);
    }

    public void aGetAppVersionUpdateMessage() {
        aRequestSoftWareVersion();
    }

    @Override
    public void aRequestSoftWareVersion() {
        aModel.aAppVersionUpdate(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject aJSONObject) {
                L.d("APP版本检测结果：", aJSONObject.toString());
                try {
                    // Both checks must pass; a false flag or an empty result falls through to the
                    // current-version display.
                    if (aJSONObject.getString("success").equals("true")
                            && aJSONObject.getJSONArray("result").length() > 0) {
                        JSONObject data = aJSONObject.getJSONArray("result").getJSONObject(0);
                        String aAppVersion = data.getString("name");
                        // Any difference from the installed version counts as new, including an
                        // older name on the server.
                        if (!Public_Utils.aAppVersion.equals(aAppVersion)) {
                            // Both must be set before aCheckNew: a click then downloads this URL.
                            aView.setaNewAppVersion(aAppVersion);
                            aView.setDownLoadUrl(data.getString("downloadUrl"));
                            aView.aCheckNew();
                            return;
                        }
                    }
                    aView.aSetAppVersionNow();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing field, such as downloadUrl after the version was already set,
                    // still ends in the current-version display.
                    aView.aSetAppVersionNow();
                }
            }

            @Override
            public void aFailed(String aErrorMesssage) {
                // Failures only toast the message; neither aCheckNew nor aSetAppVersionNow is
                // called.
                BToast.showText(aView, aErrorMesssage);
            }
        });
    }
}
