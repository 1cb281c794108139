/*
 * Lets a presenter read the three password-change inputs and switch the submit button and the
 * loading indicator on or off; setButtonEnable and setButtonUnEnable are an on/off pair.
 */
package wu.fei.myditu.View.Interface;

/**
 * 修改密码界面的View接口类
 */
public interface Int_Act_ChangePassword_View {

    //获取用户名
    String aGetUserName();

    //获取密码
    String aGetPassWord();

    //获取确认密码
    String aGetConfirmPassWord();

    void setButtonEnable();

    void setButtonUnEnable();

    void aShowLoading();

    void aHideLoading();
}
