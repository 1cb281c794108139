/*
 * View contract for Frag_S_List, which receives two adapters: one for service types and one for
 * service details.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_S_List_ServiceDetail;
import wu.fei.myditu.Model.Adapter.Adapter_Frag_S_List_ServiceType;

public interface Int_Frag_S_List_View {

    void aCreateServiceTypeAdapter(Adapter_Frag_S_List_ServiceType adapter_frag_s_list_serviceType);

    void aCreateServiceDetailTypeAdapter(Adapter_Frag_S_List_ServiceDetail adapter_frag_s_list_serviceDetail);

}
