/*
 * Sign screen view contract with the same shape as the forgot-password one: four input getters,
 * plus calls to enable or disable send-code and set its time text.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Act_Sign_View {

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
