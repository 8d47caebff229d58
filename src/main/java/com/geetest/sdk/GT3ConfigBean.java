/*
 * Holds an optional statistics listener that takes a JSON string; it is null until setListener is
 * called.
 */
package com.geetest.sdk;

public class GT3ConfigBean {
    public interface Listener { void onStatistics(String json); }

    private Listener listener;

    public Listener getListener() { return listener; }
    public void setListener(Listener listener) { this.listener = listener; }
}
