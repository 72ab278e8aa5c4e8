package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.http;

/**
 * The outcome of one post (HttpUtils.postUrlAsString): success when the answer came with HTTP 200;
 * status and msg say why not.
 */
public class HttpResult {

    private boolean success;
    private int status;
    private String msg;
    private String response;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
