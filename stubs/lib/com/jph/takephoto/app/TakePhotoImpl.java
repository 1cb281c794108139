// Stand-in for TakePhoto's TakePhotoImpl: camera and gallery are a device here; a pick hands back the image file named by the system property myditu.photo.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoImpl implements TakePhoto {

    private final Fragment fragment;
    private final TakeResultListener listener;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** No camera or gallery screen is started here, so no result comes back this way. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The device answers after the caller returns, as a camera or gallery screen would. */
    private void pick() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty("myditu.photo");
                if (path == null || !new File(path).isFile()) {
                    listener.takeCancel();
                    return;
                }
                TResult result = TResult.of(new TImage(path));
                try {
                    listener.takeSuccess(result);
                } catch (Exception e) {
                    listener.takeFail(result, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
