package wu.fei.myditu.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_ChangePassword;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_ChangePassword_Presenter;
import wu.fei.myditu.View.Activity.Act_ChangePassword;
import wu.fei.myditu.View.Custom.BToast;

/**
 * 修改密码界面的逻辑：提交账号、旧密码、新密码到 aModify。
 */
public class Presenter_Act_ChangePassword implements Int_Act_ChangePassword_Presenter {

    private Act_ChangePassword aView;
    private Model_Act_ChangePassword aModel;

    public Presenter_Act_ChangePassword(Act_ChangePassword view) {
        this.aView = view;
        this.aModel = new Model_Act_ChangePassword(view);
    }

    @Override
    public void aChange() {
        aView.aShowLoading();
        aView.setButtonUnEnable();
        final String newPassword = aView.aGetConfirmPassWord();
        // The model takes (account, origPassword, newPassword, ...).
        aModel.aChange(aView.aGetUserName(),
                aView.aGetPassWord(),
                newPassword,
                Public_Utils.aZone,
                Integer.valueOf(Public_Utils.aClientType),
                Public_Utils.aAppVersion,
                new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject object) {
                        aView.aHideLoading();
                        aView.setButtonEnable();
                        try {
                            if (object.getString("success").equals("true")) {
                                BToast.showText(aView, "密码修改成功");
                                Public_Utils.aThePassword = newPassword;
                                aView.finish();
                            } else {
                                BToast.showText(aView, "密码修改失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BToast.showText(aView, "密码修改失败");
                        }
                    }

                    @Override
                    public void aFailed(String message) {
                        aView.aHideLoading();
                        aView.setButtonEnable();
                        BToast.showText(aView, message);
                    }
                });
    }
}
