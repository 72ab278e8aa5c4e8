package com.talvibex.laser.service.ext.bus.data.common;

/**
 * Answer of an ERP call of ErpApiUtil: the ERP's JSON bound onto it, or an error built by the util
 * (its code, message and the method of the request that failed).
 */
public class ErpResponseParams {

    private String code;
    private String msg;
    private String method;

    public static ErpResponseParams buildError(String code, String msg, String method) {
        ErpResponseParams response = new ErpResponseParams();
        response.setCode(code);
        response.setMsg(msg);
        response.setMethod(method);
        return response;
    }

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

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
