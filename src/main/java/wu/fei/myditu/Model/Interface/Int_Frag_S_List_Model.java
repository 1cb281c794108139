/*
 * Model contract with one method that builds the service list and returns nothing.
 */
package wu.fei.myditu.Model.Interface;

/**
 * 省内周边的ListView界面
 */

public interface Int_Frag_S_List_Model {
    void aCreateServiceList();


}
