/*
 * Runs a loop on its own thread while the running flag is set. Each pass empties the touch queue
 * under touchLock, posts an invalidate of the view and sleeps. requestStop clears the flag so the
 * loop ends after its current pass, and awaitStop joins the thread. stopThread does both, in that
 * order. release uses the same lock, recycles the queued events and sets the list to null, and run
 * checks for null so it keeps going afterwards.
 */
package core;

import android.view.MotionEvent;
import android.view.View;

import com.garvorix.utils.EmptySimpleView;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Update thread of an EmptySimpleView: about every 16 ms it takes the recorded touches and asks
 * for a redraw, until stopped.
 */
public class SimpleViewRenderer implements Runnable {

    public final View view;
    public ArrayList<SimpleViewLayer> layers = new ArrayList<>();
    public Thread thread;
    /**
     * Volatile so that the loop thread sees the false written by requestStop from another thread.
     */
    public volatile boolean running;
    public final ReentrantLock drawLock = new ReentrantLock();
    public float width;
    public float height;
    public float scale = 1.0F;
    /**
     * Guards touchEvents between the loop, release and whatever adds touches.
     */
    public final ReentrantLock touchLock = new ReentrantLock();
    public ArrayList<MotionEvent> touchEvents = new ArrayList<>();

    public SimpleViewRenderer(EmptySimpleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (this.running) {
            this.touchLock.lock();
            try {
                if (this.touchEvents != null) {
                    // The queue owns the events it holds; once they are recycled here, nobody may
                    // use them again.
                    for (MotionEvent event : this.touchEvents)
                        event.recycle();
                    this.touchEvents.clear();
                }
            } finally {
                this.touchLock.unlock();
            }
            this.view.postInvalidate();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once, without a final redraw.
                return;
            }
        }
    }

    public void onThreadStarted() {
        // Asks for a first frame without waiting for the first pass of the loop.
        this.view.postInvalidate();
    }

    public void requestStop() {
        this.running = false;
    }

    public void awaitStop() {
        Thread thread = this.thread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the caller's interrupt flag; the reference is still cleared below.
                Thread.currentThread().interrupt();
            }
            this.thread = null;
        }
    }

    public void stopThread() {
        requestStop();
        // The flag must be cleared before joining, or join would wait on a loop that never ends.
        awaitStop();
    }

    /** Drops the touches still queued; later touches are ignored. */
    public void release() {
        this.touchLock.lock();
        try {
            if (this.touchEvents != null) {
                for (MotionEvent event : this.touchEvents)
                    event.recycle();
                this.touchEvents = null;
            }
        } finally {
            this.touchLock.unlock();
        }
    }
}
