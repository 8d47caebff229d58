/*
 * Callback that receives a task's detail string when the task is finished.
 */
package com.geetest.sdk;

public interface ResultSink {
    void deliver(String detail);
}
