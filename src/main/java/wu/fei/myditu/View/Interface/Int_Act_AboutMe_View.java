/*
 * View contract for the about-me screen, exposing a single call that sets up its background.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Act_AboutMe_View {

    void aInitBackGround();
}
