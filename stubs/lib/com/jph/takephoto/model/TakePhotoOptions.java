// Stand-in for TakePhoto's TakePhotoOptions (built with the setters the app calls; the stand-in pick neither crops nor compresses, so nothing is kept).
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
