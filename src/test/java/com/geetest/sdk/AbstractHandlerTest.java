/*
 * Runs handler chains under Robolectric and checks what they write to a shared list, the
 * preferences store, a local HTTP server and the statistics listener. Each test handler records
 * its own priority and then reports statistics. Each task's sink appends its detail string, so the
 * order of entries in out shows which tasks were handled and which were only finished.
 */
package com.geetest.sdk;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import java.util.prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractHandlerTest {
    final List<Object> out = new ArrayList<>();
    final GT3ConfigBean config = new GT3ConfigBean();

    /**
     * Each handled task adds this handler's priority to out and triggers one statistics report.
     */
    AbstractHandler handler(int priority) {
        return new AbstractHandler() {
            public void handle(CaptchaTask task) {
                out.add(priority);
                reportStatistics(task);
            }
            public int getPriority() { return priority; }
        };
    }

    /**
     * Every task already carries an error whose detail is "detail", so finishing it makes the sink
     * append that string; withContext false gives a null context.
     */
    CaptchaTask task(boolean withContext, int priority) {
        var task = new CaptchaTask(withContext ? RuntimeEnvironment.getApplication() : null, config,
                out::add, new Trace("i", "t"), priority);
        task.setError(new CaptchaError("fail", "detail"));
        return task;
    }

    @Test
    public void dispatchesByPriorityAndFinishesTheRest() throws Exception {
        var queries = new LinkedBlockingQueue<String>();
        // Port 0 lets the system choose a free port; each request's query string is queued for the
        // checks below.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", e -> {
            queries.add(e.getRequestURI().getQuery());
            e.sendResponseHeaders(200, -1);
        });
        server.start();
        StatisticsSender.url = "http://127.0.0.1:" + server.getAddress().getPort();
        PendingState.pendingId = "p";
        var chain = handler(1);
        chain.setNextHandler(handler(5));
        // Priority 3 is expected to reach handler 5, and priority 9 is above every handler, so it
        // is finished.
        chain.dispatch(task(true, 3));
        chain.dispatch(task(true, 9));
        // The null-context task is expected to be finished rather than handled, and the null task
        // adds nothing.
        chain.dispatch(task(false, 0));
        chain.dispatch(null);
        assertEquals(List.of(5, "detail", "detail"), out);
        // The stored value is the error's toString: the class name followed by the message.
        assertEquals("com.geetest.sdk.CaptchaError: fail",
                Preferences.userNodeForPackage(PrefsStore.class).get("O0000o", null));
        assertEquals("pendingId=p&id=i&tag=t", queries.poll(10, SECONDS));
        // Only handler 5 reported, so exactly one query arrives and a second poll must time out.
        assertNull(queries.poll(1, SECONDS));
        server.stop(0);
    }

    @Test
    public void reportsStagesUpToTheFirstNotReached() {
        config.setListener(out::add);
        var task = task(true, 0);
        var result = task.getResult();
        result.setGt("g");
        result.setA1("1");
        result.setT("1");
        result.setResult("success");
        // With g still "0", the expected report stops at g and appends the error message.
        handler(0).dispatch(task);
        result.setT("0");
        result.setA("1");
        // After a is set, the expected report shows t, g, a and r all as "1", even though t was
        // reset to "0", and adds re from the result.
        handler(0).dispatch(task);
        String head = "{'gt':'g','a1':'1','t':'1','g':";
        // Double quotes are swapped for single ones so the expected JSON can be written inline.
        assertEquals(List.of(0, head + "'0','error':'fail'}", 0, head + "'1','a':'1','r':'1','re':'success','error':'fail'}")
                .toString(), out.toString().replace('"', '\''));
    }
}
