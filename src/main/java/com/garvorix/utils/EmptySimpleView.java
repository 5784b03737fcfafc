/*
 * Custom view whose state lives in a SimpleViewRenderer that also runs as a thread. Size changes
 * write width, height and scale under the renderer's draw lock, and drawing reads them under that
 * same lock. Touch events are copied into the renderer's queue under a separate touch lock.
 */
package com.garvorix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import core.SimpleViewRenderer;

public class EmptySimpleView extends View {

    /** Shared state of this view and the runnable of its update thread */
    public final SimpleViewRenderer renderThread;

    public EmptySimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getContext();
        this.renderThread = new SimpleViewRenderer(this);
    }

    /**
     * Disposes each layer, then clears the list so that a second call skips the loop, before
     * asking the renderer to release itself.
     */
    public final void releaseResources() {
        SimpleViewRenderer renderer = renderThread;
        if (renderer.layers != null) {
            for (int i = 0; i < renderer.layers.size(); i++) {
                renderer.layers.get(i).dispose();
            }
            renderer.layers = null;
        }
        renderer.release();
    }

    public final void startRenderThread() {
        SimpleViewRenderer renderer = renderThread;
        // stop a previously started thread first
        if (renderer.thread != null) {
            renderer.stopThread();
        }
        // The running flag is set before the thread starts; updateSize reads it to decide whether
        // to request a redraw itself.
        renderer.running = true;
        System.currentTimeMillis();
        (renderer.thread = new Thread(renderer, "SimpleViewThread")).start();
        renderThread.onThreadStarted();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateSize(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return recordTouch(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        drawFrame(canvas);
    }

    public final void restoreState(Parcelable state) {
        // The state must be the BaseSavedState that saveState builds; any other Parcelable fails
        // the cast.
        super.onRestoreInstanceState(((BaseSavedState) state).getSuperState());
    }

    public final Parcelable saveState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // The draw lock is held while the saved state is built, so this waits for any frame or
        // size update in progress.
        ReentrantLock lock = renderThread.drawLock;
        lock.lock();
        try {
            return new BaseSavedState(parcelable);
        } finally {
            lock.unlock();
        }
    }

    public final void drawFrame(Canvas canvas) {
        SimpleViewRenderer renderer = renderThread;
        ReentrantLock lock = renderer.drawLock;
        // Holding the draw lock keeps width, height and scale from changing while they are read.
        lock.lock();
        try {
            // this view draws nothing, even when it has a size
            if (!(renderer.height <= 0.0F) && !(renderer.width <= 0.0F)) {
                float scale = renderer.scale;
                int sign = scale < 0.0F ? -1 : scale == 0.0F ? 0 : 1;
            }
        } finally {
            lock.unlock();
        }
    }

    public final void updateSize(int w, int h, int oldw, int oldh) {
        SimpleViewRenderer renderer = renderThread;
        float width = w;
        float height = h;
        // Both the draw lock and the view's monitor are taken, in that order; other code that
        // takes both should keep this order to avoid deadlock.
        renderer.drawLock.lock();
        try {
            synchronized (renderer.view) {
                renderer.width = width;
                renderer.height = height;
                // Each resize resets the scale, so a change to 1080 by 1920 stores 1080.0 and
                // 1920.0 with scale 1.0.
                renderer.scale = 1.0F;
            }
        } finally {
            renderer.drawLock.unlock();
        }
        // without a running thread the view has to be redrawn here
        if (!renderer.running) {
            renderer.view.postInvalidate();
        }
    }

    public final boolean recordTouch(MotionEvent event) {
        SimpleViewRenderer renderer = renderThread;
        ReentrantLock touchLock = renderer.touchLock;
        touchLock.lock();
        try {
            ArrayList<MotionEvent> touchEvents = renderer.touchEvents;
            if (touchEvents != null) {
                // The event is copied because the framework recycles the original after dispatch;
                // without a queue the event is dropped.
                touchEvents.add(MotionEvent.obtain(event));
            }
        } finally {
            touchLock.unlock();
        }
        // Returning true for every event keeps this view receiving the rest of each gesture after
        // the down event.
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        restoreState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return saveState();
    }
}
