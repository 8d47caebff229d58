/*
 * Checked exception that pairs its message with a separate detail string.
 */
package com.geetest.sdk;

public class CaptchaError extends Exception {
    private final String detail;

    public CaptchaError(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public String getDetail() { return detail; }
}
