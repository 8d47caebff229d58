/*
 * Sends the pending id, id and tag as query parameters in a background GET to a settable base URL,
 * and the response is not read.
 */
package com.geetest.sdk;

import java.net.URL;

public class StatisticsSender {
    public static String url;

    public static void send(String pendingId, String id, String tag) {
        new Thread(() -> {
            try {
                // url must be set before this runs; if it is null the address starts with "null",
                // and the resulting exception is caught and printed inside the thread.
                new URL(url + "?pendingId=" + pendingId + "&id=" + id + "&tag=" + tag).openStream().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
