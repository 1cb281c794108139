// Stand-in for TakePhoto's TImage: one picked image file.
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    /** The picked file is handed back as it is, uncompressed. */
    public TImage(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
