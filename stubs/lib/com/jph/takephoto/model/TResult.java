// Stand-in for TakePhoto's TResult: the images a pick hands back.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) {
            result.images.add(image);
        }
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
