/*
 * Defines the integer codes that choose a dialog layout, a recharge period or a button action,
 * plus two device-type strings. TIME_TAG and DIALOG_LAYOUT_TAG are mutable statics, so every
 * caller reads and writes one shared selection.
 */
package wu.fei.myditu.Other.Public_Class;

/**
 * Dialog 常量配置
 */

@SuppressWarnings("ALL")
public class DialogConfig {

    public static final int LL_DIALOG_LAYOUT_E = -1; // 功能指令
    public static final int LL_DIALOG_LAYOUT_F = -30; // 你已在电网范围内
    public static final int LL_DIALOG_LAYOUT_G = -60; // 测试短信中输入指令

    public static final int EXPERIENCE_lLAYOUT_H = 101; // 体验功能布局

    public static final int LL_DIALOG_LAYOUT_A = 1; // 充值布局
    public static final int LL_DIALOG_LAYOUT_B = 2; // 电网布局
    public static final int LL_DIALOG_LAYOUT_C = 3; // 电池布局
    /**
     * LL layouts use 1 to 4 and DH layouts use 5 to 9, so a single tag value tells which family
     * and which layout were chosen.
     */
    public static final int LL_DIALOG_LAYOUT_D = 4; // 硬件加密布局

    public static final int DH_DIALOG_LAYOUT_A = 5; // 充值布局
    public static final int DH_DIALOG_LAYOUT_B = 6; // 电网布局
    public static final int DH_DIALOG_LAYOUT_C = 7; // 电池布局
    public static final int DH_DIALOG_LAYOUT_D = 8; // 硬件加密布局
    public static final int DH_DIALOG_LAYOUT_E = 9;

    /**
     * These are ordinal codes, not month counts: TIME_B is 2 but stands for 3 months. TIME_A
     * equals LL_DIALOG_LAYOUT_A, so time and layout codes must stay in separate variables.
     */
    public static final int TIME_A = 1; // 1个月
    public static final int TIME_B = 2; // 3个月
    public static final int TIME_C = 3; // 6个月
    public static final int TIME_D = 4; // 自定义

    public static final int REMOTE_CONTROL = 200; // 远程控制开始标记
    public static final int REMOTE_CONTROL_CODE = 201; // 远程控制短信指令标记


    public static final int FEED_BACK_DETAIL = 301;//  意见反馈标记

    public static final int CONFIRM = 401;// POP确定按钮标记
    public static final int CANCELLATION = 402;// POP取消按钮标记
    public static final int WECHAT_NO = 403;// 微信公众号及复制标记


    public static int TIME_TAG = 0; // 充值类型
    /**
     * The start value 99 matches none of the layout codes above, so no layout is selected until a
     * caller assigns one.
     */
    public static int DIALOG_LAYOUT_TAG = 99; // Dialog 布局视图控制

    //设备类型标志位
    public static final String DHaType = "DHBJ";// 电话断电
    public static final String LLaType = "GPRSXF";
}
