package com.brivodor.vmworld.event.utilities;

/**
 * Request codes for the media-picking activities started for a result.
 */
public enum RequestCode {
    SELECT_IMAGE_FROM_GALLERY_REQUEST_CODE(0),
    CAPTURE_IMAGE_REQUEST_CODE(1),
    CAPTURE_VIDEO_REQUEST_CODE(2),
    SELECT_FROM_FILE_SYSTEM_REQUEST_CODE(3);
    
    /**
     * Each value matches the constant's ordinal() as declared.
     */
    public final int code;
    
    private RequestCode(int code) {
        this.code = code;
    }
}
