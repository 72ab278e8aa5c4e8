/*
 * Holds a token response: uid, access_token with expires_in, refresh_token with
 * refresh_token_expires, and time. The three numbers are primitive longs, so a key absent from the
 * input leaves 0 rather than null, and that cannot be told apart from a real zero.
 */
package com.talvibex.laser.service.adapter.jd.entity.token;

public class Result {
    private String uid;

    private long refresh_token_expires;

    /**
     * Nothing here relates time to expires_in or refresh_token_expires, and no unit is fixed, so
     * any expiry arithmetic must use the sender's units.
     */
    private long time;

    private long expires_in;

    private String refresh_token;

    private String access_token;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setRefresh_token_expires(long refresh_token_expires) {
        this.refresh_token_expires = refresh_token_expires;
    }

    public long getRefresh_token_expires() {
        return this.refresh_token_expires;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return this.time;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public long getExpires_in() {
        return this.expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return this.access_token;
    }

}
