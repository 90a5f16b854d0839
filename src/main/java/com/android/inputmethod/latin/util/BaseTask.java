package com.android.inputmethod.latin.util;

import java.util.concurrent.Callable;

/**
 * A background task for TaskRunner: call() runs off the main thread, the two hooks run on it.
 */
public abstract class BaseTask implements Callable<Object> {

    /** Runs on the main thread before call(). */
    public abstract void setUiForLoading();

    /** Runs on the main thread with what call() returned. */
    public abstract void setDataAfterLoading(Object result);
}
