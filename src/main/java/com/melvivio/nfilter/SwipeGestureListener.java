package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    /**
     * Both thresholds must be strictly exceeded, in the event's pixel units for distance and per
     * second for velocity.
     */
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;
    public final GestureTouchHandler handler;

    public SwipeGestureListener(GestureTouchHandler handler)
    {
        this.handler = handler;
    }

    public boolean onDown(MotionEvent event)
    {
        return super.onDown(event);
    }

    /**
     * A fling counts only when both axes move more than 100 and both velocities exceed 100.
     * Up-left (both deltas negative) goes to canUp, down-right goes to canScroll, and anything
     * else returns false. Example: from (300,400) to (150,250) at velocities -500 and -500 gives
     * deltas -150 and -150, so canUp is called.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Any exception, such as from a null start event, is printed and the fling is reported as
        // not handled.
        try
        {
            float deltaY = e2.getY() - e1.getY();
            float deltaX = e2.getX() - e1.getX();
            if ((deltaX < 0.0F) && (deltaY < 0.0F) && (Math.abs(deltaX) > MIN_DISTANCE) && (Math.abs(deltaY) > MIN_DISTANCE) && (Math.abs(velocityX) > MIN_VELOCITY) && (Math.abs(velocityY) > MIN_VELOCITY)) {
                return this.handler.canUp();
            }
            if ((deltaX > 0.0F) && (deltaY > 0.0F) && (Math.abs(deltaX) > MIN_DISTANCE) && (Math.abs(deltaY) > MIN_DISTANCE) && (Math.abs(velocityX) > MIN_VELOCITY) && (Math.abs(velocityY) > MIN_VELOCITY)) {
                return this.handler.canScroll();
            }
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
