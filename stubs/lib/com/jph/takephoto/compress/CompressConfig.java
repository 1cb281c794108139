// Stand-in for TakePhoto's CompressConfig (built with the setters the app calls; the stand-in pick neither crops nor compresses, so nothing is kept).
package com.jph.takephoto.compress;

public class CompressConfig {

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
