package com.talvibex.laser.service.adapter.mnsjd;

/**
 * The JD SMS gateway's answer to one send (ReqCode, ReqMsg, ReqId); code "00" is success.
 */
public class SmsResponse {

    private String code;
    private String msg;
    private String requestId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
