/*
 * Phone-change view contract: the presenter reads the current number, the new number and the
 * verification code, and controls the send-code button's availability and its time text.
 */
package wu.fei.myditu.View.Interface;

/**
 * Act_ModifyPhone界面的View接口类
 */
public interface Int_Act_ModifyPhone_View {

    String aGetPhoneNumber();

    String aGetPhoneNewNumber();

    String aGetVerifyCode();

    //设置发送按钮可用状态
    void aSetSendSmsCodeAble();

    //设置发送按钮不可用状态
    void aSetSendSmsCodeUnable();

    //设置发送信息后提示文字的显示时间
    void aSetSmsTime(String time);
}
