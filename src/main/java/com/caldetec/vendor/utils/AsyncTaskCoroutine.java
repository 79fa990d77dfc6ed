package com.caldetec.vendor.utils;

/** The work of a background task: doInBackground takes the task's parameters and gives its result. */
public abstract class AsyncTaskCoroutine<Params, Result> {

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);
}
