/*
 * Drives the "me" screen for Frag_Me. After the model reports success, aRequestUserInfo shows the
 * user name and head image read from the Public_Utils statics; the JSON passed to the callback is
 * not read. aExit opens a confirm dialog. Its positive button asks the model to log the user out,
 * then closes the dialog and sends the view to login.
 */
package wu.fei.myditu.Presenter;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Frag_Me;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Frag_Me_Presenter;
import wu.fei.myditu.View.Custom.CustomDialog_ExitDialog;
import wu.fei.myditu.View.Fragment.Frag_Me;

public class Presenter_Frag_Me implements Int_Frag_Me_Presenter {

    /**
     * Kept for the presenter's lifetime; the model is built once from this view's context in the
     * constructor.
     */
    private Frag_Me aView;
    private Model_Frag_Me aModel;

    public Presenter_Frag_Me(Frag_Me aView) {
        this.aView = aView;
        this.aModel = new Model_Frag_Me(aView.getContext());
    }

    @Override
    public void aRequestUserInfo() {
        aModel.aRequestUserInfo(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {

                aView.aSetUserName(Public_Utils.aTheUserName);

                // The head is treated as missing when it is null, empty, or the literal text
                // "null"; in those cases the no-argument setter is called instead of passing a
                // path.
                if(Public_Utils.aTheUserHead!=null && !Public_Utils.aTheUserHead.equals("null") && !Public_Utils.aTheUserHead.equals("")){
                    aView.aSetUserHeadImage(Public_Utils.aTheUserHead);
                }else{
                    aView.aSetUserHeadImage();
                }
            }

            // A failed request leaves the view unchanged.
            @Override
            public void aFailed(String message) {

            }
        });
    }

    public void aExit(){
        CustomDialog_ExitDialog.Builder customBuilder = new CustomDialog_ExitDialog.Builder(aView.getContext());
        // The negative button only closes the dialog, with no call to the model.
        customBuilder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                aModel.aSetUserExit(new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject object) {
                        try {
                            // Only a "success" value of "true" closes the dialog and navigates.
                            // Any other value leaves the dialog open. A missing field throws
                            // JSONException, which is printed and also leaves the dialog open.
                            if(object.getString("success").equals("true")){
                                dialog.dismiss();
                                aView.aExitToLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed logout request still closes the dialog and goes to login, unlike a
                    // reply whose success flag is not "true".
                    @Override
                    public void aFailed(String message) {
                        dialog.dismiss();
                        aView.aExitToLogin();

                    }
                });
            }
        });
        CustomDialog_ExitDialog dialog = customBuilder.build();
        dialog.show();
    }
}
