/*
 * Love car fragment view contract: set the phone day text and the GPS day text.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Fragment_LoveCar_View {

    void setPhoneDay(String day);

    void setGpsDay(String day);
}
