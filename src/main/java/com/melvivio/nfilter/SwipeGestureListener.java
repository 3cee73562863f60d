package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;
    public final GestureTouchHandler handler;

    public SwipeGestureListener(GestureTouchHandler paramGestureTouchHandler)
    {
        this.handler = paramGestureTouchHandler;
    }

    public boolean onDown(MotionEvent paramMotionEvent)
    {
        return super.onDown(paramMotionEvent);
    }

    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        try
        {
            float f1 = paramMotionEvent2.getY() - paramMotionEvent1.getY();
            float f2 = paramMotionEvent2.getX() - paramMotionEvent1.getX();
            if ((f2 < 0.0F) && (f1 < 0.0F) && (Math.abs(f2) > MIN_DISTANCE) && (Math.abs(f1) > MIN_DISTANCE) && (Math.abs(paramFloat1) > MIN_VELOCITY) && (Math.abs(paramFloat2) > MIN_VELOCITY)) {
                return this.handler.canUp();
            }
            if ((f2 > 0.0F) && (f1 > 0.0F) && (Math.abs(f2) > MIN_DISTANCE) && (Math.abs(f1) > MIN_DISTANCE) && (Math.abs(paramFloat1) > MIN_VELOCITY) && (Math.abs(paramFloat2) > MIN_VELOCITY)) {
                return this.handler.canScroll();
            }
            return false;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return false;
    }
}
