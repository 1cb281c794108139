/*
 * Model contract for the service map: it requests service lists by position, distance code,
 * service type and start index through a JSON callback, and builds the car-type and service-type
 * adapters.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_CarTypeList;
import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_ServiectType;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 服务界面的接口
 */

public interface Int_Fragment_Service_Map_Model {

    public void aRequestDataByKmAndType();

    public void aRequestServiceAllAndCarALL();

    /**
     * Latitude comes before longitude; both are doubles, so swapping them still compiles but
     * queries the wrong place.
     */
    public void aRequestServiceList(double latitude, double longitude, int requestType, int kmCode, int serviceType, int code, int startIndex, Int_JSONRequestResult int_jsonRequestResult);

    Adapter_Fragment_Service_Map_CarTypeList aRequestCarTypeList();

    Adapter_Fragment_Service_Map_ServiectType aRequestDataCreateServiceList();

    void aCreateListByCarId(int carType_id);
}
