/*
 * Contract for feeding MotionEvents to a detector, asking whether scaling is in progress, and
 * registering an OnGestureListener.
 */
package com.valdaren.icon.flair.core.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isScaling();

    public abstract void setOnGestureListener(OnGestureListener listener);
}
