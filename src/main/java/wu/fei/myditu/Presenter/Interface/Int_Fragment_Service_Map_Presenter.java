/*
 * Declares service-type choice, building car-type and service-type lists, and a paged
 * nearby-service request by position.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Fragment_Service_Map_Presenter {
    void aChoiceServiceByType(int index);
    void aCreateCarTypeList();
    void aCreaeServiceTypeList();
    void aRequestServicePeopleByKm(double lat, double lon, int type, int page, int step, int maxnumber,int cartype);
}
