/*
 * Immutable id and tag pair that marks a task in statistics queries.
 */
package com.geetest.sdk;

public class Trace {
    private final String id, tag;

    public Trace(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() { return id; }
    public String getTag() { return tag; }
}
