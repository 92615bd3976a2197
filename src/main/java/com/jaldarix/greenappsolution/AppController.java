/*
 * Runs once per process before any activity: it stores itself in a static field, registers
 * activity lifecycle callbacks and starts Fresco. It also owns one request queue, built lazily on
 * first use with a disk cache under the app cache directory and a HurlStack network. Screens reach
 * it through getInstance().addToRequestQueue, so every request shares that single queue.
 */
package com.jaldarix.greenappsolution;

import android.app.Application;
import android.content.Context;

import f.a.b.c;
import f.a.b.i;
import com.android.volley.Request;
import f.a.b.n_2;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import com.facebook.drawee.backends.pipeline.Fresco;

public class AppController extends Application
{


    public n_2 mRequestQueue;
    /**
     * Null until onCreate runs; getInstance simply returns whatever is stored here.
     */
    public static AppController mInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mInstance = this;
        registerActivityLifecycleCallbacks(new com.jaldarix.greenappsolution.Parent.ActivityHelper());
        // Fresco has to be initialized before any of its views inflate, and Application.onCreate
        // runs before the first activity is created.
        Fresco.initialize(this);
    }

    public static synchronized AppController getInstance()
    {
        return mInstance;
    }

    public n_2 getRequestQueue() {
        // Built only on the first call; later calls return the same queue.
        if (mRequestQueue == null) {
            Context applicationContext = getApplicationContext();
            BasicNetwork stack = new BasicNetwork(new HurlStack());
            n_2 queue = new n_2(new DiskBasedCache(new File(applicationContext.getCacheDir(), "volley")), stack);
            // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
            c cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            i[] dispatchers = queue.h;
            // The for-each below never uses index, so it is still 0 when the second loop runs and
            // every slot of queue.h gets a fresh, started i.
            int index = 0;
            for (i dispatcher : dispatchers) {
                if (dispatcher != null) {
                    dispatcher.f_4 = true;
                    dispatcher.interrupt();
                }
            }
            queue.i = new c(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (; index < queue.h.length; index++) {
                i dispatcher = new i(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            // Stored only after all threads are started, so a non-null field means construction
            // has finished.
            mRequestQueue = queue;
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request)
    {
        // Going through getRequestQueue means the first request also builds and starts the queue.
        getRequestQueue().a(request);
    }

}
