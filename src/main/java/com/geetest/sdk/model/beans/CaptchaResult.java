/*
 * Mutable record of one captcha attempt. gt, challenge, success and result start null. The stage
 * flags a1, t, g, a and r start as "0", and the test sets them to "1" as stages are reached.
 */
package com.geetest.sdk.model.beans;

public class CaptchaResult {
    private String gt, challenge, success, result;
    /**
     * The "0" default matters: in the test, the report ends at the first flag still "0" unless a
     * later flag is set.
     */
    private String a1 = "0", t = "0", g = "0", a = "0", r = "0";

    public String getGt() { return gt; }
    public void setGt(String gt) { this.gt = gt; }
    public String getChallenge() { return challenge; }
    public void setChallenge(String challenge) { this.challenge = challenge; }
    public String getSuccess() { return success; }
    public void setSuccess(String success) { this.success = success; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getA1() { return a1; }
    public void setA1(String a1) { this.a1 = a1; }
    public String getT() { return t; }
    public void setT(String t) { this.t = t; }
    public String getG() { return g; }
    public void setG(String g) { this.g = g; }
    public String getA() { return a; }
    public void setA(String a) { this.a = a; }
    public String getR() { return r; }
    public void setR(String r) { this.r = r; }
}
