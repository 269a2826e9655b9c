package com.faceunity;

import android.content.Context;

/**
 * Stand-in for FaceUnity's FURenderer (com.faceunity:nama, not served; a native beauty filter with
 * a licence). The licence refuses here: isLibInit() stays false, so the app builds no renderer. A
 * renderer built anyway draws nothing: frames pass through unchanged and no face is tracked.
 */
public class FURenderer {
    public interface OnTrackingStatusChangedListener {
        void onTrackingStatusChanged(int status);
    }

    public static void initFURenderer(Context context) {
    }

    public static boolean isLibInit() {
        return false;
    }

    /** The orientation of the camera's image: 270 for the front camera (1), 90 for the back one. */
    public static int getCameraOrientation(int cameraFacing) {
        return cameraFacing == 1 ? 270 : 90;
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void release() {
    }

    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
    }

    public void onDeviceOrientationChanged(int displayRotation, int frameRotation) {
    }

    public int onDrawFrameSingleInput(byte[] img, int w, int h, byte[] readBackImg, int readBackW, int readBackH, int format) {
        System.arraycopy(img, 0, readBackImg, 0, Math.min(img.length, readBackImg.length));
        return 0;
    }

    public void onBlurLevelSelected(float level) {
    }

    public void onColorLevelSelected(float level) {
    }

    public void onRedLevelSelected(float level) {
    }

    public void onCheekThinSelected(float level) {
    }

    public void onEnlargeEyeSelected(float level) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setInputTextureType(int type) {
            return this;
        }

        public Builder setCameraType(int cameraType) {
            return this;
        }

        public Builder setInputImageOrientation(int orientation) {
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
