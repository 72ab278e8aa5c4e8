/*
 * Result wrapper for responses. sysRecode holds either success or error, alongside a message, an
 * optional error code, a data object and a map of debug entries. The constructors that take no
 * error code mark success with a fixed message. The constructors that take an error code mark
 * error. isSuccess derives the outcome from sysRecode alone, so changing it through its setter
 * changes the result.
 */
package com.talvibex.laser.service.ext.data.vo;

import java.util.HashMap;

public class HtmlJsonReBeanDebug {
    /**
     * 成功
     */
    public static final String SUCCESS = "success";

    /**
     * 错误
     */
    public static final String ERROR = "error";

    /**
     * 错误代码
     */
    public static String ERRORCODE = "-1";

    /**
     * 错误代码
     */
    private String errorCode;

    /**
     * 系统编码 success 系统调用 是否成功
     */
    private String sysRecode;

    /**
     * 消息
     */
    private String msg;
    /**
     * 数据对象
     */
    private Object dataObj;

    /**
     * 方便调试的数据内容
     */
    private HashMap<String, Object> debugMsg;



    /**
     * errorCode and dataObj stay null.
     */
    public HtmlJsonReBeanDebug() {
        setSysRecode(SUCCESS);
        setMsg("操作成功");
    }

    public HtmlJsonReBeanDebug(Object dataObj) {
        setSysRecode(SUCCESS);
        setMsg("操作成功");
        setDataObj(dataObj);
    }

    /**
     * Marks error and leaves dataObj null.
     */
    public HtmlJsonReBeanDebug(String errorCode, String msg) {
        setSysRecode(ERROR);
        setErrorCode(errorCode);
        setMsg(msg);
    }

    public HtmlJsonReBeanDebug(String errorCode, String msg, Object dataObj) {
        setSysRecode(ERROR);
        setErrorCode(errorCode);
        setMsg(msg);
        setDataObj(dataObj);
    }

    public boolean isSuccess() {

        // Comparing from the constant means a null sysRecode gives false instead of throwing.
        return SUCCESS.equals(sysRecode);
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

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }

    /**
     * Returns null until putMsg or setDebugMsg supplies a map.
     */
    public HashMap<String, Object> getDebugMsg() {
        return debugMsg;
    }

    /**
     * Passing null clears the map; the next putMsg then starts a new one.
     */
    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }




    /**
     * Creates the debug map on first use and returns this for chaining. For example, new
     * HtmlJsonReBeanDebug(data).putMsg("a", 1).putMsg("b", 2) ends with two entries. A repeated
     * key overwrites the earlier value.
     */
    public HtmlJsonReBeanDebug putMsg(String key,Object val) {
     
        if (debugMsg==null) {
            debugMsg=new HashMap<>();
        }
        debugMsg.put(key, val);
        return this;
    }

}
