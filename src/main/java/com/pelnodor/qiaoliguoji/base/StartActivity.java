package com.pelnodor.qiaoliguoji.base;

/**
 * Marker for screens that start the camera or gallery for a result.
 */
public interface StartActivity {
}
