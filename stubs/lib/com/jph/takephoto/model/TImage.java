// Stand-in for TakePhoto's TImage: one picked image file.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    /** The picked file is handed back as it is, so it is both the original and the compressed image. */
    public TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
