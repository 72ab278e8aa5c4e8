package com.talvibex.laser.service.ext.bus.app.facade.response.logistics;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Body of a logistics (express tracking) answer, beside its SysHeadRespVo: the carrier, the waybill,
 * its state and its tracks (each a time and a context).
 */
public class BodyRespVo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 快递公司编码 */
    private String com;

    /** 快递单号 */
    private String nu;

    /** 快递单当前状态 */
    private String state;

    /** 物流轨迹 */
    private List<Map<String, Object>> data;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }
}
