/*
 * Runs captcha tasks through a chain of handlers, where each handler either handles the task,
 * passes it to the next, or ends it with the task's error. dispatch first checks the task and
 * caches its task, context and config in this handler's fields. handle and reportStatistics read
 * those cached fields. finishTask stores the error text, delivers the error detail to the task's
 * sink and sends a pending statistic once. reportStatistics builds a JSON record of the stages
 * reached and gives it to the logger and the configured listener.
 */
package com.geetest.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.sdk.model.beans.CaptchaResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractHandler implements TaskHandler {
    /**
     * Key under which finishTask stores the latest error text.
     */
    private static final String TAG = "O0000o";
    protected AbstractHandler nextHandler;
    protected CaptchaTask task;
    protected Context context;
    protected GT3ConfigBean config;

    @Override
    public void setNextHandler(AbstractHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    @Override
    public void dispatch(CaptchaTask task) {
        // A task without a context or config is finished at once and never reaches any handler's
        // handle method.
        if (!dataPrepared(task)) {
            if (task != null) finishTask(task);
            return;
        }
        // For example, a handler with priority 2 passes a priority-3 task to the next handler, but
        // handles a task of priority 2 or lower.
        if (getPriority() >= task.getPriority()) {
            handle(task);
        } else {
            if (nextHandler != null) {
                nextHandler.dispatch(task);
            } else {
                finishTask(task);
            }
        }

    }

    @Override
    public void finishTask(CaptchaTask task) {
        PrefsStore.put(TAG, task.getError().toString());
        task.getSink().deliver(task.getError().getDetail());
        // The id is cleared after sending, so each pending id is reported at most once.
        if (!TextUtils.isEmpty(PendingState.pendingId)) {
            StatisticsSender.send(PendingState.pendingId, task.getTrace().getId(), task.getTrace().getTag());
            PendingState.pendingId = "";
        }
    }

    protected boolean dataPrepared(CaptchaTask task) {
        if (task == null) return false;
        this.task = task;
        context = task.getContext();
        if (context == null) return false;
        config = task.getConfig();
        if (config == null) return false;
        return true;
    }

    @Override
    public void reportStatistics(CaptchaTask task) {
        CaptchaResult geeResult = task.getResult();
        JSONObject jStatisticsResultInfo = new JSONObject();
        try {
            // If stage a is reached while t and g still read "0", the earlier stages are marked as
            // reached too.
            if ("1".equals(geeResult.getA()) && "0".equals(geeResult.getT()) && "0".equals(geeResult.getG())) {
                geeResult.setG("1");
                geeResult.setT("1");
            }
            if ("success".equals(geeResult.getResult())) {
                geeResult.setR("1");
            }
            // The captcha identifiers are added only once the first stage a1 is not "0".
            if (!"0".equals(geeResult.getA1())) {
                jStatisticsResultInfo.put("gt", geeResult.getGt());
                jStatisticsResultInfo.put("challenge", geeResult.getChallenge());
                jStatisticsResultInfo.put("success", geeResult.getSuccess());
            }

            jStatisticsResultInfo.put("a1", geeResult.getA1());
            // Each stage is only reported when the previous one was reached
            if (!"0".equals(geeResult.getA1()) && !"false".equals(geeResult.getSuccess())) {
                jStatisticsResultInfo.put("t", geeResult.getT());
                if (!"0".equals(geeResult.getT())) {
                    jStatisticsResultInfo.put("g", geeResult.getG());
                    if (!"0".equals(geeResult.getG())) {
                        jStatisticsResultInfo.put("a", geeResult.getA());
                        if (!"0".equals(geeResult.getA())) {
                            jStatisticsResultInfo.put("r", geeResult.getR());
                            if (!"0".equals(geeResult.getR())) {
                                jStatisticsResultInfo.put("re", geeResult.getResult());
                            }
                        }
                    }
                }
            }
            if (task.getError() != null) {
                jStatisticsResultInfo.put("error", task.getError().getMessage());
            }
            StatisticsLogger.log(context, jStatisticsResultInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is called even if building the JSON failed partway, and then gets whatever
        // fields were added before the failure.
        if (config != null && config.getListener() != null) {
            config.getListener().onStatistics(jStatisticsResultInfo.toString());
        }
    }
}
