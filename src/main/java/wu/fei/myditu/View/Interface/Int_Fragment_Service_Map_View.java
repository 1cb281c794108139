/*
 * Service map fragment view contract: it centres the map on a location, receives adapters for the
 * service-type amount list and the car-type list, and creates service point markers on the map.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_CarTypeList;
import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_ServiectType;

public interface Int_Fragment_Service_Map_View {

    // 代表显示页面，定位中心点
    void aStartLocation();

    // 这里设置服务网点的类别总量列表数据
    void aSetServiceTypeAmountList(Adapter_Fragment_Service_Map_ServiectType adapter_fragment_service_map_serviectType);

    // 这里设置服务网点的地域列表数据
    void aSetDeviceTypeAmountList(Adapter_Fragment_Service_Map_CarTypeList adapter_fragment_service_map_carTypeList);

    //创建地图上的服务网点的Marker
    void aCreateMapServicePoint();
}
