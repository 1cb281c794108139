/*
 * Declares history playback controls: fetching a time range, play, fast forward and back, stop,
 * seekbar changes, date choice and an anchored popup.
 */
package wu.fei.myditu.Presenter.Interface;

import android.view.View;

public interface Int_HistorySearch_Presenter {
    void aGetHistorySearch(Long timeStart,Long timeEnd);

    void aClickPlay();

    void aClickQuickGo();

    void aClickQuickBack();

    void aStartLocation();

    void aStopPlay();

    void aChangeSeekbarValue();

    void aClickDateChoice();

    void showPopwindow(View anchor);
}
