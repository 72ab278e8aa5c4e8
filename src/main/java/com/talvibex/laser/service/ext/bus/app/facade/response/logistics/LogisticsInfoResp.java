package com.talvibex.laser.service.ext.bus.app.facade.response.logistics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The CRM's answer to an order's logistics view (viewOrder, asked by the contract's cloud order id
 * zzcloudOrdid): its code and message and the order's logistics records.
 */
public class LogisticsInfoResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String msg;

    private List<Map<String, Object>> data;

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

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }
}
