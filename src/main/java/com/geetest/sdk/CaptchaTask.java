/*
 * Holds one captcha request as it moves through a handler chain. The context, configuration, sink,
 * trace and priority are fixed at construction. The result object starts empty and is changed in
 * place as stages complete, and the error can be attached later.
 */
package com.geetest.sdk;

import android.content.Context;

import com.geetest.sdk.model.beans.CaptchaResult;

public class CaptchaTask {
    private final Context context;
    private final GT3ConfigBean config;
    private final ResultSink sink;
    private final Trace trace;
    private final int priority;
    /**
     * Created once per task and never replaced, so stages are written through getResult rather
     * than by swapping the object.
     */
    private final CaptchaResult result = new CaptchaResult();
    /**
     * Null until setError is called.
     */
    private CaptchaError error;

    public CaptchaTask(Context context, GT3ConfigBean config, ResultSink sink, Trace trace, int priority) {
        this.context = context;
        this.config = config;
        this.sink = sink;
        this.trace = trace;
        this.priority = priority;
    }

    public Context getContext() { return context; }
    public GT3ConfigBean getConfig() { return config; }
    public ResultSink getSink() { return sink; }
    public Trace getTrace() { return trace; }
    public int getPriority() { return priority; }
    public CaptchaResult getResult() { return result; }
    public CaptchaError getError() { return error; }
    public void setError(CaptchaError error) { this.error = error; }
}
