package com.talvibex.laser.service.payengine.domain;

/**
 * The answer to a payment callback: SUCCESS, FAIL, or BACK (the payment is sent back).
 */
public class CallbackResult {

    public static final CallbackResult SUCCESS = new CallbackResult("SUCCESS");
    public static final CallbackResult FAIL = new CallbackResult("FAIL");

    private String status;

    public CallbackResult() {
    }

    public CallbackResult(String status) {
        this.status = status;
    }

    public boolean isBack() {
        return "BACK".equals(status);
    }

    /** A copy of this answer, so the shared constants are never changed by a caller. */
    public CallbackResult polish() {
        return new CallbackResult(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
