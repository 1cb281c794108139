/*
 * Gives Frag_Home_602 its adapter by building Model_Frag_Home_602 from the fragment's context and
 * returning whatever adapter the model creates, with no state of its own.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_Home_602;
import wu.fei.myditu.Model.Model_Frag_Home_602;
import wu.fei.myditu.View.Fragment.Frag_Home_602;

public class Presenter_Frag_Home_602 {
    Frag_Home_602 view;
    Model_Frag_Home_602 model;

    public Presenter_Frag_Home_602(Frag_Home_602 view) {
        this.view = view;
        model = new Model_Frag_Home_602(view.getContext());

    }


    public Adapter_Frag_Home_602 aCreateViewAdapter() {
        return model.createViewAdapter();


    }
}
