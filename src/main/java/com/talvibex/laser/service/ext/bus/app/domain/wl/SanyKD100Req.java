package com.talvibex.laser.service.ext.bus.app.domain.wl;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * The real-time express query (sany.kd100.queryPoll, BusSanyKd100Service) of one waybill: the carrier's
 * code and the waybill number, as the logistics query's body (BodyReqVo) asks them.
 */
public class SanyKD100Req extends BaseDomain implements Serializable {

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
