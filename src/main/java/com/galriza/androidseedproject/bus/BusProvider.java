package com.galriza.androidseedproject.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app's one event bus. Subscribers touch views, so events posted from a background thread
 * are delivered on the main thread.
 */
public class BusProvider {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Otto's default Bus accepts posts only on the main thread. Posts from other threads are
     * re-sent through the main Handler instead of failing.
     */
    private static final Bus BUS = new Bus() {
        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                postOnMainThread(event);
            }
        }
    };

    public static Bus getInstance() {
        return BUS;
    }

    /**
     * Always defers, even on the main thread: the event is delivered after the current main-thread
     * task finishes.
     */
    public static void postOnMainThread(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BUS.post(event);
            }
        });
    }
}
