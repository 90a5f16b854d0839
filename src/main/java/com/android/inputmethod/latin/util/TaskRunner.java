/*
 * Splits a BaseTask into three steps: a prepare hook on the main thread, call() in the background,
 * and a result hook on the main thread. A shared single-thread executor and a main-looper Handler
 * keep the steps in that order.
 */
package com.android.inputmethod.latin.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a BaseTask on a background thread and hands its result back on the main looper.
 */
public class TaskRunner {
    /**
     * One thread shared by every runner, so tasks run one at a time in the order given and callers
     * that create a runner per task do not leave a thread each behind.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Results are posted to the main looper, so they reach the UI thread whatever thread called
     * executeAsync.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * setUiForLoading runs first on the main thread (at once when called from it, else posted);
     * setDataAfterLoading gets the result, or null if call() threw.
     */
    public void executeAsync(final BaseTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.setUiForLoading();
        } else {
            // When the hook is posted, it may run after call() has already started on the
            // executor, because the two are queued independently.
            handler.post(task::setUiForLoading);
        }
        EXECUTOR.execute(() -> {
            Object result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda can only capture an effectively final variable, so the result is copied
            // once after the try.
            final Object finalResult = result;
            handler.post(() -> task.setDataAfterLoading(finalResult));
        });
    }
}
