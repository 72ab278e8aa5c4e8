/*
 * Holds the outcome of an operation. Each constructor sets a status string to success or error, a
 * message, and optionally an error code and a data object. isSuccess reads that status, and putMsg
 * chains debug entries into a map it creates on first use.
 */
package com.talvibex.laser.service.ext.channel.discom.vo;

import java.util.HashMap;

public class HtmlJsonReBean {

    public static final String SUCCESS = "success";

    public static final String ERROR   = "error";

    /**
     * Not final, so assigning it anywhere changes the value seen by every reader.
     */
    @SuppressWarnings("rawtypes")
    public static String       ERRORCODE   = "-1";

    private String             errorCode;

    private String             sysRecode;

    private String             msg;

    @SuppressWarnings("rawtypes")
    private Object             dataObj;

    @SuppressWarnings("rawtypes")
    private HashMap<String, Object>      debugMsg;

    /**
     * Success case: errorCode and dataObj stay null, and msg gets a fixed default text.
     */
    public HtmlJsonReBean(){
        setSysRecode(SUCCESS);
        setMsg("操作成功");
    }

    public HtmlJsonReBean(Object dataObj){
        setSysRecode(SUCCESS);
        setMsg("操作成功");
        setDataObj(dataObj);
    }

    /**
     * Error constructors store errorCode and msg as given without checks, so nulls pass through.
     */
    public HtmlJsonReBean(String errorCode, String msg){
        setSysRecode(ERROR);
        setErrorCode(errorCode);
        setMsg(msg);
    }

    public HtmlJsonReBean(String errorCode, String msg, Object dataObj){
        setSysRecode(ERROR);
        setErrorCode(errorCode);
        setMsg(msg);
        setDataObj(dataObj);
    }

    /**
     * Puts the constant first so a null sysRecode gives false instead of throwing; any other
     * status, including one set through setSysRecode, counts as failure.
     */
    public boolean isSuccess() {
        if (SUCCESS.equals(sysRecode)) {
            return true;
        }
        return false;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @SuppressWarnings("rawtypes")
    public Object getDataObj() {
        return dataObj;
    }

    @SuppressWarnings("rawtypes")
    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }

    @SuppressWarnings("rawtypes")
    public HashMap<String, Object> getDebugMsg() {
        return debugMsg;
    }

    @SuppressWarnings({ "rawtypes" })
    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    /**
     * Creates the map on first call, so getDebugMsg returns null until then. A repeated key
     * overwrites the earlier value; for example, putMsg("a",1).putMsg("a",2) leaves one entry with
     * value 2.
     */
    public HtmlJsonReBean putMsg(String key, Object val) {
        if (debugMsg == null) {
            debugMsg = new HashMap<String, Object>();
        }
        debugMsg.put(key, val);
        return this;
    }

    @Override
    public String toString() {
        // Uses the toString of dataObj and debugMsg, and null fields print as null.
        return "HtmlJsonReBean{" +
                "errorCode='" + errorCode + '\'' +
                ", sysRecode='" + sysRecode + '\'' +
                ", msg='" + msg + '\'' +
                ", dataObj=" + dataObj +
                ", debugMsg=" + debugMsg +
                '}';
    }

}
