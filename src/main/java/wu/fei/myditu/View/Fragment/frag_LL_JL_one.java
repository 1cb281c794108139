/*
 * Displays four text values. onCreateView inflates the layout once, binds the four text views,
 * then calls setViewDate on a new Presenter_frag_LL_JL_one. The four setters are the only way
 * shown for putting text into those views.
 */
package wu.fei.myditu.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import wu.fei.myditu.Presenter.Presenter_frag_LL_JL_one;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Interface.Int_frag_LL_JL;

public class frag_LL_JL_one extends Fragment implements Int_frag_LL_JL{
    @BindView(R.id.textView28)
    TextView taocan;
    @BindView(R.id.textView32)
    TextView jine;
    @BindView(R.id.textView30)
    TextView aDate;
    @BindView(R.id.textView27)
    TextView aDay;

    private View aView;
    private Presenter_frag_LL_JL_one presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(aView == null){
            aView = inflater.inflate(R.layout.ll_frag_one,container,false);
        }
        // Binding runs before the presenter is built, so the setters find their TextViews already
        // set when setViewDate runs.
        ButterKnife.bind(this,aView);

        presenter = new Presenter_frag_LL_JL_one(frag_LL_JL_one.this);

        presenter.setViewDate();
        return aView;
    }

    @Override
    public View getView(){
        return aView;
    }

    public void setTaocanText(String text) {
        taocan.setText(text);
    }

    public void setJineText(String text) {
        jine.setText(text);
    }

    public void setDateText(String text) {
        aDate.setText(text);
    }

    public void setDayText(String text) {
        aDay.setText(text);
    }
}
