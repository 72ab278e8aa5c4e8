/*
 * Wraps a result payload with a status string, error code, message and optional debug map.
 * Constructors and the static error factories fill these in: the no-argument and payload
 * constructors mark success, while the error ones mark failure and carry a code and message.
 * isSuccess reads only the status string.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.util.HashMap;

public class HtmlJsonReBean<T> {


    public static final String SUCCESS = "success";
    public static final String ERROR = "error";
    private String errorCode;
    private String sysRecode;
    private String msg;
    private T dataObj;
    private HashMap<String, Object> debugMsg;

    public static <T> HtmlJsonReBean<T> error(String errorCode, String msg, T dataObj) {
        HtmlJsonReBean<T> htmlJsonReBean = new HtmlJsonReBean<>();
        htmlJsonReBean.setSysRecode(ERROR);
        htmlJsonReBean.setErrorCode(errorCode);
        htmlJsonReBean.setMsg(msg);
        htmlJsonReBean.setDataObj(dataObj);
        return htmlJsonReBean;
    }

    /**
     * Uses ERROR as the error code too, so error("bad", x) gives errorCode "error", sysRecode
     * "error" and msg "bad".
     */
    public static <T> HtmlJsonReBean<T> error(String msg, T dataObj) {
        return error(ERROR, msg, dataObj);
    }

    /**
     * Same as the two-argument form with a null payload.
     */
    public static <T> HtmlJsonReBean<T> error(String msg) {
        return error(ERROR, msg, null);
    }

    public HtmlJsonReBean() {
        this.setSysRecode(SUCCESS);
        this.setMsg("操作成功");
    }

    public HtmlJsonReBean(T dataObj) {
        this.setSysRecode(SUCCESS);
        this.setMsg("操作成功");
        this.setDataObj(dataObj);
    }


    public HtmlJsonReBean(String errorCode, String msg) {
        this.setSysRecode(ERROR);
        this.setErrorCode(errorCode);
        this.setMsg(msg);
    }

    public HtmlJsonReBean(String errorCode, String msg, T dataObj) {
        this.setSysRecode(ERROR);
        this.setErrorCode(errorCode);
        this.setMsg(msg);
        this.setDataObj(dataObj);
    }

    /**
     * Case-sensitive and null-safe: a status of null or "SUCCESS" both give false, because only
     * the exact string "success" matches.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(this.sysRecode);
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getSysRecode() {
        return this.sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getDataObj() {
        return this.dataObj;
    }

    public void setDataObj(T dataObj) {
        this.dataObj = dataObj;
    }

    public HashMap<String, Object> getDebugMsg() {
        return this.debugMsg;
    }

    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    /**
     * Creates the debug map on first use, so it stays null until a key is added. A repeated key
     * replaces the earlier value, and returning this allows chained calls.
     */
    public HtmlJsonReBean<T> putMsg(String key, Object val) {
        if (this.debugMsg == null) {
            this.debugMsg = new HashMap<>();
        }
        this.debugMsg.put(key, val);
        return this;
    }


}
