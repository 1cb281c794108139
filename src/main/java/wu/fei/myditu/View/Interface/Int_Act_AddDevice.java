/*
 * View contract for the add-device screen; its single method loads the screen background.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Act_AddDevice {

    /**
     * 加载界面的背景
     */
    void aLoadBackGround();
}
