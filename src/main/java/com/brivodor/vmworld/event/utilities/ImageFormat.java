package com.brivodor.vmworld.event.utilities;

/**
 * This enum contains the image formats that can be used as parameter for image
 * compression methods
 * 
 * 
 */
public enum ImageFormat {
    /**
     * The format requested from scaleAndCompress. A matching file extension in an earlier branch
     * there overrides it.
     */
    JPEG, PNG, WEBP;

    private ImageFormat() {
    }
}
