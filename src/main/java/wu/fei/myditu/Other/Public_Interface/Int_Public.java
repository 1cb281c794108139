/*
 * View contract for showing and hiding a loading state, and for image loading.
 */
package wu.fei.myditu.Other.Public_Interface;

/**
 * 视图公用接口
 */
public interface Int_Public {

    void aShowLoading();

    void aHideLoading();

    void aLoadByPicasso();
}
