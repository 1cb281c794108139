/*
 * Profile view contract: set the user's head image from a URL, and set the user name.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Frag_Me_View {

    void aSetUserHeadImage(String url);

    void aSetUserName(String userName);
}
