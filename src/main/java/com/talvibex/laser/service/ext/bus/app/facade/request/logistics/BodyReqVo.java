package com.talvibex.laser.service.ext.bus.app.facade.request.logistics;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Body of a logistics (express tracking) request, beside its SysHeadReqVo: the carrier's code and the
 * waybill number to track.
 */
public class BodyReqVo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 快递公司编码 */
    private String com;

    /** 快递单号 */
    private String num;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
