/*
 * Stand-in for GMS Vision's CameraSource (play-services-vision is not served here). The camera is a device,
 * so a plain stand-in: what it sees is the text a test puts before it with CameraSource.showCode(text). A
 * started camera source of the running app sends the code in view, in one frame, to its detector (on the main
 * looper), and the code is then gone from view; a code shown while no camera of the app runs waits before the
 * camera until one starts. A stopped or released camera sends nothing. Nothing is drawn on the SurfaceHolder.
 *
 * start(SurfaceHolder) declares no IOException here: the stand-in never fails to open its camera.
 */
package com.google.android.gms.vision;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private static final Object SCENE_LOCK = new Object();
    private static final List<CameraSource> STARTED = new ArrayList<>();
    private static String codeInView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object cameraLock = new Object();
    private final Context app;
    private Detector<?> detector;
    private boolean autoFocus;

    private CameraSource(Context context, Detector<?> detector) {
        this.app = context.getApplicationContext();
        this.detector = detector;
    }

    /**
     * Stand-in only: puts a code with this text before the camera (null takes it away). A started camera source
     * of the running app sends it to its detector on the main looper.
     */
    public static void showCode(String text) {
        List<CameraSource> watching;
        synchronized (SCENE_LOCK) {
            codeInView = text;
            watching = new ArrayList<>(STARTED);
        }
        for (CameraSource source : watching) {
            source.scheduleFrame();
        }
    }

    public CameraSource start(SurfaceHolder surfaceHolder) {
        synchronized (SCENE_LOCK) {
            if (!STARTED.contains(this)) {
                STARTED.add(this);
            }
        }
        scheduleFrame();
        return this;
    }

    public void stop() {
        synchronized (SCENE_LOCK) {
            STARTED.remove(this);
        }
    }

    /** Stops the camera and releases its detector (and so the detector's processor). */
    public void release() {
        synchronized (cameraLock) {
            stop();
            if (detector != null) {
                detector.release();
                detector = null;
            }
        }
    }

    private void scheduleFrame() {
        mainHandler.post(this::sendFrame);
    }

    private void sendFrame() {
        String text;
        synchronized (SCENE_LOCK) {
            // A camera left running by an app that is gone (a finished test) sees nothing.
            if (!STARTED.contains(this) || codeInView == null || app != ActivityThread.currentApplication()) {
                return;
            }
            text = codeInView;
            codeInView = null;
        }
        Detector<?> target;
        synchronized (cameraLock) {
            target = detector;
        }
        if (target != null) {
            target.receiveFrame(new Frame(text));
        }
    }

    public static class Builder {
        private final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            cameraSource = new CameraSource(context, detector);
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            cameraSource.autoFocus = autoFocusEnabled;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }
}
