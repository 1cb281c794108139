/*
 * Forgot-password view contract. Getters hand the presenter the phone number, the password, its
 * confirmation and the verification code. Setters lock or unlock the send-code control and update
 * its time text.
 */
package wu.fei.myditu.View.Interface;

/**
 * Act_Forget界面的View接口类
 */
public interface Int_Act_ForgetPassword_View {

    String aGetPhoneNumber();

    String aGetPassword();

    String aGetConfirmPassword();

    String aGetVerifyCode();

    //设置点击发送验证码不可用
    void aSetSendSmsCodeUnable();

    //设置点击发送验证码可用
    void aSetSendSmsCodeAble();

    //设置验证码点击时间文本
    void aSetSmsTime(String time);
}
