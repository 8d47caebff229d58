/*
 * Contract for one link in a priority-ordered handler chain: dispatch routes a task, handle does
 * the work, and finishTask and reportStatistics close it out.
 */
package com.geetest.sdk;

public interface TaskHandler {
    void setNextHandler(AbstractHandler nextHandler);
    void dispatch(CaptchaTask task);
    void finishTask(CaptchaTask task);
    void reportStatistics(CaptchaTask task);
    void handle(CaptchaTask task);
    int getPriority();
}
