/*
 * Model contract that requests the user's info through a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public interface Int_Frag_Me_Model {
    void aRequestUserInfo(Int_JSONRequestResult m);
}
