/*
 * Declares an empty contract; a presenter for this fragment needs no actions.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Fragment_LoveCar_Presenter {
}
