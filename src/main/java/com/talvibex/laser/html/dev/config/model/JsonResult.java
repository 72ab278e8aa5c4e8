/*
 * Builds the JSON response envelope on top of HtmlJsonReBean. The success factories pass null to
 * the one-argument constructor, which sets errorCode "0", and then attach data, a message, or
 * both. error sets errorCode "-1" and sysRecode "error", which the device controllers test with
 * "error".equals to detect a failed step.
 */
package com.talvibex.laser.html.dev.config.model;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;

import java.util.HashMap;

/**
 * 类描述：json消息实体类
 * 
 */
public class JsonResult extends HtmlJsonReBean {

    public JsonResult(Object paramBean) {
        super(paramBean);
        this.setErrorCode("0");
    }

    /**
     * Wraps an empty HashMap and, unlike the other constructor, does not set errorCode.
     */
    public JsonResult() {
        super(new HashMap<String, Object>());
    }

    public static JsonResult success(Object object, String msg) {
        JsonResult result = new JsonResult(null);
        result.setDataObj(object);
        result.setMsg(msg);
        return result;
    }

    public static JsonResult success(Object object) {
        JsonResult result = new JsonResult(null);
        result.setDataObj(object);
        return result;
    }

    public static JsonResult success(String msg) {
        JsonResult result = new JsonResult(null);
        result.setMsg(msg);
        return result;
    }

    public static JsonResult error(String msg) {
        JsonResult result = new JsonResult(null);
        result.setMsg(msg);
        result.setErrorCode("-1");
        result.setSysRecode("error");
        return result;
    }
}
