/*
 * Stand-in for GMS Vision's Frame (play-services-vision is not served here): one picture from the camera.
 * The camera is a plain stand-in, so a frame holds only the text of the code in view, if any.
 */
package com.google.android.gms.vision;

public class Frame {
    private final String codeInView;

    Frame(String codeInView) {
        this.codeInView = codeInView;
    }

    /** Stand-in only: the text of the code the camera saw in this frame, or null. */
    public String getCodeInView() {
        return codeInView;
    }
}
