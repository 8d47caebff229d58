/*
 * Process-wide mutable pending id shared by every caller; it starts empty.
 */
package com.geetest.sdk;

public class PendingState {
    public static String pendingId = "";
}
