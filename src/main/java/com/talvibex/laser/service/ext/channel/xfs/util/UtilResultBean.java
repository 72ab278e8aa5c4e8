/*
 * Carries a result code, message, optional payload and optional exception that describe how a call
 * turned out. The static factories take codes from ResultCode. successResult pairs the success
 * code and message with data. errorResult and exceptionResult use the business-error code with the
 * caller's message, plus data or an exception. copyProperties moves code, message and exception
 * onto another bean but leaves its data untouched.
 */
package com.talvibex.laser.service.ext.channel.xfs.util;

import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;

import java.io.Serializable;

public class UtilResultBean<T>  implements Serializable {

    private String code;
    private String message;
    private T data;
    /**
     * Set only through the three- and four-argument constructors or setE; otherwise null.
     */
    private Exception e;

    /**
     * Private, so outside code gets an empty bean only through instance().
     */
    private UtilResultBean() {
    }

    private UtilResultBean(String code, String message) {
        this.code = code;
        this.message = message;
    }
    private UtilResultBean(String code, String message,Exception e) {
        this.code = code;
        this.message = message;
        this.e=e;
    }

    public UtilResultBean(String code, String message, T data,Exception e) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.e=e;
    }
    public static UtilResultBean instance() {
        return new UtilResultBean();
    }

    public static UtilResultBean instance(String code, String message) {
        return new UtilResultBean(code, message);
    }
    public static UtilResultBean instance(String code, String message,Exception e) {
        return new UtilResultBean(code, message,e);
    }

    private UtilResultBean instance(String code, String message, T data,Exception e) {
        return new UtilResultBean(code, message, data,e);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null if either bean is null. Otherwise it overwrites the target's exception, message
     * and code, keeps the target's data, and returns the same target object.
     */
    public static UtilResultBean copyProperties(UtilResultBean sourceBean, UtilResultBean targetBean) {
        if (null == sourceBean || null == targetBean) {
            return null;
        }
        targetBean.setE(sourceBean.getE());
        targetBean.setMessage(sourceBean.getMessage());
        targetBean.setCode(sourceBean.getCode());
        return targetBean;
    }

    public static UtilResultBean errorResult(String errorMessage) {
        return UtilResultBean.instance(ResultCode.ERROR_BUSINESS.getCode(),errorMessage);
    }

    /**
     * Uses the same business-error code as the one-argument form but also attaches a payload.
     */
    public static UtilResultBean errorResult(String errorMessage,Object data) {
        UtilResultBean resultBean =  UtilResultBean.instance(ResultCode.ERROR_BUSINESS.getCode(),errorMessage);
        resultBean.setData(data);
        return  resultBean;
    }

    public static UtilResultBean exceptionResult(String message, Exception exception) {
        return UtilResultBean.instance(ResultCode.ERROR_BUSINESS.getCode(),message,
                exception);
    }

    /**
     * Unlike the error factories, the message here comes from ResultCode.SUCCESS rather than from
     * the caller.
     */
    public static UtilResultBean successResult(Object data) {
        UtilResultBean resultBean = UtilResultBean.instance(ResultCode.SUCCESS.getCode(),ResultCode.SUCCESS.getMessage());
        resultBean.setData(data);
        return resultBean;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setE(Exception e) {
        this.e = e;
    }


    public Exception getE() {
        return e;
    }


}
