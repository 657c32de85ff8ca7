/*
 * Callbacks a gesture detector reports to: drag deltas, fling start point and velocities, and
 * scale factor about a focus point.
 */
package com.valdaren.icon.flair.core.photoview.gestures;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
            float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
