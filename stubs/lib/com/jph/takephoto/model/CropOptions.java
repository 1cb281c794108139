// Stand-in for TakePhoto's CropOptions (built with the setters the app calls; the stand-in pick neither crops nor compresses, so nothing is kept).
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
